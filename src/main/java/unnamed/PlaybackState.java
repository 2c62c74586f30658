/*
 * Immutable playback settings: a playing flag, a narrator, a volume, a duration and whether it is
 * meant for a baby. copy builds a changed instance from a bit mask, and equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

public final class PlaybackState {
    public final Narrator sound;
    public final long duration;
    public final float volume;
    public final boolean playing;
    public final boolean forBaby;

    /**
     * The constructor takes playing first and forBaby last, which is a different order from the
     * fields.
     */
    public PlaybackState(boolean playing, Narrator sound, float volume, long duration, boolean forBaby) {
        this.playing = playing;
        this.sound = sound;
        this.volume = volume;
        this.duration = duration;
        this.forBaby = forBaby;
    }

    // A set bit in mask keeps the source's value; a clear bit takes the argument or the default.
    public static PlaybackState copy(PlaybackState playbackState, Narrator narrator, float volume, int mask) {
        // Example: mask 9 keeps playing and duration and takes the narrator and volume arguments.
        // Mask 0 gives playing false and duration 0. forBaby is always carried over.
        return new PlaybackState(
            (mask & 1) != 0 ? playbackState.playing : false,
            (mask & 2) != 0 ? playbackState.sound : narrator,
            (mask & 4) != 0 ? playbackState.volume : volume,
            (mask & 8) != 0 ? playbackState.duration : 0,
            playbackState.forBaby
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) other;
        boolean otherPlaying = playbackState.playing;
        if (this.playing != otherPlaying) {
            return false;
        }
        // Narrators are compared by reference. Float.compare treats NaN as equal to NaN and 0.0f
        // as different from -0.0f.
        if (this.sound != playbackState.sound || Float.compare(this.volume, playbackState.volume) != 0) {
            return false;
        }
        long duration = this.duration;
        long otherDuration = playbackState.duration;
        if (duration != otherDuration) {
            return false;
        }
        return this.forBaby == playbackState.forBaby;
    }

    @Override
    public final int hashCode() {
        // sound must be non-null here. The values are folded with multiplier 31 through the shared
        // helpers, and forBaby is added last.
        int hashCode = this.sound.hashCode() + (Boolean.hashCode(this.playing) * 31);
        return Boolean.hashCode(this.forBaby) + ComposeUtils.hashCombineLong(PathShapes.hashCombine(hashCode * 31, 31, this.volume), 31, this.duration);
    }

    @Override
    public final String toString() {
        boolean playing = this.playing;
        Narrator narrator = this.sound;
        float volume = this.volume;
        long duration = this.duration;
        boolean forBaby = this.forBaby;
        StringBuilder sb = new StringBuilder("State(playing=");
        sb.append(playing);
        sb.append(", sound=");
        sb.append(narrator);
        sb.append(", volume=");
        sb.append(volume);
        sb.append(duration);
        sb.append(", forBaby=");
        sb.append(forBaby);
        sb.append(")");
        return sb.toString();
    }
}
