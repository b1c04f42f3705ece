/*
 * Runs a shell ping command and collects its output lines; buildPingCommand produces the command
 * string that runPing executes.
 */
package com.tellatec.report.txbox

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.delay

object PingUtil {
    suspend fun runPing(ping: String):ArrayList<String>{
        /**
         * 执行 ping 命令，依次读取标准输出和错误输出的全部行
         */
        val resultLists = arrayListOf<String>()
        var process: Process? = null
        var successReader: BufferedReader? = null
        var errorReader: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(ping)

            successReader = BufferedReader(InputStreamReader(process.inputStream))
            errorReader = BufferedReader(InputStreamReader(process.errorStream))
            // Standard output is drained fully before error output is read, so the result holds
            // stdout lines first, then stderr lines.
            var line: String?
            while (successReader.readLine().also { line = it } != null) {
               resultLists.add(line!!)
            }
            while (errorReader.readLine().also { line = it } != null) {
                resultLists.add(line!!)
            }
            // After both streams end, the coroutine suspends one more second before cleanup.
            delay(1000)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            // Readers are closed and the process destroyed even when exec or reading fails; in
            // that case the lines gathered so far are returned.
            try {
                if (successReader != null) {
                    successReader.close()
                }
                if (errorReader != null) {
                    errorReader.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.let {
                it.destroy()
            }

        }
        return resultLists
    }

    /**
     * 构建 Ping 命令
     */
    fun buildPingCommand(ip: String): String {
        // backend.url: the local backend stand-in, for runs and tests: its host is pinged in
        // place of the one named.
        val host = System.getProperty("backend.url")?.let { java.net.URI(it).host } ?: ip
        // Four packets, one second apart, with a 64-byte payload; e.g. ip "example.org" with the
        // property unset gives "ping -c 4  -i 1  -s 64 example.org", whose double spaces exec's
        // whitespace splitting ignores.
        return "ping -c 4  -i 1  -s 64 $host"
    }
}
