/*
 * Integer ids for the binding variable names _all, data and vm.
 */
package com.vellalor.phoneclear;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int vm = 2;
}
