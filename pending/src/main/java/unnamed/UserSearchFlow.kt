package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Re-emits the stored user document for [query] from the view model's repository. */
internal suspend fun FlowCollector<Any?>.searchUsers(
    model: AppViewModel,
    query: String
) {
    // Emits every value the observed document flow produces and returns only when that flow
    // completes.
    emitAll(
        model.repository.observeDocument(
            "users",
            query,
            PublicUserDoc::class.java
        )
    )
}

/** On failure, emits a single fallback page built by the repository. */
internal suspend fun FlowCollector<SessionData>.emitNotesFailure(
    repository: NotesRepository,
    error: Throwable
) {
    error.message
    // The error is not passed on. The fallback page is loaded with a null argument.
    emit(SessionData(repository.source.load(null), null, null))
}
