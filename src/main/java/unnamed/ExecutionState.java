package unnamed;

/**
 * Firestore's document, which the copy's query filters match against (the library is not served
 * here), written from the copy's callers: AbstractCatalog names the type alone, so it declares no
 * members yet.
 */
public final class ExecutionState {
}
