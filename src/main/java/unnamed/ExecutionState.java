package unnamed;

/**
 * Firestore's document, which the copy's query filters match against (the library is not served
 * here): AbstractCatalog names the type alone, so it declares no members.
 */
public final class ExecutionState {
}
