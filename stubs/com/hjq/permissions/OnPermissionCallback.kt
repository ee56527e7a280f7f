// Stand-in for the outside XXPermissions library, written from the app's callers.
package com.hjq.permissions

fun interface OnPermissionCallback {
    /** [all] is true when every requested permission was granted. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** [never] is true when the user can only grant one of [permissions] from the settings screen. */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
