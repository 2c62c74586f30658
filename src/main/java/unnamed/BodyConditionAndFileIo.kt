package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

// Names (A..L) that callers use for classes standing in the files under other names.

/** A body condition the Body & energy screen tailors tips to; id is what BODY_CONDITIONS stores. */
enum class Condition(@JvmField val id: String, @JvmField val emoji: String, @JvmField val title: String) {
    CHRONIC_PAIN("chronic_pain", "🩹", "Chronic pain or fatigue"),
    MENOPAUSE("menopause", "🌡️", "Menopause"),
    THYROID("thyroid", "🦋", "Thyroid condition"),
    ARTHRITIS("arthritis", "🦴", "Arthritis");

    val label: String get() = title
}

/** The kind of file brought in from another app. */
enum class ImportKind { PERIODS, JOURNAL, BABY }

/** Small file helpers over kotlin.io. */
object FileIo {
    fun read(file: File): String = file.readText()
    fun readBytes(file: File): ByteArray = file.readBytes()
    fun write(file: File, text: String) = file.writeText(text)
    fun write(file: File, bytes: ByteArray) = file.writeBytes(bytes)
    fun writeText(file: File, text: String) = file.writeText(text)
    fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)

    /** Deletes everything inside dir, keeping dir. */
    fun clearDirectory(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Leaves dir existing and empty. */
    fun ensureDirectory(dir: File) {
        clearDirectory(dir)
        dir.mkdirs()
    }
}

/**
 * The catch handler of the app's snapshot flows: an upstream failure ends the flow and is logged
 * with the flow's number, so one failing listener does not crash its collector.
 */
class FlowErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val flowId: Int?,
    private val owner: Any? = null,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        Log.w("FlowErrorHandler", "flow ${flowId ?: owner?.javaClass?.simpleName} failed", error)
    }
}
