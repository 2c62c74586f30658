/*
 * Immutable value holding a running flag, a start time, six integer counters, an optional error
 * text and a SoundToggles setting. The constructor fills any argument whose defaultsMask bit is
 * set with a default. equals and hashCode cover all ten fields, and toString prints them as
 * Live(...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStatus {

    public final boolean running;
    public final long startMs;
    public final int coughs;
    public final int snoreMinutes;
    public final int noises;
    public final String error;
    public final SoundToggles tracking;
    public final int snores;
    public final int wheezes;
    public final int savedClips;

    public LiveStatus(boolean running, long startMs, int coughs, int snoreMinutes, int noises, String error, SoundToggles tracking, int snores, int wheezes, int savedClips, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        SoundToggles toggles = (defaultsMask & 0x40) != 0 ? new SoundToggles(true, true, false) : tracking;
        this.running = (defaultsMask & 1) != 0 ? false : running;
        this.startMs = (defaultsMask & 2) != 0 ? 0L : startMs;
        this.coughs = (defaultsMask & 4) != 0 ? 0 : coughs;
        this.snoreMinutes = (defaultsMask & 8) != 0 ? 0 : snoreMinutes;
        this.noises = (defaultsMask & 0x10) != 0 ? 0 : noises;
        this.error = (defaultsMask & 0x20) != 0 ? null : error;
        this.tracking = toggles;
        this.snores = (defaultsMask & 0x80) != 0 ? 0 : snores;
        this.wheezes = (defaultsMask & 0x100) != 0 ? 0 : wheezes;
        this.savedClips = (defaultsMask & 0x200) != 0 ? 0 : savedClips;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveStatus)) return false;
        LiveStatus o = (LiveStatus) other;
        // error and tracking are compared through Intrinsics.areEqual, which treats two nulls as
        // equal. The primitive fields are compared with ==.
        return running == o.running && startMs == o.startMs && coughs == o.coughs && snoreMinutes == o.snoreMinutes && noises == o.noises && Intrinsics.areEqual(error, o.error) && Intrinsics.areEqual(tracking, o.tracking) && snores == o.snores && wheezes == o.wheezes && savedClips == o.savedClips;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null error adds 0, but
        // tracking is dereferenced directly, so hashCode needs a non-null tracking.
        int h = ComposeUtils.hashCombineLong(Boolean.hashCode(running) * 31, 31, startMs);
        h = IntHasher.combine(coughs, h, 31);
        h = IntHasher.combine(snoreMinutes, h, 31);
        h = IntHasher.combine(noises, h, 31);
        int hc = (h + (error == null ? 0 : error.hashCode())) * 31;
        hc = (hc + tracking.hashCode()) * 31;
        hc = IntHasher.combine(snores, hc, 31);
        hc = IntHasher.combine(wheezes, hc, 31);
        return hc + Integer.hashCode(savedClips);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Live(running=");
        sb.append(running);
        sb.append(", startMs=");
        sb.append(startMs);
        sb.append(", coughs=");
        sb.append(coughs);
        sb.append(", snoreMinutes=");
        sb.append(snoreMinutes);
        sb.append(", noises=");
        sb.append(noises);
        sb.append(", error=");
        sb.append(error);
        sb.append(", tracking=");
        sb.append(tracking);
        sb.append(", snores=");
        sb.append(snores);
        sb.append(", wheezes=");
        sb.append(wheezes);
        sb.append(", savedClips=");
        // appendIntString adds the closing ")" and returns the finished text.
        return ComposeHelpers.appendIntString(sb, savedClips, ")");
    }
}
