/*
 * Hosts the app-manager screen: hides the activity's bottom navigation, sets a white status bar,
 * sends the title's back button up the nav stack, and links a TabLayout to a ViewPager2 holding
 * one page per tab title.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.databinding.FragmentUninstallBinding
import com.vellalor.phoneclear.ui.MainActivity

class AppManagerFragment : BaseBindingFragment<FragmentUninstallBinding>() {
    /**
     * Two titles give two pages; page 0 sorts by install time and page 1 by size.
     */
    private var tabStr = arrayOf("按日期", "按大小")

    override fun initData() {
        (activity as MainActivity).bnvGone()
        statusBarColor(R.color.white)
        fontLight(true)
        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        val tabLayout = binding.tabLayout
        val viewPager2 = binding.viewpager
        viewPager2.adapter = UninstallFragmentAdapter(this, tabStr)
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = tabStr[position]
        }.attach()
    }
}
