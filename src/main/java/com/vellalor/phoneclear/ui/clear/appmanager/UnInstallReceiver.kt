/*
 * Handles package-removed broadcasts to keep the uninstall list in step and to continue the queue.
 * If the removed package is the row at unInstallIndex, that row is dropped and the next checked
 * row's uninstall starts, which leads to the next broadcast.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.vellalor.phoneclear.util.AppUtil

class UnInstallReceiver(private val uninstallFragment: BaseUninstallFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TextUtils.isEmpty(action)) {
            return
        }
        if (Intent.ACTION_PACKAGE_REMOVED == action) {
            val data = intent.data
            // The name normally comes from the scheme-specific part of the package: URI; the
            // fallback strips the package: prefix from the raw data string.
            var pkName = data?.schemeSpecificPart
            if (TextUtils.isEmpty(pkName)) {
                pkName = intent.dataString
                if (!TextUtils.isEmpty(pkName)) {
                    if (pkName != null && pkName.contains("package:")) {
                        pkName = pkName.replace("package:", "")
                    }
                }
            }
            // Removals that are part of an update carry EXTRA_REPLACING true and are ignored.
            val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)

            if (!TextUtils.isEmpty(pkName) && !isReplace) {
                uninstallFragment.clearText()
                // The removed app is not the one this list is uninstalling
                if (uninstallFragment.unadapter.list.getOrNull(uninstallFragment.unInstallIndex)?.packageName != pkName) {
                    return
                }
                // With rows A, B and C, A and C checked and the index at 0, removing A leaves B
                // and C, and the loop then starts C at index 1.
                uninstallFragment.unadapter.notifyItemRemoved(uninstallFragment.unInstallIndex)
                uninstallFragment.unadapter.list.removeAt(uninstallFragment.unInstallIndex)
                for (i in uninstallFragment.unadapter.list.indices) {
                    val item = uninstallFragment.unadapter.list[i]
                    if (item.check) {
                        uninstallFragment.unInstallIndex = i
                        AppUtil.uninstallApp(item.packageName)
                        break
                    }
                }
            }
        }
    }

}
