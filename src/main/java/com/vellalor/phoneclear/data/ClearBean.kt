/*
 * Holds an Int icon, a title and a description, all read-only.
 */
package com.vellalor.phoneclear.data

class ClearBean(val icon: Int, val title: String, val desc: String)
