/*
 * Shared Robolectric helpers for writing files and tapping views, plus tests of the WeChat clean
 * screens. openWeChat writes six sized files under CommonPath folders, starts MainActivity with
 * windows marked visible and taps the WeChat row. The tests then read row texts, select rows and
 * press the clean button, checking files on disk, toasts, list sizes and navigation.
 */
package com.vellalor.phoneclear

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.base.CommonPath
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.data.FileBean
import com.vellalor.phoneclear.ui.MainActivity
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Writes size zero bytes after creating any missing parent folders, and returns the File.
 */
fun putFile(path: String, size: Int) = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

/**
 * Searches depth-first for a TextView with exactly this text, then climbs to the nearest clickable
 * ancestor so that the row's own listener fires. A text that is not found fails on !!.
 */
fun tapRow(root: View, text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(root)!!
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    idle()
}

/**
 * The property is set only around startMain and is cleared in finally, even if the start throws.
 */
fun startVisible(): MainActivity {
    System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    try { return startMain() } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
}

fun MainActivity.list(): RecyclerView = findViewById(R.id.rv)

/**
 * row is a child index of the RecyclerView, so it counts laid-out rows, not adapter positions.
 */
fun RecyclerView.select(row: Int): View = getChildAt(row).findViewById(R.id.select)

@RunWith(RobolectricTestRunner::class)
class WxClearTest {
    private val cache = File("${CommonPath.wx_android_data_cache}/a.bin")
    private val junk = File("${CommonPath.laj5}/b.log")

    private fun openWeChat(): MainActivity {
        agreeAndGrant()
        // Every size is a whole number of KB, so the row and total texts come out as exact N.00KB
        // values.
        listOf(cache.path to 1024, junk.path to 1024, "${CommonPath.wx_pictures_wx}/p.jpg" to 3072,
            "${CommonPath.wx_pictures_wx}/.hidden.jpg" to 4096, "${CommonPath.wx_tencent_MicroMsg}/v/a.mp4" to 2048,
            "${CommonPath.wx_tencent_MicroMsg}/v/b.avi" to 1024).forEach { putFile(it.first, it.second) }
        return startVisible().also { tapRow(it.window.decorView, "微信清理") }
    }

    private fun rows(a: MainActivity) = a.list().let { rv -> (0 until rv.childCount).map { texts(rv.getChildAt(it)).take(2) } }

    // Job: WeChat clean shows row sizes (hidden skipped, only .mp4 as video, cache + junk summed) and deletes cache and junk.
    @Test
    fun cleansCacheAndJunk() {
        val a = openWeChat()
        assertEquals(listOf(listOf("缓存垃圾", "2.00KB"), listOf("聊天图片", "6.00KB"), listOf("聊天小视频", "2.00KB"),
            listOf("聊天语音", "0B"), listOf("EMOJI", "0B"), listOf("文件", "0B")), rows(a))
        // The row sizes, 2.00 + 6.00 + 2.00 KB, add up to this 10.00 total.
        assertEquals(listOf("10.00", "KB\n占用空间"), listOf(R.id.totalSize, R.id.unit).map { a.findViewById<TextView>(it).text.toString() })
        clickText(a.window.decorView, "一键清理")
        // With nothing selected, the button only shows a toast and deletes nothing.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast())
        assertTrue(cache.exists())
        tapRow(a.list(), "缓存垃圾")
        assertTrue(a.list().select(0).isSelected)
        clickText(a.window.decorView, "一键清理")
        assertFalse(cache.exists() || junk.exists())
        assertEquals(R.id.wxClearSuccessFragment, a.nav.currentDestination?.id)
        settle(); idle(3000)
        assertTrue("清理完成" in texts(a))
    }

    // Job: a WeChat category screen lists its files and deletes the checked one; the row's size drops.
    @Test
    fun deletesCheckedCategoryFile() {
        val a = openWeChat()
        tapRow(a.list(), "聊天图片")
        val rv = a.list()
        assertEquals(3, rv.childCount)
        // The item is read before deleting so that its path and size are still known afterwards.
        @Suppress("UNCHECKED_CAST") val bean = (rv.adapter as CommonAdapter<FileBean>).getItem(0)
        rv.select(0).performClick()
        idle()
        assertTrue(bean.check && rv.select(0).isSelected)
        clickText(a.window.decorView, "一键清理")
        settle()
        assertFalse(File(bean.path).exists())
        assertEquals(2, rv.childCount)
        a.onBackPressedDispatcher.onBackPressed()
        idle()
        // Row 1 drops by the deleted file's size. For example, a 3072-byte file gives (6144 -
        // 3072) / 1024 = 3, shown as 3.00KB.
        assertEquals("${(6144 - bean.size) / 1024}.00KB", rows(a)[1][1])
    }
}
