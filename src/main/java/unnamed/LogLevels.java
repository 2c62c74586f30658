package unnamed;

/** The int-stored enum helpers under the name some callers use; they are StringFormats's. */
public final class LogLevels extends StringFormats {

    private LogLevels() {
    }
}
