/*
 * Drives the app-manager screen against three installed test packages: open records consent,
 * allows usage-stats access, installs the packages and taps into the screen. The helpers then read
 * each tab page's list and delete label, check rows, broadcast removals and pop the next uninstall
 * request. The tests check both sort orders, uninstalling one checked app at a time, and which
 * removal broadcasts the screen reacts to.
 */
package com.vellalor.phoneclear

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.ui.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private lateinit var a: MainActivity

    private fun open() {
        agreeAndGrant()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Install times 1, 3, 2 and file sizes 1000, 2000, 3000 make the date order b, c, a and
        // the size order c, b, a.
        listOf(Triple("com.a", 1000, 1L), Triple("com.b", 2000, 3L), Triple("com.c", 3000, 2L)).forEach { (pkg, size, time) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                firstInstallTime = time
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg; nonLocalizedLabel = pkg; sourceDir = putFile("${app.filesDir}/$pkg.apk", size).path
                }
            })
        }
        a = startMain()
        tapRow(a.window.decorView, "应用管理")
        settle()
    }

    /**
     * Reaches the tab page through two nested navigation hosts and then the child fragment tagged
     * f plus its key; 0 is the date tab and 1 the size tab.
     */
    private fun page(key: Int) = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.findFragmentByTag("f$key")!!.requireView()

    private fun rv(key: Int) = page(key).findViewById<RecyclerView>(R.id.rv)
    /**
     * Takes the first of each pair of texts, so each row must show exactly two texts with the name
     * first.
     */
    private fun names(key: Int) = texts(rv(key)).chunked(2).map { it[0] }
    private fun label(key: Int) = page(key).findViewById<TextView>(R.id.del).text.toString()
    private fun check(key: Int, row: Int) { rv(key).select(row).performClick(); idle() }
    private fun removed(pkg: String, replacing: Boolean = false) {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_REPLACING, replacing))
        idle()
    }
    /**
     * Pops the next started activity as its action and data, or null when none was started.
     */
    private fun nextUninstall() = shadowOf(app).nextStartedActivity?.let { "${it.action} ${it.data}" }

    // Job: app manager sorts by date and size, uninstalls the checked apps one after another.
    @Test
    fun uninstallsCheckedApps() {
        open()
        assertEquals(R.id.appManagerFragment, a.nav.currentDestination?.id)
        assertEquals(listOf("com.b", "com.c", "com.a"), names(0))
        tapRow(a.window.decorView, "按大小")
        settle()
        assertEquals(listOf("com.c", "com.b", "com.a"), names(1))
        check(1, 0)
        check(1, 1)
        assertEquals("卸载应用（2）个", label(1))
        page(1).findViewById<View>(R.id.del).performClick()
        idle()
        // Only the first checked app is asked to uninstall; the second request comes after com.c's
        // removal broadcast.
        assertEquals("${Intent.ACTION_DELETE} package:com.c", nextUninstall())
        removed("com.c")
        assertEquals(listOf("com.b", "com.a"), names(1))
        assertEquals("卸载软件", label(1))
        assertEquals("${Intent.ACTION_DELETE} package:com.b", nextUninstall())
    }

    // Rule: a replacing removal is ignored; another app's removal only resets the label.
    @Test
    fun receiverIgnoresOtherRemovals() {
        open()
        check(0, 0)
        removed("com.b", replacing = true)
        assertEquals("卸载应用（1）个", label(0))
        page(0).findViewById<View>(R.id.del).performClick()
        // com.c is not the app being uninstalled, so only the label resets and the list keeps all
        // three.
        removed("com.c")
        assertEquals("卸载软件", label(0))
        assertEquals(listOf("com.b", "com.c", "com.a"), names(0))
        assertEquals("${Intent.ACTION_DELETE} package:com.b", nextUninstall())
        // No second request follows, since only com.b was checked.
        assertNull(nextUninstall())
    }
}
