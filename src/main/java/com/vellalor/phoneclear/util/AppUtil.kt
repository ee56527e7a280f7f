package com.vellalor.phoneclear.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.data.AppEntity
import java.io.File

object AppUtil {
    /** Installed apps other than this one; system apps only when includeSystem. */
    fun allApp(context: Context, includeSystem: Boolean): MutableList<AppEntity> {
        val pm = context.packageManager
        val apps = mutableListOf<AppEntity>()
        for (pkg in pm.getInstalledPackages(0)) {
            val info = pkg.applicationInfo ?: continue
            if (pkg.packageName == context.packageName) continue
            if (!includeSystem && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            // The size of the installed apk and its splits.
            var bytes = info.sourceDir?.let { File(it).length() } ?: 0L
            info.splitSourceDirs?.forEach { bytes += File(it).length() }
            apps.add(
                AppEntity(
                    info.loadLabel(pm).toString(),
                    info.loadIcon(pm),
                    pkg.packageName,
                    pkg.firstInstallTime,
                    bytes
                )
            )
        }
        return apps
    }

    /** Opens the system's uninstall screen for the package. */
    fun uninstallApp(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        GlobalUtil.context.startActivity(intent)
    }
}
