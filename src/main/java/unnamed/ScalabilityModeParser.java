// LiveKit's ScalabilityMode keeps its pattern (REGEX) private: written from the copy's callers
// (VideoEncodingLayers matches a scalability mode whole against it, as parseFromString does).
package unnamed;

import kotlin.text.Regex;

public final class ScalabilityModeParser {
    public static final Regex parser = new Regex("L(\\d)T(\\d)(h|_KEY|_KEY_SHIFT)?");

    private ScalabilityModeParser() {
    }
}
