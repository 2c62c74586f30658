// ContextTimeoutCoroutine.kt's private function, which nothing calls (ContextTimeoutCoroutine is constructed only in SettingToggleUnreached.kt and DispatchLambdaUnreached.kt) and which names Content and Language, which no file declares;: it can't compile.
package unnamed

import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun contextTimeoutCoroutine(ctx: Context) {
    // The result is discarded; the listing is abandoned after 15 seconds.
    withTimeoutOrNull(15_000) {
        Content.list(ctx, Language.EN)
    }
}
