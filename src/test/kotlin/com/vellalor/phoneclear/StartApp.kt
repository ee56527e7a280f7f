/*
 * Boots the app the way a launcher would and follows every activity it starts until one starts
 * nothing, treating the last as the foreground screen. The texts of that screen and of any showing
 * dialog go through the recursive collect into one list and are printed, and the same views are
 * drawn into one bitmap, the dialog over a dimmed screen.
 */
package com.vellalor.phoneclear

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start: `mvn -B test -Dtest=StartApp` launches the app as Android would (its MAIN/LAUNCHER
 * activity) in Robolectric, lets it run, prints the foreground activity and its texts, and saves
 * the screen to target/screen.png. Not a test (surefire's default pattern does not match it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<out Activity>, launch
        ).setup().get()
        // The first wait is set by the start.seconds system property, 3 s when unset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("start.seconds", "3").toLong()))
        // Follow the activities the app started, as the system would.
        var next: Intent? = shadowOf(activity).nextStartedActivity
        while (next != null) {
            // Each started activity gets 2 s to run before its own start requests are read.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            next = shadowOf(activity).nextStartedActivity
        }
        println("Foreground activity: ${activity.javaClass.name}")
        val screen = activity.window.decorView
        // Only the latest dialog counts, and only while it is still showing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val texts = mutableListOf<String>()
        collect(screen, texts)
        dialog?.let { collect(it.window!!.decorView, texts) }
        texts.forEach { println("  text: $it") }

        // Bitmap.createBitmap rejects zero sizes, so an unmeasured screen still gets a 1 by 1
        // bitmap.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            // Alpha 120 of 255 dims the screen, then the dialog's decor view is drawn centred on
            // it.
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // Skips whole subtrees that are not VISIBLE and drops blank texts, so a hidden parent
        // hides every text under it.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
