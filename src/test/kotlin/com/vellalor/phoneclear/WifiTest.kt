/*
 * Robolectric tests of the Wi-Fi speed screen. open() sets the location grants, the Wi-Fi switch
 * and the GPS provider, then starts MainActivity and navigates to wifiFragment. Each test clicks
 * start and checks toasts, dialogs, started intents, the gauge, the view model or the rows saved
 * through CacheManager. In the tests that list RxStats, the test raises the total received-byte
 * count before each tick, and the gauge must show the growth.
 */
package com.vellalor.phoneclear

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.location.LocationManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vellalor.phoneclear.db.CacheManager
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.MainViewModel
import com.vellalor.phoneclear.util.FileUtil
import com.vellalor.phoneclear.view.SpeedDialView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@Implements(TrafficStats::class)
class RxStats {
    companion object {
        /**
         * The shadow never resets this, so each test that uses it assigns a starting value before
         * clicking start.
         */
        var rx = 0L
        @JvmStatic @Implementation fun getUidRxBytes(uid: Int) = 0L
        @JvmStatic @Implementation fun getTotalRxBytes() = rx
    }
}

@RunWith(RobolectricTestRunner::class)
class WifiTest {
    private val wifi get() = app.getSystemService(WifiManager::class.java)

    /**
     * Grants, the Wi-Fi switch and the GPS provider are set before the activity starts and the
     * screen is opened.
     */
    private fun open(wifiOn: Boolean = true, gps: Boolean = true): MainActivity {
        agreeAndGrant()
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        wifi.isWifiEnabled = wifiOn
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        return startMain().also { it.nav.navigate(R.id.wifiFragment); idle() }
    }

    // Job 1a: Wi-Fi off: 开始测速 opens the Wi-Fi settings; back with Wi-Fi still off, a toast asks for it
    @Test fun wifiOffOpensWifiSettings() {
        val a = open(wifiOn = false)
        clickText(a.window.decorView, "开始测速")
        val started = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started.action)
        // A cancelled return while Wi-Fi is still disabled is the case that must raise the toast.
        shadowOf(a).receiveResult(started, Activity.RESULT_CANCELED, null); idle()
        assertEquals("请打卡wifi,才能正常使用", ShadowToast.getTextOfLatestToast())
    }

    // Job 1b: GPS off: 开始测速 shows the GPS dialog, whose 去开启 opens the location settings
    @Test fun gpsOffAsksForLocation() {
        val a = open(gps = false)
        clickText(a.window.decorView, "开始测速")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        clickText(dialog.window!!.decorView, "去开启")
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).nextStartedActivity.action)
    }

    // Job 1c: SSID and ping results shown; each tick's received bytes on the gauge, uploads 10-13 % of them; peaks saved
    @Config(shadows = [RxStats::class])
    @Test fun speedTestShowsAndSavesPeaks() {
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") })
        val a = open()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        // Settles one step at a time, up to 60 steps, and stops stepping once doudong has text,
        // which means the ping results are in.
        repeat(60) { if (text(R.id.doudong).isEmpty()) settle(1) }
        assertTrue(text(R.id.delay), text(R.id.delay).matches(Regex("\\d+ms")))
        assertEquals(listOf("0%", "0ms"), listOf(text(R.id.packetLoss), text(R.id.doudong)))
        // Clears rows from earlier runs so that single() later finds only this run's record.
        runBlocking { CacheManager.queryWifiSpeedBean().first() }.forEach(CacheManager::deleteWifiSpeed)
        val gauge = a.findViewById<SpeedDialView>(R.id.speed)
        RxStats.rx = 1000
        a.findViewById<View>(R.id.startSpeed).performClick()
        val down = listOf(100_000L, 300_000L, 200_000L, 50_000L, 150_000L)
        // Each tick adds d bytes to rx, so the gauge must read exactly d. For example, 1000
        // becoming 101000 shows 100000.
        down.forEachIndexed { i, d ->
            RxStats.rx += d
            // The first sample is taken by running the tasks already due on the main looper, not
            // through idle().
            if (i == 0) shadowOf(Looper.getMainLooper()).idle() else idle()
            assertEquals(d, gauge.currentSpeed)
        }
        assertEquals("HomeNet", text(R.id.ssid))
        // rx is no longer raised for these five ticks, which form the upload phase; speedDown must
        // never show a dash meanwhile.
        val up = down.map { idle(); assertFalse('-' in text(R.id.speedDown)); gauge.currentSpeed }
        // Upload sample i is checked against download sample i. For example, d = 300000 allows
        // 29999 to 39000.
        up.zip(down).forEach { (u, d) -> assertTrue("$u of $d", u in d / 10 - 1..d * 13 / 100) }
        idle()
        val saved = runBlocking { CacheManager.queryWifiSpeedBean().first() }.single()
        assertEquals(listOf("HomeNet", "0%"), listOf(saved.ssid, saved.packetLoss))
        // The saved speeds are the phase peaks: 300000 is the largest of down, and speedUp is the
        // largest of up.
        assertEquals(listOf(300_000L, up.max()), listOf(saved.speedDown, saved.speedUp))
        assertEquals(0L, gauge.currentSpeed)
    }

    // Rule: leaving the screen during the download keeps that phase's peak, with no upload sample yet
    @Config(shadows = [RxStats::class])
    @Test fun leavingMidDownloadKeepsDownloadPeak() {
        val a = open()
        RxStats.rx = 1000
        a.findViewById<View>(R.id.startSpeed).performClick()
        RxStats.rx += 200_000
        // A single main-looper pass takes one 200000-byte sample before the screen is left.
        shadowOf(Looper.getMainLooper()).idle()
        a.nav.navigate(R.id.settingFragment); idle()
        // The bean is read from the activity-scoped view model, so it outlives the Wi-Fi fragment;
        // speedUp stays 0 because no upload tick ran.
        val bean = ViewModelProvider(a)[MainViewModel::class.java].wifiLiveData.value!!
        assertEquals(listOf(200_000L, 0L, true), listOf(bean.speedDown, bean.speedUp, bean.speed))
    }

    // Rule: leaving during the upload saves nothing; the old downloads' paths go to the media scanner
    @Test fun leavingMidUploadSavesNothing() {
        val a = open()
        // This file exists before the run, and its path must reach the media scanner once the
        // screen is left.
        val old = putFile("${FileUtil.getDownloadDir()}/download1", 1).path
        a.findViewById<View>(R.id.startSpeed).performClick()
        idle(6000)
        // No RxStats shadow is active here; the test leaves partway through the run, then advances
        // again so that any late save would show in the query.
        a.nav.navigate(R.id.settingFragment); settle(); idle(6000)
        assertTrue(runBlocking { CacheManager.queryWifiSpeedBean().first() }.isEmpty())
        assertTrue(old in ShadowMediaScannerConnection.getSavedPaths())
    }
}
