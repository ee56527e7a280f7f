package com.vellalor.phoneclear.util

import com.vellalor.phoneclear.base.util.GlobalUtil
import java.io.File

object FileUtil {
    /** The app's own directory for the speed test downloads. */
    fun getDownloadDir(): String {
        val context = GlobalUtil.context
        return (context.getExternalFilesDir("download") ?: File(context.cacheDir, "download")).absolutePath
    }

    /** Deletes the file, or the directory with everything in it. */
    fun delete(file: File) {
        file.deleteRecursively()
    }

    fun delete(path: String) {
        delete(File(path))
    }
}
