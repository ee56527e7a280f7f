/*
 * String helpers for paths and messages. showToast uses the application context from GlobalUtil,
 * so it needs no Activity but works only after the Application has set that context. openFile
 * shares the path through the app's FileProvider, and shows a toast instead when no app can view
 * the file or the path is outside the provider.
 */
package com.vellalor.phoneclear.base.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.vellalor.phoneclear.base.util.GlobalUtil
import java.io.File

/** The text after the last '/'. */
fun String.getNameFromFilepath(): String = substringAfterLast('/')

fun String.showToast() {
    Toast.makeText(GlobalUtil.context, this, Toast.LENGTH_SHORT).show()
}

/** Opens the file at this path with an app that views its type. */
fun String.openFile(context: Context) {
    try {
        val file = File(this)
        val uri = FileProvider.getUriForFile(context, "com.vellalor.phoneclear.fileprovider", file)
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // Without this grant the viewer can't read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        "没有可以打开此文件的应用".showToast()
    } catch (e: IllegalArgumentException) {
        // The path is outside the FileProvider's paths.
        "无法打开此文件".showToast()
    }
}
