package unnamed;

/** The string helpers under the name some callers use; they are StringUtils's. */
public final class TextChecks extends StringUtils {

    private TextChecks() {
    }
}
