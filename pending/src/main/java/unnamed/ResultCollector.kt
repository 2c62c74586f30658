package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads a partner snapshot for every non-null value it collects.
 */
object ResultCollector : FlowCollector<Pair<Prompt, Int>?> {
    override suspend fun emit(value: Pair<Prompt, Int>?) {
        // Null values are ignored; the value itself is never uploaded.
        if (value != null) {
            PartnerRepository.uploadSnapshot()
        }
    }
}
