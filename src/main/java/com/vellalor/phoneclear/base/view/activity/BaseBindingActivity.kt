package com.vellalor.phoneclear.base.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the subclass's type argument, shows it, then calls [initData].
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, BaseBindingActivity::class.java, layoutInflater, null)
        setContentView(binding.root)
        initData()
    }

    abstract fun initData()

    /** dark = true gives dark status bar icons (for a light status bar). */
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = dark
    }
}

/**
 * Inflates the binding that [owner]'s class names as the type argument of [base], through the
 * binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <B> inflateBinding(owner: Any, base: Class<*>, inflater: LayoutInflater, container: ViewGroup?): B {
    var cls: Class<*> = owner.javaClass
    while (cls.superclass != base) {
        cls = cls.superclass
    }
    val type = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    val inflate = type.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, container, false) as B
}
