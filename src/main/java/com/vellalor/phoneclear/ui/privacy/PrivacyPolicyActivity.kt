/*
 * Shows the privacy policy page in a web view stretched to the screen width, loading a page chosen
 * by app name.
 */
package com.vellalor.phoneclear.ui.privacy

import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.base.util.getScreenWidth
import com.vellalor.phoneclear.base.view.activity.BaseBindingActivity
import com.vellalor.phoneclear.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity :
    BaseBindingActivity<ActivityPrivacyPolicyBinding>() {

    override fun initData() {
        binding.webview.layoutParams.width = getScreenWidth()
        // The path segment comes from GlobalUtil.getAppName(), so each app name loads its own
        // index.html.
        binding.webview.loadUrl("https://privacy.example/" + GlobalUtil.getAppName() + "/index.html")
    }
}
