package unnamed;

/** The collection helpers under the name some callers use; they are ListUtils's. */
public final class CollectionsJVM extends ListUtils {

    private CollectionsJVM() {
    }
}
