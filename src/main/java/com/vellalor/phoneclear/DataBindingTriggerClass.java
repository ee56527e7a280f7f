/*
 * Declares one empty public class with no fields or methods.
 */
package com.vellalor.phoneclear;

public class DataBindingTriggerClass {
}
