package unnamed;

/** The map helpers under the name some callers use; they are MapUtils's. */
public final class MapFactory extends MapUtils {

    private MapFactory() {
    }
}
