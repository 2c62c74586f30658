/*
 * Imports a skin by running a CopySkinTask block on the IO dispatcher. Only if that block returns
 * true does it reload the stored skins, build a DiaryEntry for skinName and save the result of
 * SkinConcernFilter.excludeEntries. The loading state is then cleared.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkinImportAction(
    private val context: Context,
    private val skinName: String,
    private val skinInfo: DiaryEntry?,
    private val slot: Int?,
    private val file: File,
    private val loading: MutableState<Boolean>
) {
    suspend fun run() {
        val ok = withContext(Dispatchers.IO, CopySkinTask(context, file, skinName, null))
        if (ok) {
            val skins = SkinStorage.loadSkins(context)
            // The tags come from skinInfo when it is present and are otherwise empty; slot may
            // stay null.
            val entry = DiaryEntry(skinName, SpacerHelper.fileName("skin_", skinName, ".jpg"), skinInfo?.tags ?: emptySet(), slot)
            SkinStorage.saveSkins(context, SkinConcernFilter.excludeEntries(skins, entry))
        }
        // This runs after both success and failure, but not if the copy or a storage call throws.
        loading.value = false
    }
}
