/*
 * Plays a cleaning animation beside a five-second countdown that shows a percentage, then shows a
 * finished message and stops the Lottie animation on frame 100. launch opens the screen from any
 * Context. Pausing cancels the countdown and closes the screen, so a run never resumes.
 */
package com.vellalor.phoneclear.ui.anim

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import com.vellalor.phoneclear.base.view.activity.BaseBindingActivity
import com.vellalor.phoneclear.databinding.ActivityAnimClearBinding

class AnimClearActivity : BaseBindingActivity<ActivityAnimClearBinding>() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AnimClearActivity::class.java)
            context.startActivity(intent)
        }
    }

    //当前进度
    var curProgress = 0

    /**
     * Ticks every 50 ms over 5000 ms, so about 100 ticks of +1 each take the shown percent close
     * to 100.
     */
    private val countDownTimer = object : CountDownTimer(5000, 50) {
        override fun onTick(millisUntilFinished: Long) {
            curProgress += 1
            binding.progress.text = "正在优化：$curProgress %"
        }

        override fun onFinish() {
            binding.progress.text = "优化完成"
            binding.lottie.cancelAnimation()
            binding.lottie.frame = 100
        }
    }

    override fun initData() {
        window.statusBarColor = Color.BLACK
        setAndroidNativeLightStatusBar(this,false)
        //设置动画资源
        binding.lottie.setAnimation("speed.json")
        //开始倒计时
        countDownTimer.start()
        //点击关闭当前页面，600毫秒内防止重复点击
        val titleView = binding.titleView
        titleView.setOnClickListener {
            titleView.isClickable = false
            finish()
            titleView.postDelayed({ titleView.isClickable = true }, 600)
        }
    }

    /**
     * Cancelling stops later ticks from writing to the views after the screen has closed.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.cancel()
        finish()
    }

}
