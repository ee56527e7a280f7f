package com.vellalor.phoneclear

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.vellalor.phoneclear.ui.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the tests: the app as a user who agreed and granted storage finds it. */
val app: PhoneClearApp get() = ApplicationProvider.getApplicationContext()

/** Runs the main looper's clock forward. */
fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lets background threads (scans, paging, Lottie, ping) finish and hands their results to the main thread. */
fun settle(rounds: Int = 5) = repeat(rounds) { Thread.sleep(150); idle(300) }

fun agreeAndGrant(savedDaysAgo: Long = 0) {
    MMKV.defaultMMKV().encode("privacy", true)
    MMKV.defaultMMKV().encode("savetime", System.currentTimeMillis() - savedDaysAgo * 86_400_000)
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

/** The texts a user sees under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

/** Clicks the visible view showing [text]. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    find(root)!!.performClick()
    idle()
}
