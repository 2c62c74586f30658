/*
 * Starts an import for each non-null picked URI: passes true to writeFlag with isSaving, clears
 * errorMessage, then launches an ImportFileTask in scope with the URI, context and shared UI
 * states; a null URI changes nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoPickHandler(val formState: MutableState<ImportKind>, val scope: CoroutineScope, val isSaving: MutableState<Boolean>, val errorMessage: MutableState<String>, val context: Context, val photoUri: MutableState<Uri?>, val uploadFlag: MutableState<Boolean>, val showDialog: MutableState<Boolean>, val lastUri: MutableState<Uri?>) : Function1<Uri?,Unit> {
    public override fun invoke(uri: Uri?) {
        if (uri != null) {
            // Read once here, so later formState changes do not affect this import.
            val kind = formState.value;
            writeFlag(isSaving, true);
            errorMessage.value = "";
            val task = ImportFileTask(uri, kind, context, null, isSaving, photoUri, uploadFlag, showDialog, errorMessage, lastUri);
            scope.launch(block = task);
        }
        return;
    }
}
