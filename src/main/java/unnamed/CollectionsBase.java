package unnamed;

/**
 * The copy's base of the Kotlin standard library's mutable-collection helpers (the standard
 * library's CollectionsKt__MutableCollectionsJVMKt, which it keeps package-private); its one
 * subclass, ListAppender, calls nothing on it.
 */
public abstract class CollectionsBase {
}
