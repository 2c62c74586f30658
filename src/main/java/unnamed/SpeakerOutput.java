package unnamed;

// For the bundled copy of the audio device switcher library (LiveKit's audio routing).

import kotlin.jvm.internal.Intrinsics;

/**
 * Every instance carries the fixed name "Speakerphone".
 */
public final class SpeakerOutput extends CallResult {

    public final String name;

    public SpeakerOutput() {
        name = "Speakerphone";
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Equality depends only on name, so any two instances are equal and share one hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeakerOutput)) {
            return false;
        }
        return Intrinsics.areEqual(name, ((SpeakerOutput) o).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
