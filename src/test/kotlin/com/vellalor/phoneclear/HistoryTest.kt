/*
 * Checks the Wi-Fi speed history against the results CacheManager stores: the UI test fills the
 * store, opens the history list and deletes rows through it, and the flow test watches
 * queryWifiSpeedBean emit a fresh list after each change. Both tests first empty the store so
 * earlier entries do not show.
 */
package com.vellalor.phoneclear

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.data.WifiSpeedBean
import com.vellalor.phoneclear.db.CacheManager
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private fun saved() = runBlocking { CacheManager.queryWifiSpeedBean().first() }
    private fun save(ssid: String, time: Long) =
        CacheManager.insertWifiSpeedBean(WifiSpeedBean().also { it.ssid = ssid; it.time = time })
    /**
     * Local time in 2024; seconds and milliseconds stay those of the current moment, which the
     * minute-level display ignores.
     */
    private fun at(m: Int, d: Int, h: Int, min: Int) = Calendar.getInstance().apply { set(2024, m - 1, d, h, min) }.timeInMillis

    // Job 2: 历史记录 lists results newest first with "M月D日" and 24-hour "HH:mm"; del removes rows down to the empty view
    @Test fun historyListsAndDeletes() {
        agreeAndGrant()
        val a = startMain()
        saved().forEach(CacheManager::deleteWifiSpeed)
        save("Home", at(3, 5, 13, 5)); save("<unknown ssid>", at(11, 20, 9, 7))
        a.nav.navigate(R.id.wifiFragment); idle()
        clickText(a.window.decorView, "历史记录"); settle()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        fun row(i: Int) = texts(rv.getChildAt(i)).take(3)
        // Newest first: the November result comes before March, and the <unknown ssid> entry is
        // shown as 没权限.
        assertEquals(listOf(listOf("11月20日", "09:07", "没权限"), listOf("3月5日", "13:05", "Home")), listOf(row(0), row(1)))
        rv.getChildAt(0).findViewById<View>(R.id.del).performClick(); settle()
        assertEquals(listOf("Home"), saved().map { it.ssid })
        assertEquals(listOf(listOf("3月5日", "13:05", "Home")), (0 until rv.childCount).map(::row))
        assertTrue("暂无记录" !in texts(a))
        rv.getChildAt(0).findViewById<View>(R.id.del).performClick(); settle()
        assertEquals(listOf(0, 0), listOf(saved().size, rv.childCount))
        assertTrue("暂无记录" in texts(a))
    }

    // Rule: a collector of queryWifiSpeedBean gets a new list, newest first, after each insert and delete
    @Test fun queryReEmitsAfterEachChange(): Unit = runBlocking {
        saved().forEach(CacheManager::deleteWifiSpeed)
        // produceIn collects the flow in this runBlocking scope and buffers each emitted list in a
        // channel that next reads with a 5 s limit.
        val ch = CacheManager.queryWifiSpeedBean().produceIn(this)
        suspend fun next() = withTimeout(5000) { ch.receive() }
        assertTrue(next().isEmpty())
        save("A", 1); assertEquals(listOf("A"), next().map { it.ssid })
        save("B", 2); val l = next(); assertEquals(listOf("B", "A"), l.map { it.ssid })
        CacheManager.deleteWifiSpeed(l[1]); assertEquals(listOf("B"), next().map { it.ssid })
        // Stops the collecting coroutine, which runBlocking would otherwise keep waiting for.
        ch.cancel()
    }
}
