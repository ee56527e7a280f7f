/*
 * Sets up the settings screen: it shows MainActivity's bottom navigation, sets a white status bar,
 * calls fontLight(true) and opens the privacy policy screen when its entry is tapped.
 */
package com.vellalor.phoneclear.ui.setting

import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.ext.launch
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.databinding.FragmentSettingBinding
import com.vellalor.phoneclear.ui.MainActivity
import com.vellalor.phoneclear.ui.privacy.PrivacyPolicyActivity

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() {
    override fun initData() {
        (activity as MainActivity).bnvVisible()
        statusBarColor(R.color.white)
        fontLight(true)

        val privacyPolicy = binding.privacyPolicy
        privacyPolicy.setOnClickListener {
            // Block repeated clicks for a short while
            privacyPolicy.isClickable = false
            requireContext().launch(PrivacyPolicyActivity::class.java)
            // Taps in the 600 ms before clickability returns are ignored, so a quick double tap
            // starts only one privacy policy activity.
            privacyPolicy.postDelayed({ privacyPolicy.isClickable = true }, 600L)
        }
    }
}
