/*
 * Maps a numeric actionId to one view-model operation on the item identified by key, so one class
 * can serve as several no-argument callbacks. Ids 0 to 3 call shareInvite or sendReply directly.
 * Id 4 launches a report submission after several guards. Id 5 opens or closes a post's comments
 * by cancelling and restarting the jobs held in syncJob4 and syncJob, and any other id launches
 * ValueUpdateCoroutine. The messageState flow and those two job fields are shared with the rest of
 * the view model.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * actionId picks the branch in invoke, and key is passed to whichever operation that branch calls.
 */
class ViewModelActions2(
    private val viewModel: AppViewModel,
    val key: String,
    private val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            // Ids 0 and 2 differ only in the boolean passed to shareInvite.
            0 -> viewModel.shareInvite(key, true)

            1 -> viewModel.sendReply(key)

            2 -> viewModel.shareInvite(key, false)

            3 -> viewModel.sendReply(key)

            4 -> {
                // Id 4 acts only when isRestricted returns false, the stored uid is not blank, and
                // some pair in posts has key as its first element; otherwise nothing happens.
                val uiState = viewModel.isRestricted()
                if (!uiState) {
                    val firebaseUid = (viewModel.uiState.value.firebaseUid)
                    if (!firebaseUid.isBlank()) {
                        val firstNotNullOfOrNull = viewModel.messageState.value.posts.any { it.first == key }
                        if (firstNotNullOfOrNull) {
                            // Membership in prayingIds is read before the launch, so
                            // SubmitReportAction receives the value seen at the moment of the
                            // call.
                            val listOf = viewModel.messageState.value.prayingIds.contains(key)
                            ViewModelUtils.getViewModelScope(viewModel)
                                .launch {
                                    SubmitReportAction(viewModel, key, firebaseUid, listOf).invoke()
                                }
                        }
                    }
                }
            }

            5 -> {
                val mutableStateFlow = viewModel.messageState
                // Invoking with the post that is already open closes it: openPostId becomes empty
                // and comments are cleared, after both jobs are cancelled.
                if (mutableStateFlow.value.openPostId == key) {
                    viewModel.syncJob4?.cancel()
                    viewModel.syncJob?.cancel()
                    mutableStateFlow.update {
                        it.copy(
                            openPostId = "",
                            comments = emptyList()
                        )
                    }
                } else {
                    // Opening a different post cancels the jobs started for the previous one, then
                    // resets comments and myCommentIds and sets commentsLoading before the new
                    // load is launched.
                    viewModel.syncJob4?.cancel()
                    viewModel.syncJob?.cancel()
                    mutableStateFlow.update {
                        it.copy(
                            openPostId = key,
                            commentsLoading = true,
                            comments = emptyList(),
                            myCommentIds = emptySet()
                        )
                    }
                    // The new jobs are kept in syncJob4 and syncJob so the next id-5 call can
                    // cancel them.
                    viewModel.syncJob4 =
                        ViewModelUtils.getViewModelScope(viewModel)
                            .launch {
                                LoadPostComments(viewModel, key).invoke()
                            }
                    val uid = (viewModel.uiState.value.firebaseUid)
                    // The owner observer starts only when the uid is not blank; otherwise syncJob
                    // keeps the job cancelled above, or null.
                    if (!uid.isBlank()) {
                        viewModel.syncJob =
                            ViewModelUtils.getViewModelScope(viewModel)
                                .launch {
                                    CommentOwnerObserver(viewModel, uid, key).invoke()
                                }
                    }
                }
            }

            else -> {
                // Every actionId outside 0 to 5 ends up here.
                ViewModelUtils.getViewModelScope(viewModel)
                    .launch {
                        ValueUpdateCoroutine(viewModel, key).invoke()
                    }
            }
        }
    }
}
