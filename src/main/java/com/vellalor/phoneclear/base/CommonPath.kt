/*
 * Absolute WeChat and QQ folder paths on shared storage. Each path is a getter that calls
 * Environment.getExternalStorageDirectory() again and appends to one of a few private bases, so
 * nothing is cached. wxAccounts lists the folder behind wx_android_data_path and keeps the
 * directories whose whole name fits the account pattern.
 */
package com.vellalor.phoneclear.base

import android.os.Environment
import java.io.File

/**
 * Folders that the chat apps write to, on external storage. Read anew on each use, so they follow
 * a moved storage root.
 */
object CommonPath {
    /**
     * Has no trailing slash, so each path below starts its suffix with '/'; a root of /sdcard
     * gives /sdcard/tencent/MicroMsg for wxTencent.
     */
    private val sd get() = Environment.getExternalStorageDirectory().absolutePath
    private val wxData get() = "$sd/Android/data/com.tencent.mm"
    private val wxTencent get() = "$sd/tencent/MicroMsg"
    private val qqData get() = "$sd/Android/data/com.tencent.mobileqq/Tencent/MobileQQ"
    private val qqTencent get() = "$sd/tencent/MobileQQ"

    // WeChat: per-account folders (32 hex characters) sit under wx_android_data_path.
    val wx_android_data_path get() = "$wxData/MicroMsg/"
    /**
     * Only wx_android_data_path ends in '/'; these and the other paths here don't, so a caller
     * appending a name must add one.
     */
    val wx_android_data get() = "$wxData/MicroMsg/WeiXin"
    val wx_android_data_cache get() = "$wxData/cache"
    val wx_android_data_download get() = "$wxData/MicroMsg/Download"
    val wx_tencent_MicroMsg get() = "$wxTencent/WeiXin"
    val wx_download_wx get() = "$wxTencent/Download"
    val wx_external_download get() = "$sd/Download/WeiXin"
    val wx_pictures_wx get() = "$sd/Pictures/WeiXin"

    // WeChat junk: logs, crash reports, temporary files.
    val laj1 get() = "$wxData/MicroMsg/xlog"
    val laj2 get() = "$wxData/MicroMsg/crash"
    val laj3 get() = "$wxData/MicroMsg/temp"
    val laj4 get() = "$wxData/files/tbslog"
    val laj5 get() = "$wxTencent/xlog"
    val laj6 get() = "$wxTencent/crash"
    val laj7 get() = "$wxTencent/temp"

    // QQ
    val qq_android_data_cache get() = "$sd/Android/data/com.tencent.mobileqq/cache"
    val qq_android_data_audio get() = "$qqData/voice"
    val qq_save_img1 get() = "$qqData/image2"
    val qq_save_img2 get() = "$qqTencent/image2"
    /**
     * This path and qq_save_img4 hang off the storage root itself, not off a QQ base.
     */
    val qq_save_img3 get() = "$sd/Pictures/QQ"
    val qq_save_img4 get() = "$sd/tencent/QQ_Images"
    val qq_send_img1 get() = "$qqData/chatpic/chatimg"
    val qq_send_img2 get() = "$qqTencent/chatpic/chatimg"
    val qq_send_img3 get() = "$qqData/chatpic/chatthumb"
    val qq_cache get() = "$qqData/diskcache"
    val qq_cache2 get() = "$qqTencent/diskcache"
    val qq_xiaochengxu get() = "$qqData/mini"
    val qzone get() = "$qqData/qzone"
    val qq_cacheVideo get() = "$qqData/video"
    val qq_Video get() = "$qqTencent/video"
    /**
     * This is a sibling of qqData rather than a child: the path has QQfile_recv where qqData has
     * MobileQQ.
     */
    val qq_download1 get() = "$sd/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"
    val emoji1 get() = "$qqData/emoji"
    val emoji2 get() = "$qqData/emoticon"
    val emoji3 get() = "$qqData/gif"
    val emoji4 get() = "$qqTencent/emoji"
    val emoji5 get() = "$qqTencent/emoticon"
    val emoji6 get() = "$qqTencent/gif"
    val qqlaj1 get() = "$qqData/log"
    val qqlaj2 get() = "$qqTencent/temp"

    /**
     * matches needs the whole name to fit, so 33 hex characters fail. listFiles gives null for a
     * missing or unreadable folder, and wxAccounts turns that into an empty list.
     */
    private val accountName = Regex("[0-9a-fA-F]{32}")

    /** Names of the WeChat account folders under [wx_android_data_path]. */
    fun wxAccounts(): List<String> =
        File(wx_android_data_path).listFiles()
            ?.filter { it.isDirectory && accountName.matches(it.name) }
            ?.map { it.name }
            ?: emptyList()
}
