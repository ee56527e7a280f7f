// Stand-in for the outside MMKV library, written from the app's callers.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/** A key-value store kept in the SharedPreferences file "mmkv_default". */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Long): Boolean {
        prefs.edit().putLong(key, value).apply()
        return true
    }

    fun encode(key: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(key, value).apply()
        return true
    }

    fun decodeLong(key: String): Long = prefs.getLong(key, 0L)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Stores only the context and returns nothing, whereas MMKV.initialize returns its
            // root directory path.
            this.context = context.applicationContext
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val ctx = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(ctx.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
        }
    }
}
