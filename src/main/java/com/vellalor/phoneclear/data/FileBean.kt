/*
 * A file's path and size; name defaults to the path's last segment and type to FILE.
 */
package com.vellalor.phoneclear.data

import com.vellalor.phoneclear.base.ext.getNameFromFilepath

class FileBean(
    val path: String,
    val size: Long,
    val name: String = path.getNameFromFilepath(),
    val type: FileType = FileType.FILE,
    val icon: Int = 0
) {
    var check: Boolean = false
}
