/*
 * Creates a reading group for the owner and, if that succeeds, clears the learning flag and
 * navigates to the new group's route.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

/** 创建一起读小组，成功后关闭状态并跳转 */
internal suspend fun LoadReadingTogether(
    viewModel: AppViewModel,
    ownerName: String,
    navigate: (String) -> Unit,
    learning: MutableState<Boolean>,
) {
    // A null id returns at once and leaves learning and navigation untouched; an id of abc
    // navigates to reading_together/abc.
    val id = viewModel.createGroup(ownerName) ?: return
    learning.value = false
    navigate("reading_together/$id")
}
