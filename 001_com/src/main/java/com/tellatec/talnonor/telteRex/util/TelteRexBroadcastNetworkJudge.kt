/*
 * Decides whether playback should fall back to local by repeatedly probing the download speed of
 * the active network. keepInspecting calls probeActiveNetwork every 8 seconds, which checks
 * connectivity and validation before inspectProbe runs three timed downloads through
 * measureRealtimeDownlinkKbps. Each resulting snapshot is stored in one shared atomic reference
 * and also passed to a callback. evaluate turns a snapshot into a Decision, and picks local
 * playback unless the snapshot is ACCEPTED and no older than 20 seconds. Until the first probe
 * finishes, the stored snapshot has timestamp 0, so evaluateLatest picks local playback.
 */
package com.tellatec.talnonor.telteRex.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import com.tellatec.banxue.hook.OkHttpUrlFactory
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object TelteRexBroadcastNetworkJudge {

    enum class NetworkStage {
        UNKNOWN,
        UNAVAILABLE,
        POOR,
        ACCEPTED
    }

    data class NetworkSnapshot(
        val stage: NetworkStage,
        val speedKbps: Int,
        val lossPercent: Int,
        val sampleCount: Int,
        val successCount: Int,
        val timestampMs: Long,
        val reason: String
    ) {
        companion object {
            /**
             * Timestamp 0 makes evaluate treat this snapshot as stale, whatever its stage.
             */
            fun initial(): NetworkSnapshot = NetworkSnapshot(
                stage = NetworkStage.UNKNOWN,
                speedKbps = 0,
                lossPercent = 100,
                sampleCount = 0,
                successCount = 0,
                timestampMs = 0L,
                reason = "network probe not ready"
            )
        }
    }

    data class Decision(
        val shouldUseLocalPlayback: Boolean,
        val reason: String
    )

    data class ProbeResult(
        val kbps: Int,
        val bytes: Int,
        val elapsedMs: Long
    )

    /**
     * Written by keepInspecting and read from any thread through latestSnapshot, so the whole
     * snapshot is swapped in one step.
     */
    private val latestSnapshotRef = AtomicReference(NetworkSnapshot.initial())

    fun latestSnapshot(): NetworkSnapshot {
        return latestSnapshotRef.get()
    }

    fun evaluateLatest(): Decision {
        return evaluate(latestSnapshot())
    }

    fun unavailableSnapshot(reason: String): NetworkSnapshot {
        // Uses sampleCount 3 and successCount 0, so a failed precondition has the same shape as a
        // probe in which all three samples failed.
        return NetworkSnapshot(
            stage = NetworkStage.UNAVAILABLE,
            speedKbps = 0,
            lossPercent = 100,
            sampleCount = 3,
            successCount = 0,
            timestampMs = System.currentTimeMillis(),
            reason = reason
        )
    }

    fun evaluate(snapshot: NetworkSnapshot): Decision {
        val now = System.currentTimeMillis()
        // Snapshots older than 20 seconds are not trusted.
        if (snapshot.timestampMs <= 0L || now - snapshot.timestampMs > 20_000L) {
            return Decision(
                shouldUseLocalPlayback = true,
                reason = "network probe stale: ${now - snapshot.timestampMs}ms, last=${snapshot.reason}"
            )
        }
        // Only ACCEPTED keeps network playback; every other stage chooses local playback.
        return when (snapshot.stage) {
            NetworkStage.ACCEPTED -> Decision(false, snapshot.reason)
            NetworkStage.POOR,
            NetworkStage.UNAVAILABLE,
            NetworkStage.UNKNOWN -> Decision(true, snapshot.reason)
        }
    }

    suspend fun probeActiveNetwork(context: Context): NetworkSnapshot {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return unavailableSnapshot("connectivity manager unavailable")

        val network = connectivityManager.activeNetwork
            ?: return unavailableSnapshot("active network missing")

        val capabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return unavailableSnapshot("network capabilities missing")

        // A network that is connected but not validated gets no speed test and is reported as
        // UNAVAILABLE at once.
        val hasValidatedNetwork = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (!hasValidatedNetwork) {
            return unavailableSnapshot("network not validated")
        }

        return inspectProbe(network)
    }

    private suspend fun inspectProbe(network: Network): NetworkSnapshot {
        val samples = mutableListOf<ProbeResult?>()
        // Samples run one after another, each cut off at 1.5 seconds, so a full probe takes up to
        // about 4.5 seconds. A timeout adds null, which counts as a lost sample.
        repeat(3) {
            samples += withTimeoutOrNull(1_500L) { measureRealtimeDownlinkKbps(network) }
        }
        val successSamples = samples.filterNotNull()
        val successCount = successSamples.size
        // Integer division: 2 successes give 33, 1 gives 66 and 0 gives 100. One lost sample can
        // still be ACCEPTED, while two lost samples always give POOR.
        val lossPercent = (3 - successCount) * 100 / 3
        val speedKbps = averageKbps(successSamples)
        val stage = when {
            successCount == 0 -> NetworkStage.UNAVAILABLE
            lossPercent >= 50 -> NetworkStage.POOR
            // Threshold in kilobits per second, applied to the speed pooled over all successful
            // samples.
            speedKbps < 1_200 -> NetworkStage.POOR
            else -> NetworkStage.ACCEPTED
        }
        return NetworkSnapshot(
            stage = stage,
            speedKbps = speedKbps,
            lossPercent = lossPercent,
            sampleCount = 3,
            successCount = successCount,
            timestampMs = System.currentTimeMillis(),
            reason = "probe stage=$stage, speed=${speedKbps}kbps, loss=${lossPercent}%, success=$successCount/3"
        )
    }

    suspend fun keepInspecting(
        context: Context,
        onSnapshot: (NetworkSnapshot) -> Unit
    ) {
        while (true) {
            val snapshot = try {
                probeActiveNetwork(context)
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                unavailableSnapshot("network probe error: ${throwable.message}")
            }
            // The snapshot is stored before the callback runs, so evaluateLatest inside the
            // callback already sees it.
            latestSnapshotRef.set(snapshot)
            onSnapshot(snapshot)
            delay(8_000L)
        }
    }

    private fun averageKbps(samples: List<ProbeResult>): Int {
        if (samples.isEmpty()) {
            return 0
        }
        // Pools bytes and time rather than averaging per-sample rates, so longer samples weigh
        // more. Bytes times 8 divided by milliseconds gives kilobits per second: 12288 bytes over
        // 80 ms gives 98304 / 80 = 1228 kbps, which passes the 1200 threshold.
        val totalBytes = samples.sumOf { it.bytes.toLong() }
        val totalElapsed = samples.sumOf { it.elapsedMs }.coerceAtLeast(1L)
        return (totalBytes * 8L / totalElapsed).toInt()
    }

    // Reads up to 16 KB and measures throughput from the first received bytes, stopping after one second.
    private suspend fun measureRealtimeDownlinkKbps(network: Network?): ProbeResult? = withContext(Dispatchers.IO) {
        runCatching {
            // The elapsed-time query parameter makes each URL different, and together with the
            // no-cache settings this keeps a cached reply from being counted as download speed.
            val url = URL("https://www.baidu.com/?network_probe=${SystemClock.elapsedRealtime()}")
            val connection = (network?.openConnection(url)
                ?: OkHttpUrlFactory.createOkHttpUrlConnectionSafely(url.openConnection())) as HttpURLConnection
            connection.connectTimeout = 800
            connection.readTimeout = 1_000
            connection.useCaches = false
            connection.setRequestProperty("Cache-Control", "no-cache")
            // Identity encoding asks for an uncompressed body, so the counted bytes match what was
            // transferred. The Range header asks for only the first 16384 bytes.
            connection.setRequestProperty("Accept-Encoding", "identity")
            connection.setRequestProperty("Range", "bytes=0-16383")
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            try {
                connection.inputStream.use { input ->
                    val buffer = ByteArray(4096)
                    var bytesRead = 0
                    var total = 0
                    var start = 0L
                    var firstChunkBytes = 0
                    while (total < 16_384) {
                        val read = input.read(buffer, 0, minOf(buffer.size, 16_384 - total))
                        if (read <= 0) {
                            break
                        }
                        // The clock starts at the first received bytes, so connect and
                        // wait-for-first-byte time never count toward speed. The first chunk
                        // arrived before the clock started, so its bytes are left out too.
                        if (start == 0L) {
                            start = SystemClock.elapsedRealtime()
                            firstChunkBytes = read
                        }
                        bytesRead = read
                        total += bytesRead
                        if (SystemClock.elapsedRealtime() - start >= 1_000L) {
                            break
                        }
                    }
                    // Example: four 4096-byte reads give total 16384, firstChunkBytes 4096 and
                    // measuredBytes 12288. If only a single chunk arrives, measuredBytes is 0 and
                    // the sample counts as failed.
                    val measuredBytes = total - firstChunkBytes
                    if (measuredBytes <= 0 || start == 0L) {
                        return@use null
                    }
                    // The clamp to at least 1 ms prevents a division by zero when the reads finish
                    // within the same millisecond.
                    val elapsedMs = (SystemClock.elapsedRealtime() - start).coerceAtLeast(1L)
                    ProbeResult(
                        kbps = ((measuredBytes * 8L) / elapsedMs).toInt(),
                        bytes = measuredBytes,
                        elapsedMs = elapsedMs
                    )
                }
            } finally {
                // Runs on both success and failure. Any exception from the request ends as null
                // through getOrNull and counts as a lost sample.
                connection.disconnect()
            }
        }.getOrNull()
    }
}
