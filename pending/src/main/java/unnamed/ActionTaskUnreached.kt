// ActionTask's kinds, all of them; no caller constructs an ActionTask of this shape (ImageAnalysisUseCase builds a different one, from a surface, size and format), and their lines name a class no file declares (BackupStateUpdater, ReadinessStateUpdater) or call as X.run what stands only as a class or a top-level function (BackupRunner, BackupToggleJob, SaveImageToPhotos, AppViewModelInitJob). They stand here apart from ActionTask.kt because they can't compile.
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionTaskUnreached(
    private val context: android.content.Context,
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (state.value != null) AccountVault.signOut(context)
                else {
                    resultState.value = true
                    scope.launch { BackupStateUpdater.run(context, state, resultState) }
                }
            }
            1 -> {
                val code = CloudBackup.getCode(context)
                if (code != null) {
                    scope.launch { BackupRunner.run(context, code, state) }
                } else {
                    // 15 bytes is 120 bits, a multiple of 5, so Base32 gives exactly 24 characters
                    // with no padding.
                    val c = ByteArray(15).also { BackupCrypto.random.nextBytes(it) }
                    resultState.value = BackupCrypto.encodeBase32(c)
                }
            }
            2 -> {
                state.value = false
                scope.launch { BackupToggleJob.run(context, resultState) }
            }
            3 -> {
                // state must hold a Boolean here. Setting it to true before launching makes a
                // repeat call do nothing while it stays true.
                if (!(state.value as Boolean)) {
                    state.value = true
                    scope.launch { ReadinessStateUpdater.run(context, resultState, state) }
                }
            }
            4 -> {
                val bmp = state.value as android.graphics.Bitmap?
                if (bmp != null) scope.launch { SaveImageToPhotos.run(context, bmp, resultState) }
            }
            else -> {
                if (!(state.value as Boolean)) scope.launch { AppViewModelInitJob.run(context, state, resultState) }
            }
        }
    }
}
