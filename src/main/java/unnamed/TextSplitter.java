package unnamed;

/** The string helpers under the name some callers use; they are StringUtils's. */
public final class TextSplitter extends StringUtils {

    private TextSplitter() {
    }
}
