package com.vellalor.phoneclear.base.ext

import java.util.Locale

private val units = arrayOf("B", "KB", "MB", "GB")

/** Index into [units] and the value in that unit, base 1024, GB at most. */
private fun scale(size: Long): Pair<Int, Double> {
    var value = size.toDouble()
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return unit to value
}

/** Number and unit of a byte count, e.g. 1536 -> "1.50KB", 0 -> "0B". */
fun Long.transformUnit(): String = transformToSize(this) + transformToUnit(this)

/** Number part of [transformUnit]: whole bytes, or two decimals from KB up (e.g. "1.50"). */
fun transformToSize(size: Long): String {
    val (unit, value) = scale(size)
    return if (unit == 0) size.toString() else String.format(Locale.US, "%.2f", value)
}

/** Unit part of [transformUnit]: "B", "KB", "MB" or "GB". */
fun transformToUnit(size: Long): String = units[scale(size).first]

@JvmName("longTransformToSize")
fun Long.transformToSize(): String = transformToSize(this)

@JvmName("longTransformToUnit")
fun Long.transformToUnit(): String = transformToUnit(this)
