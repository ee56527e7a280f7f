package com.vellalor.phoneclear.util

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the system ping and hands over its output line by line. */
object NetworkPing {
    /** Pinged when the caller gives no host and the "ping.host" property is not set. */
    const val DEFAULT_HOST = "www.qq.com"

    /**
     * count 0 sends 4 packets; timeout (seconds) and interval (seconds) 0 keep ping's defaults.
     * With onMain, onLine and onEnd run on the main thread.
     */
    fun ping(
        scope: CoroutineScope, count: Int, timeout: Int, host: String?, interval: Int, onMain: Boolean,
        onLine: (String) -> Unit, onEnd: () -> Unit
    ) {
        val target = host ?: System.getProperty("ping.host")?.takeIf { it.isNotBlank() } ?: DEFAULT_HOST
        val command = mutableListOf("ping", "-c", (if (count > 0) count else 4).toString())
        if (timeout > 0) command += listOf("-W", timeout.toString())
        if (interval > 0) command += listOf("-i", interval.toString())
        command += target
        scope.launch(Dispatchers.IO) {
            val dispatcher = if (onMain) Dispatchers.Main else Dispatchers.IO
            try {
                val process = ProcessBuilder(command).redirectErrorStream(true).start()
                process.inputStream.bufferedReader().useLines { lines ->
                    lines.forEach { line -> withContext(dispatcher) { onLine(line) } }
                }
                process.waitFor()
            } catch (e: IOException) {
            }
            withContext(dispatcher) { onEnd() }
        }
    }
}
