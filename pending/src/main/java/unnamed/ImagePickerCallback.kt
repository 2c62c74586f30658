/*
 * Two function-object callbacks hold the Compose state they reset and a CoroutineScope for the
 * slow work. The menu callback launches its handling but closes the dialog and clears the pending
 * value at once, without waiting for that coroutine. The picker callback clears the pending slot
 * first, so a cancelled pick still resets it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles a chosen menu option, then closes the dialog and clears the pending value. */
class MenuOptionCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
    private val pendingValue: MutableState<Any?>,
) : (MenuOption) -> Unit {
    override fun invoke(option: MenuOption) {
        scope.launch {
            handleMenuOption(context, option)
        }
        dialogVisible.value = false
        pendingValue.value = null
    }
}

/** Handles the picker result for the pending slot. */
class ImagePickerCallback(
    private val scope: CoroutineScope,
    private val pendingSlot: MutableState<String?>,
    private val context: Context,
    private val slotImageFile: MutableState<Any?>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // The slot is read before it is cleared; a null uri or a null slot then skips the import.
        val slot = pendingSlot.value
        pendingSlot.value = null
        if (uri != null && slot != null) {
            scope.launch {
                importPickedImage(context, uri, slot, slotImageFile)
            }
        }
    }
}
