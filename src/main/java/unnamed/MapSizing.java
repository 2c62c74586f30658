package unnamed;

/** The map helpers under the name some callers use; they are MapUtils's. */
public final class MapSizing extends MapUtils {

    private MapSizing() {
    }
}
