package com.vellalor.phoneclear.base.util

import android.provider.MediaStore

object UpdateDataBaseUtil {
    /** Removes the media store row of the file at [path], so galleries stop listing it. */
    fun deleteVideoDataBase(path: String) {
        try {
            GlobalUtil.context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                "_data=?",
                arrayOf(path)
            )
        } catch (e: Exception) {
        }
    }
}
