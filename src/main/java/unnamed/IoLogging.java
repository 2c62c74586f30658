// For the bundled copy of okio's InputStreamSource: the served okio keeps this logger private in Okio__JvmOkioKt.
package unnamed;

import java.util.logging.Logger;

public final class IoLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
