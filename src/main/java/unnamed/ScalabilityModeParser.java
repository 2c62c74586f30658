// LiveKit's ScalabilityMode keeps its pattern (REGEX) private.
package unnamed;

import kotlin.text.Regex;

public final class ScalabilityModeParser {
    public static final Regex parser = new Regex("L(\\d)T(\\d)(h|_KEY|_KEY_SHIFT)?");

    private ScalabilityModeParser() {
    }
}
