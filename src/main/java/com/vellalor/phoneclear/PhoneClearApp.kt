/*
 * Process start: stores the application context in GlobalUtil, then initializes MMKV for later
 * key-value reads.
 */
package com.vellalor.phoneclear

import android.app.Application
import com.tencent.mmkv.MMKV
import com.vellalor.phoneclear.base.util.GlobalUtil

class PhoneClearApp : Application() {
    override fun onCreate() {
        super.onCreate()
        GlobalUtil.context = this
        MMKV.initialize(this)
    }
}
