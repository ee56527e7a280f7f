/*
 * Starts an activity by class; from a non-Activity context it adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires there.
 */
package com.vellalor.phoneclear.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

fun Context.launch(cls: Class<*>) {
    val intent = Intent(this, cls)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
