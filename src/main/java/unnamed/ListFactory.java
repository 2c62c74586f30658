package unnamed;

/** The collection helpers under the name some callers use; they are ListUtils's. */
public final class ListFactory extends ListUtils {

    private ListFactory() {
    }
}
