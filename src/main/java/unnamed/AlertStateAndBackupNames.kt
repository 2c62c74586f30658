// Names some pieces call, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/** The SOS alert's phases as CountdownJob names them: the countdown, the sending phase, the result. */
object AlertState {
    fun Countdown(seconds: Int): SosPhase = unnamed.Countdown(seconds)
    val FullScreenPhase: SosPhase get() = SosSending
    fun Done(outcome: TimerPhase, lat: Double?, lng: Double?): SosPhase = unnamed.Done(outcome, lat, lng)
}

/** The AES key of the backup keys (BackupCrypto.writeBackup seals with it too). */
val BackupKeys.encryptionKey: ByteArray get() = key

/** The backup file's header (BackupCrypto.writeBackup writes it first too). */
val CloudBackup.ALVALIO_HEADER: ByteArray get() = HEADER_BYTES

/** loadTemperatures for a caller that holds its callback and granted-set state untyped (ContextLaunchLambda). */
@Suppress("UNCHECKED_CAST")
suspend fun loadTemperatures(context: Context, onLoaded: (Any?, Any?) -> Any?, grantedState: MutableState<*>) =
    loadTemperatures(context, { readings: List<TemperatureReading>, points: List<Pair<String, Double>> -> onLoaded(readings, points); Unit },
        grantedState as MutableState<Set<String>?>)

/** BackupSaveJob's name for writing the backup file sealed with the recovery code. */
suspend fun CloudBackup.writeBackup(context: Context, uri: Uri, password: String?): Result<Unit> =
    writeBackupFile(context, uri, password)
