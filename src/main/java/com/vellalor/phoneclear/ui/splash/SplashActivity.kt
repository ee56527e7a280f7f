/*
 * Runs the launch flow: the screen goes full screen, and a callback is passed to
 * GlobalUtil.isPrivacyPolicy. When that callback runs, it requests phone-state and storage
 * permissions. A grant or an ordinary denial goes straight to toMain. A permanent denial opens the
 * permission settings screen, and onActivityResult calls toMain when that screen returns. toMain
 * then starts MainActivity and closes the splash.
 */
package com.vellalor.phoneclear.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.vellalor.phoneclear.base.ext.launch
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.base.view.activity.BaseBindingActivity
import com.vellalor.phoneclear.databinding.ActivitySplashBinding
import com.vellalor.phoneclear.ui.MainActivity
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(){
    override fun initData() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        lifecycleScope.launch {
            // The permission request is made only if isPrivacyPolicy invokes this block.
            GlobalUtil.isPrivacyPolicy(this@SplashActivity) {
                XXPermissions.with(this@SplashActivity).permission(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        toMain()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when the user has blocked the dialog for good. Asking
                        // again would show nothing, so the user is sent to settings and the app
                        // continues from onActivityResult.
                        if (never) {
                            XXPermissions.startPermissionActivity(
                                this@SplashActivity,
                                permissions
                            )
                        } else {
                            toMain()
                        }
                    }
                })
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // Back from the permission settings screen
            XXPermissions.REQUEST_CODE ->{
                toMain()
            }
        }
    }

    /**
     * Posting with a 100 ms delay on the main looper defers the switch. finish() drops the splash
     * from the back stack, so Back does not return to it.
     */
    fun toMain(){
        Handler(Looper.getMainLooper()).postDelayed({
            launch(MainActivity::class.java)
            finish()
        },100)

    }
}
