/*
 * Suspends the caller until the location dialog ends, turning its buttons into a Boolean. Each way
 * out checks cont.isActive before resuming, so only the first outcome counts; cancelling the
 * coroutine dismisses the dialog.
 */
package com.vellalor.phoneclear.base.ext

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.vellalor.phoneclear.databinding.DialogGpsBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the user to turn on location; true when they confirm, false on cancel. */
suspend fun FragmentActivity.gpsDialog(): Boolean = suspendCancellableCoroutine { cont ->
    val binding = DialogGpsBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this).setView(binding.root).create()
    binding.confirm.setOnClickListener {
        dialog.dismiss()
        if (cont.isActive) cont.resume(true)
    }
    binding.cancel.setOnClickListener {
        dialog.dismiss()
        if (cont.isActive) cont.resume(false)
    }
    // A back press cancels the dialog, which resumes with false like the cancel button.
    dialog.setOnCancelListener {
        if (cont.isActive) cont.resume(false)
    }
    cont.invokeOnCancellation { dialog.dismiss() }
    dialog.show()
}
