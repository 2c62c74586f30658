/*
 * Builds a TestimonyPostDoc from the user's input, stores it under shareKey through the
 * repository, then posts a reward event whose message depends on the post category. Any failure
 * other than cancellation shows a connection error instead of a reward.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ShareContentAction(
    private val viewModel: AppViewModel,
    private val shareKey: String,
    private val anonymous: Boolean,
    private val displayName: String,
    private val type: PostCategory,
    private val content: String
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val repository = viewModel.repository2
            // The wall key becomes the post's userId, and for anonymous posts the shown name is
            // left empty.
            val wallKey = AppViewModel.getOrCreateWallKey(viewModel, anonymous)
            val shownName = if (anonymous) "" else displayName
            val typeName = type.name
            val text = content
            val currentTimeMillis = System.currentTimeMillis()
            val crisis = AppConstants.containsCrisisTerm(text)
            val post = TestimonyPostDoc(
                userId = wallKey,
                displayName = shownName,
                anonymous = anonymous,
                type = typeName,
                content = text,
                createdAt = currentTimeMillis,
                crisis = crisis
            )
            repository.addPost(shareKey, post)
            // This when is exhaustive over the three PostCategory values, so a new category needs
            // its own message here.
            val message = when (type) {
                PostCategory.TESTIMONY -> "Testimony shared 🎉"
                PostCategory.PRAYER -> "Prayer request shared 🙏"
                PostCategory.ANSWERED -> "Answer shared 💬"
            }
            val emoji = type.emoji
            // Reached only when addPost returned without throwing.
            viewModel.messages(RewardEvent(8, message, emoji, false, 17))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
            viewModel.showError("Couldn't share that. Check your connection and try again.")
        }
    }
}
