/*
 * Runs the splash screen through its consent and permission paths. splash builds and idles a fresh
 * SplashActivity, dialog reads the latest dialog's views, and assertStartsMain waits 200 ms,
 * checks the splash is finishing and returns the intent it started for MainActivity so the caller
 * can build that screen.
 */
package com.vellalor.phoneclear

import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import com.tencent.mmkv.MMKV
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun assertStartsMain(splash: Activity) = shadowOf(splash).run {
        idle(200)
        assertTrue(splash.isFinishing)
        nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    // Start: a new user refuses (splash ends) or agrees (consent stored, main with its three tabs).
    @Test
    fun privacyConsentLeadsToMain() {
        val refused = splash()
        clickText(dialog(), "不同意")
        assertTrue(refused.isFinishing)
        // decodeBool gives false for an absent key, so this holds whether refusal stored false or
        // nothing.
        assertFalse(MMKV.defaultMMKV().decodeBool("privacy"))

        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE)
        val s = splash()
        clickText(dialog(), "同意")
        assertTrue(MMKV.defaultMMKV().decodeBool("privacy"))
        // Agreeing records the consent time as savetime, within the last minute.
        assertTrue(System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("savetime") in 0..60_000)
        val next = assertStartsMain(s)
        // MainActivity is built from the splash's own intent so it starts as it would after
        // consent.
        val menu = Robolectric.buildActivity(MainActivity::class.java, next).setup().get().binding.bnv.menu
        assertEquals(listOf("清理", "测速", "设置"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    // Start: permissions denied for good send the user to the app's settings, and coming back starts main.
    @Test
    fun deniedPermissionsGoThroughSettings() {
        // Consent is already stored, so the splash asks for permissions at once.
        MMKV.defaultMMKV().encode("privacy", true)
        val s = splash()
        val ask = shadowOf(s).lastRequestedPermission
        assertEquals(listOf(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE), ask.requestedPermissions.toList())
        // Both permissions are reported denied, which sends the splash to the app's details
        // settings for a result.
        s.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        idle()
        val settings = shadowOf(s).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(1025, settings.requestCode)
        shadowOf(s).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertStartsMain(s)
    }
}
