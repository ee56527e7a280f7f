package com.vellalor.phoneclear.data

/** status 0 while the row is still being scanned, 1 once its size is known. */
class WxQq(val icon: Int, val name: String, var size: Long, var status: Int, val type: FileType) {
    var lists: List<FileBean> = emptyList()
    var select: Boolean = false
}
