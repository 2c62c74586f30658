package unnamed;

/** The number helpers under the name some callers use; they are MathUtils's. */
public final class FloatUtils extends MathUtils {

    private FloatUtils() {
    }
}
