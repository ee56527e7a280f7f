package com.vellalor.phoneclear.util

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.vellalor.phoneclear.base.util.GlobalUtil

object WifiUtil {
    private val wifiManager: WifiManager
        get() = GlobalUtil.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The connected network's name without its quotes; "<unknown ssid>" when it cannot be read. */
    fun ssid(): String {
        val ssid = wifiManager.connectionInfo?.ssid ?: return "<unknown ssid>"
        return ssid.removeSurrounding("\"")
    }

    fun isOpenWifi(): Boolean = wifiManager.isWifiEnabled

    fun openWifi(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
