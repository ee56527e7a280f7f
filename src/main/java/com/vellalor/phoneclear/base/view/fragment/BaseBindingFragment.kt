package com.vellalor.phoneclear.base.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.vellalor.phoneclear.base.view.activity.inflateBinding

/**
 * Inflates the binding named by the subclass's type argument as the fragment's view, then calls
 * [initData] once the view is created.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(this, BaseBindingFragment::class.java, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    abstract fun initData()

    /** Content draws behind a transparent status bar, with light icons. */
    fun transparentStatus() {
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        fontLight(false)
    }

    fun statusBarColor(colorRes: Int) {
        setStatusBar(ContextCompat.getColor(requireContext(), colorRes))
    }

    /** [color] as Color.parseColor reads it, e.g. "#FF3695F2". */
    fun statusBarColor(color: String) {
        setStatusBar(Color.parseColor(color))
    }

    /** light = true gives dark icons, for a light status bar. */
    fun fontLight(light: Boolean) {
        val window = requireActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** Content sits below a status bar of [color], with light icons. */
    private fun setStatusBar(color: Int) {
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        fontLight(false)
    }
}
