// The calm check's pulse reader: the back camera with its flash on, a per-frame redness sample, and the heart rate and variability worked out from 30 s of samples.
package unnamed

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Hands onSample each frame's mean red level and whether a fingertip covers the lens: a frame lit
 * through a fingertip by the flash is red throughout, so its red stands far above its green.
 */
class PulseAnalyzer(private val onSample: (Double, Boolean) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        try {
            // YUV_420_888: plane 0 is Y, plane 1 U (Cb), plane 2 V (Cr); every 4th pixel is enough for a mean.
            val y = planeMean(image.planes[0])
            val u = planeMean(image.planes[1]) - 128.0
            val v = planeMean(image.planes[2]) - 128.0
            val red = y + 1.402 * v
            val green = y - 0.344 * u - 0.714 * v
            onSample(red, red > 100.0 && red > 2 * green)
        } finally {
            image.close()
        }
    }

    private fun planeMean(plane: ImageProxy.PlaneProxy): Double {
        val buffer = plane.buffer
        var sum = 0L
        var count = 0
        var i = 0
        while (i < buffer.limit()) {
            sum += buffer.get(i).toInt() and 0xFF
            count++
            i += 4
        }
        return if (count == 0) 0.0 else sum.toDouble() / count
    }
}

/** The back camera bound to a lifecycle with the flash lit, feeding an analyzer; unbind() releases it. */
class PulseCamera private constructor(private val context: Context, private val analysis: ImageAnalysis) {
    private val executor = Executors.newSingleThreadExecutor()

    fun unbind() {
        ProcessCameraProvider.getInstance(context).addListener({
            runCatching { ProcessCameraProvider.getInstance(context).get().unbind(analysis) }
            executor.shutdown()
        }, ContextCompat.getMainExecutor(context))
    }

    companion object {
        /** Binds the back camera for analyzer and turns the flash on; a failure is told to onError. */
        fun bind(context: Context, owner: LifecycleOwner, analyzer: ImageAnalysis.Analyzer, onError: (String) -> Unit): PulseCamera {
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            val pulse = PulseCamera(context, analysis)
            analysis.setAnalyzer(pulse.executor, analyzer)
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                try {
                    future.get().bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
                        .cameraControl.enableTorch(true)
                } catch (e: Exception) {
                    onError(e.message ?: e.toString())
                }
            }, ContextCompat.getMainExecutor(context))
            return pulse
        }
    }
}

/**
 * The heart rate and variability in 30 s of redness samples (taken at an even frame rate): the
 * samples less their 1 s moving mean, a beat at each peak at least 1/3 s after the last, the rate
 * from the mean beat interval and the variability as the root mean square of successive interval
 * differences (ms). Stored with stage and label, now.
 */
fun estimateCalmReading(samples: List<Double>, stage: String, label: String): CalmReading {
    val frameMs = 30_000.0 / samples.size.coerceAtLeast(1)
    val half = (500.0 / frameMs).roundToInt().coerceAtLeast(1)
    val detrended = samples.indices.map { i ->
        val from = (i - half).coerceAtLeast(0)
        val to = (i + half).coerceAtMost(samples.size - 1)
        samples[i] - samples.subList(from, to + 1).average()
    }
    val minGap = (333.0 / frameMs).roundToInt().coerceAtLeast(1)
    val peaks = ArrayList<Int>()
    for (i in 1 until detrended.size - 1) {
        val isPeak = detrended[i] > 0 && detrended[i] >= detrended[i - 1] && detrended[i] > detrended[i + 1]
        if (isPeak && (peaks.isEmpty() || i - peaks.last() >= minGap)) peaks.add(i)
    }
    val intervals = peaks.zipWithNext { a, b -> (b - a) * frameMs }
    val bpm = if (intervals.isEmpty()) 0 else (60_000.0 / intervals.average()).roundToInt()
    val diffs = intervals.zipWithNext { a, b -> (b - a) * (b - a) }
    val variability = if (diffs.isEmpty()) 0 else sqrt(diffs.average()).roundToInt()
    return CalmReading(bpm, variability, System.currentTimeMillis(), stage, label)
}
