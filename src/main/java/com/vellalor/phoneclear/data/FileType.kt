/*
 * Numbered file categories with Chinese labels; values run 0 to 11 in declaration order, and
 * transformToValue returns the matching entry or null.
 */
package com.vellalor.phoneclear.data

enum class FileType(val value: Int, val str: String?) {
    CACHE(0, "缓存垃圾"),
    DUSTBIN(1, "垃圾文件"),
    IMAGES(2, "照片清理"),
    VIDEO(3, "视频清理"),
    AUDIO(4, "聊天语音"),
    EMOJI(5, "表情"),
    DOWNLOAD(6, "下载文件"),
    FILE(7, "文件"),
    DOC(8, "文档"),
    SCREENSHOTS(9, "截图"),
    BIG_FILE(10, "大文件清理"),
    SMALL_FILE(11, "小文件");

    companion object {
        fun transformToValue(value: Int): FileType? = entries.firstOrNull { it.value == value }
    }
}
