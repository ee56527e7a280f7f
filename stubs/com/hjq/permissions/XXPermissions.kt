// Stand-in for the outside XXPermissions library, written from the app's callers.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String): XXPermissions {
        permissions.addAll(names)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val asked = permissions.distinct()
        if (asked.all { isGranted(activity, it) }) {
            callback.onGranted(asked.toMutableList(), true)
            return
        }
        if (activity.isFinishing || activity.isDestroyed) return
        val fragment = PermissionFragment()
        fragment.permissions = asked
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE = 1025

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean {
            // In this stub, only PACKAGE_USAGE_STATS gets a special check, and every other name
            // goes to checkSelfPermission. XXPermissions checks special permissions such as
            // SYSTEM_ALERT_WINDOW through their own APIs.
            if (permission == Manifest.permission.PACKAGE_USAGE_STATS) {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = if (Build.VERSION.SDK_INT >= 29) {
                    appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                } else {
                    @Suppress("DEPRECATION")
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                }
                return mode == AppOpsManager.MODE_ALLOWED
            }
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        /** Opens this app's details screen; the activity gets onActivityResult with [REQUEST_CODE]. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            // This stub ignores the permissions argument and always opens the app details screen.
            // XXPermissions picks a settings screen that matches the requested permissions, such
            // as usage access.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}

/**
 * Headless fragment that asks the platform for the permissions, then reports to the callback and
 * removes itself. PACKAGE_USAGE_STATS is asked for on the usage access settings screen.
 */
class PermissionFragment : Fragment() {
    var permissions: List<String> = emptyList()
    var callback: OnPermissionCallback? = null

    private val runtimeLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { askUsageAccess() }
    private val usageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { report() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without a callback: nobody waits for an answer.
        if (callback == null || savedInstanceState != null) {
            remove()
            return
        }
        val missing = permissions.filter { it != USAGE && !XXPermissions.isGranted(requireContext(), it) }
        if (missing.isEmpty()) askUsageAccess() else runtimeLauncher.launch(missing.toTypedArray())
    }

    private fun askUsageAccess() {
        if (USAGE in permissions && !XXPermissions.isGranted(requireContext(), USAGE)) {
            usageLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        } else {
            report()
        }
    }

    private fun report() {
        val cb = callback ?: return
        callback = null
        val granted = permissions.filter { XXPermissions.isGranted(requireContext(), it) }.toMutableList()
        val denied = permissions.filter { it !in granted }.toMutableList()
        // Denied and no rationale to show: the system dialog won't come up again.
        val never = denied.any { it == USAGE || !shouldShowRequestPermissionRationale(it) }
        remove()
        // One answer: granted when all are, else denied.
        if (denied.isEmpty()) cb.onGranted(granted, true) else cb.onDenied(denied, never)
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val USAGE = Manifest.permission.PACKAGE_USAGE_STATS
    }
}
