/*
 * One installed app's details and size, with a mutable check flag.
 */
package com.vellalor.phoneclear.data

import android.graphics.drawable.Drawable

class AppEntity(
    val name: String,
    val icon: Drawable?,
    val packageName: String,
    val firstInstallTime: Long,
    val appBytes: Long
) {
    var check = false
}
