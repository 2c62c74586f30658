// Names and small helpers that ChangePasswordTask, BitmapLoader, BackupController, ShareSnapshotProducer and their neighbours call.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.coroutineScope

/** Loads the image at [url] for RemoteImage: from the memory cache, else the trainer-img file cache, else the network. */
fun loadFileBitmap(context: Context, url: String): Bitmap? {
    (ImageUtils.CACHE_LIMIT.get(url) as Bitmap?)?.let { return it }
    val file = File(File(context.cacheDir, "trainer-img").apply { mkdirs() }, Integer.toHexString(url.hashCode()))
    if (!file.isFile) {
        val bytes = runCatching { ImageUtils.downloadImage(url) }.getOrNull() ?: return null
        runCatching { ImageUtils.writeFileAtomically(file, bytes) }
        ImageUtils.trimCache(context.applicationContext)
        if (!file.isFile) return null
    }
    val bitmap = ImageUtils.decodeSampledBitmap(file) ?: return null
    ImageUtils.CACHE_LIMIT.put(url, bitmap)
    return bitmap
}

/** The story speaker's job: plays [text] as the stories voice's recording (RecordingLoader), which marks the controller idle. */
suspend fun runBackupTask(controller: BackupController, text: String) = coroutineScope {
    RecordingLoader(controller, text).load(this)
}

/** Health Connect's temperatures as SkinTemperatureRepository reads them. */
val androidx.health.connect.client.units.Temperature.celsius: Double get() = inCelsius
val androidx.health.connect.client.units.TemperatureDelta.celsius: Double get() = inCelsius
val androidx.health.connect.client.records.SkinTemperatureRecord.Delta.temperatureDelta: androidx.health.connect.client.units.TemperatureDelta get() = delta
val TemperatureReading.fahrenheit: Double get() = temp

/** Links this device to the account with username and password (SubmitRequestAction's request). */
internal suspend fun AccountVault.sendRequest(context: Context, username: String, password: String): Result<Unit> = linkAccount(context, username, password)

/**
 * Merges a restored step backup (RESTORED_STEPS) into UNCOUNTED_STEPS when it is signed with this
 * install's step key, as CloudBackup signs it (RestoreStepsBackup); the backup entry is dropped either way.
 */
suspend fun com.alvalio.app.data.AppViewModel.processPendingSteps() {
    dataStore.edit(RestoreStepsBackup(null, this, StepTrustHelper.KIND_ONE.getStoredKey(getApplication<android.app.Application>()) ?: ""))
}

/** The card's exercise image follows the user's gender, as on the program screens. */
val UserProfile.imageVariant: Gender get() = gender

fun androidx.compose.ui.Modifier.clipRounded(radius: Int): androidx.compose.ui.Modifier = clipRounded(radius.toFloat())

/** A program's progress bar takes the program accent, as on the program screens. */
object ProgramProgressBar {
    val style: androidx.compose.ui.graphics.Color @androidx.compose.runtime.Composable get() = programAccent()
}

/** A finished Scripture Duel as its share card shows it. */
typealias DuelResult = DuelShare
val DuelShare.isTie: Boolean get() = tied

/** Writes [bitmap] as a PNG under cache/share for a FileProvider share; null when it can't be written. */
fun saveBitmapToCache(context: Context, bitmap: Bitmap): File? = try {
    val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "share_" + System.currentTimeMillis() + ".png")
    java.io.FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    file
} catch (_: Throwable) {
    null
}

/** The music state as the playback service's notification reads it (queue size and position in it). */
val PlayerState2.queue: Int get() = queueSize
val PlayerState2.index: Int get() = currentIndex

/** Fades the session ambience out over [fadeMs] before playback ends (as FadeOutVolumeTask does with start(fadeMs)). */
fun VolumeController.vibrate(fadeMs: Long) = start(fadeMs)

/** A server reply as the account and family-share calls read it. */
val HttpResponse2.statusCode: Int get() = code
fun HttpResponse2.errorMessage(): String = errorText()

/** The baby log as the family-share removal reads and edits it (BabyLogRepository). */
suspend fun ShareSession.loadSnapshot(context: Context): BabyState = BabyLogRepository.loadSnapshot(context)
suspend fun ShareSession.applyEdit(context: Context, force: Boolean, edit: (BabyState) -> (BabyState) -> BabyState) =
    BabyLogRepository.updateSnapshot(context, force) { edit(it)(it) }

/** Baby [babyId]'s share with a family, if it is shared. */
fun BabyState.findBaby(babyId: String): SyncLink? = shares.firstOrNull { it.babyId == babyId }

/** The share's family code as stored (encrypted). */
val SyncLink.ciphertext: String get() = keyText
val FamilyKeys.first: String get() = familyId
val FamilyKeys.second: String get() = authToken

/** Edits of the shared baby log. */
object SaveAction {
    /** Drops baby [babyId]'s share and the ops still queued for its family. */
    @Suppress("UNUSED_PARAMETER")
    fun Remove(babyId: String, share: SyncLink): (BabyState) -> BabyState = ShareOffEdit(share, 0)
}

/** A failed operation with the message for the user (account, stake, checkout and sign-in results). */
open class ErrorResult(@JvmField val message: String)

/** AccountSignIn's name for its failed result. */
fun AlvaLioAccount.ErrorResult(message: String): ErrorResult = AccountError(message)
private typealias AccountError = ErrorResult

/** The account credentials derived from username and password (AlvaLioAccount.deriveKeys). */
fun deriveCredentials(username: String, password: String): BackupMetadata = AlvaLioAccount.deriveKeys(username, password)

/** The reset's key derivation, run as the compiled step SuspendPairLambda (AppAccount.deriveKeys) that it names. */
@Suppress("UNCHECKED_CAST")
fun DeriveCredentials(username: String, password: String, continuation: Nothing?): suspend () -> BackupMetadata =
    { coroutineScope(SuspendPairLambda(username, password, continuation) as suspend kotlinx.coroutines.CoroutineScope.() -> BackupMetadata) }

/** The key that wraps the account's backup code, and the password the server signs in with. */
val BackupMetadata.key: ByteArray get() = wrapKey
val BackupMetadata.serverPassword: String get() = authPassword

val HttpResponse2.ok: Boolean get() = isOk
val HttpResponse2.bodyText: String get() = bodyText()
fun HttpResponse2.isSuccessful(): Boolean = isOk

/** What an account reset ends with: an ErrorResult, or what AccountVault.restoreAccount gives. */
typealias RestoreResult = OperationResult

/** Signed in; the server holds no account code to load on this phone. */
object AccountSignedIn
