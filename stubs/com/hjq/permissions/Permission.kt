// Stand-in for the outside XXPermissions library, written from the app's callers.
package com.hjq.permissions

import android.Manifest

object Permission {
    const val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    const val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
}
