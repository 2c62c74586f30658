package unnamed

import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun contextTimeoutCoroutine(ctx: Context) {
    // The result is discarded; the listing is abandoned after 15 seconds.
    withTimeoutOrNull(15_000) {
        Content.list(ctx, Language.EN)
    }
}
