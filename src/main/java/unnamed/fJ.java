package unnamed;

/** The collection helpers under the name some callers use: ListUtils's. */
public final class fJ extends ListUtils {

    private fJ() {
    }
}
