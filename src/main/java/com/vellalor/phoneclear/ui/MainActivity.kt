/*
 * Hosts the main screen: initData ties the bottom navigation bar to the NavController of the nav
 * host fragment, then initialises the view model. Other screens can call bnvGone and bnvVisible to
 * hide or show the bar with a 500 ms fade.
 */
package com.vellalor.phoneclear.ui

import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.ext.goneAlphaAnimation
import com.vellalor.phoneclear.base.ext.visibleAlphaAnimation
import com.vellalor.phoneclear.base.view.activity.BaseBindingActivity
import com.vellalor.phoneclear.databinding.ActivityMainBinding

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    private lateinit var navController: NavController
    private val vm by viewModels<MainViewModel>()

    override fun initData() {
        //不需要这个颜色
        binding.bnv.itemIconTintList = null
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // The cast throws ClassCastException if navHostFragment is not a NavHostFragment.
        navController = (navHost as NavHostFragment).navController
        //将底部导航和navController结合
        binding.bnv.setupWithNavController(navController)
        vm.init()
    }

    //不可见底部导航
    fun bnvGone() {
        // Skips the fade when the bar is already gone, so repeated calls do not restart it.
        if (binding.bnv.visibility != View.GONE) {
            binding.bnv.goneAlphaAnimation(500)
        }
    }

    //可见底部导航
    fun bnvVisible() {
        if (binding.bnv.visibility != View.VISIBLE) {
            binding.bnv.visibleAlphaAnimation(500)
        }
    }
}
