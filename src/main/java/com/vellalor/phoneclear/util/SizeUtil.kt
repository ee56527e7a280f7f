package com.vellalor.phoneclear.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

object SizeUtil {
    /** [free, total] bytes of the external storage. */
    fun getSDCardInfo(): Array<Long> {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        return arrayOf(stat.availableBytes, stat.totalBytes)
    }

    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }
}
