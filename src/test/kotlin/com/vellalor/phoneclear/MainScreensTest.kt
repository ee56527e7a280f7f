/*
 * Checks three main-screen flows: the clear home's protected-day count, tiles and disk and memory
 * figures, the speed-up animation, and the settings link to the privacy policy. The helper next
 * pops the activity the current one started, checks its class and builds it from that intent, so
 * flows across activities run within Robolectric.
 */
package com.vellalor.phoneclear

import android.app.Activity
import android.app.ActivityManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.base.ext.transformUnit
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.anim.AnimClearActivity
import com.vellalor.phoneclear.ui.privacy.PrivacyPolicyActivity
import com.vellalor.phoneclear.view.CircleBarView
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.progress(id: Int) = findViewById<CircleBarView>(id).progressNum
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = shadowOf(from).nextStartedActivity
        .also { assertEquals(cls.name, it.component!!.className) }.let { Robolectric.buildActivity(cls, it).setup().get() }

    // Clear home: protected days, the six tiles, and disk and memory use read from the device.
    @Test
    fun clearHomeShowsDaysTilesDiskAndMemory() {
        agreeAndGrant(3)
        // 1000 blocks, 400 free and 300 available at 4096 bytes each; the disk figure counts total
        // minus available, 700 blocks, which is also the 70 on the ring.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 300)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 3L shl 30; totalMem = 8L shl 30 })
        val main = startMain()
        // savetime 3 days ago shows 4 days, so the count is whole elapsed days plus one, as the 36
        // h and 23 h cases below confirm with 2 and 1.
        assertTrue(texts(main).containsAll(listOf("已保护手机 4 天", "微信清理", "照片清理", "视频清理", "大文件", "应用管理", "手机加速")))
        assertEquals("${(700 * 4096L).transformUnit()}/${(1000 * 4096L).transformUnit()}", main.text(R.id.diskSize))
        assertEquals(70, main.progress(R.id.diskCircle))
        assertEquals("3.00GB/8.00GB", main.text(R.id.memorySize))
        // The memory text and ring use availMem, 3 of 8 GB, and 37.5 percent shows as 37.
        assertEquals(37, main.progress(R.id.memoryCircle))
        for ((hours, day) in listOf(36L to 2, 23L to 1)) {
            MMKV.defaultMMKV().encode("savetime", System.currentTimeMillis() - hours * 3_600_000)
            assertEquals("已保护手机 $day 天", startMain().text(R.id.day))
        }
    }

    // Speed-up: the 手机加速 tile opens the animation, which counts up to 优化完成; the title closes it.
    @Test
    fun speedUpTileRunsOptimisation() {
        agreeAndGrant()
        val main = startMain()
        // Position 5 is the sixth tile, the speed-up one.
        main.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val anim = next(main, AnimClearActivity::class.java)
        // After 1 s the text shows a percentage still counting, and by 5.5 s in all the count has
        // reached its end.
        idle(1000)
        assertTrue(anim.binding.progress.text.matches(Regex("正在优化：\\d+ %")))
        idle(4500)
        assertEquals("优化完成", anim.binding.progress.text.toString())
        anim.binding.titleView.performClick()
        assertTrue(anim.isFinishing)
    }

    // Settings: the settings tab's 隐私政策 opens the policy page for this app's name.
    @Test
    fun settingsOpensPrivacyPolicy() {
        agreeAndGrant()
        val main = startMain()
        main.findViewById<View>(R.id.settingFragment).performClick()
        idle()
        clickText(main.window.decorView, "隐私政策")
        val policy = next(main, PrivacyPolicyActivity::class.java)
        assertEquals("https://privacy.example/手机清理/index.html", shadowOf(policy.binding.webview).lastLoadedUrl)
    }
}
