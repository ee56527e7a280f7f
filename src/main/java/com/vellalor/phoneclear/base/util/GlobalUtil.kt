package com.vellalor.phoneclear.base.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.vellalor.phoneclear.databinding.DialogPrivacyPolicyBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object GlobalUtil {
    /** The application context, set by the Application class. */
    lateinit var context: Context

    /** The application's label. */
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Runs [block] once the user has agreed to the privacy policy. Until then, shows the policy
     * dialog: agreeing stores the consent and its time ("savetime"), refusing finishes [activity].
     */
    suspend fun isPrivacyPolicy(activity: FragmentActivity, block: () -> Unit) {
        val mmkv = MMKV.defaultMMKV()
        if (mmkv.decodeBool("privacy")) {
            block()
            return
        }
        val agreed = suspendCancellableCoroutine<Boolean> { cont ->
            val binding = DialogPrivacyPolicyBinding.inflate(activity.layoutInflater)
            val dialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(false)
                .create()
            binding.agree.setOnClickListener {
                dialog.dismiss()
                if (cont.isActive) cont.resume(true)
            }
            binding.disagree.setOnClickListener {
                dialog.dismiss()
                if (cont.isActive) cont.resume(false)
            }
            cont.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
        if (agreed) {
            mmkv.encode("privacy", true)
            mmkv.encode("savetime", System.currentTimeMillis())
            block()
        } else {
            activity.finish()
        }
    }
}
