/*
 * Plays a cleanup animation loaded from assets, with the title bar offset below the status bar.
 * When the animation ends, the animation view is hidden and the success view and title bar are
 * shown. Only the end callback does any work.
 */
package com.vellalor.phoneclear.ui.clear.wx

import android.animation.Animator
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.vellalor.phoneclear.base.ext.gone
import com.vellalor.phoneclear.base.ext.visible
import com.vellalor.phoneclear.base.util.statusBarHeight
import com.vellalor.phoneclear.base.view.fragment.BaseBindingFragment
import com.vellalor.phoneclear.databinding.FragmentWxClearSuccessBinding

class WxClearSuccessFragment : BaseBindingFragment<FragmentWxClearSuccessBinding>() {

    override fun initData() {
        val layoutParams = binding.titleView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, statusBarHeight(), 0, 0)
        binding.lottie.apply {
            // Sets the image folder before setAnimation so that the images the JSON refers to can
            // be found in that asset folder.
            imageAssetsFolder = "wxclear/images/"
            setAnimation("wxclear/data.json")
        }
        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {

            }

            // The success view and title bar only appear here, once playback ends.
            override fun onAnimationEnd(animation: Animator?) {
                binding.lottie.gone()
                binding.success.visible()
                binding.titleView.visible()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
    }
}
