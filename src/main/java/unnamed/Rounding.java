package unnamed;

/** The number helpers under the name some callers use; they are MathUtils's. */
public final class Rounding extends MathUtils {

    private Rounding() {
    }
}
