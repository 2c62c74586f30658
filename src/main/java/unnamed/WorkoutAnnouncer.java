/*
 * Turns a walk plan and the current position in it into at most one spoken line per call, or null
 * when nothing should be said. It remembers which segment it last announced, which segment last
 * got its ten-second warning, and whether completion was announced. Repeated calls with the same
 * progress therefore stay quiet.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class WorkoutAnnouncer {

    /**
     * Starting at -1 means segment 0 differs from it on the first call and gets announced.
     */
    public int lastSegmentIndex = -1;

    public int lastTenSecondIndex = -1;

    public boolean completed;

    /**
     * Checks run in a fixed order: empty plan or suppression, completion, missing phase, a new
     * segment, then the ten-second warning. The first check that applies decides the result, so a
     * segment's first call announces the segment even with ten seconds or less left.
     */
    public final String nextAnnouncement(NamedValue2 plan, WalkCursor progress, boolean suppressed) {
        List phases = plan.phases;
        if (phases.isEmpty() || suppressed) {
            return null;
        }
        if (progress.finished) {
            if (this.completed) {
                return null;
            }
            this.completed = true;
            return "Plan complete. Nicely done. Keep walking, or finish when you're ready.";
        }
        WalkPhase phase = progress.phase;
        if (phase == null) {
            return null;
        }
        int last = this.lastSegmentIndex;
        int index = progress.index;
        int seconds = phase.seconds;
        if (index != last) {
            this.lastSegmentIndex = index;
            List kinds = WalkPhase2.getEntries();
            int ordinal = phase.kind.ordinal();
            String text;
            if (ordinal == 0) {
                text = StringConcat.concat("Warm up for ", WalkPartNamesKt.formatDuration(seconds), ".");
            } else if (ordinal == 1) {
                text = UiHelpers.concatFour(phase.target.label, " pace for ", WalkPartNamesKt.formatDuration(seconds), ".");
            } else if (ordinal == 2) {
                text = StringConcat.concat("Recover for ", WalkPartNamesKt.formatDuration(seconds), ".");
            } else {
                if (ordinal != 3) {
                    throw new IllegalStateFailure(false);
                }
                text = StringConcat.concat("Cool down for ", WalkPartNamesKt.formatDuration(seconds), ".");
            }
            // Example: entering a recovery phase yields "Recover for ", the formatted duration and
            // ".", followed by a space and the phase's cue.
            return UiHelpers.newBuilderOf(text, " ").append(phase.cue).toString();
        }
        // The warning needs a following phase, so the last phase never gets one.
        WalkPhase walkPhase = (WalkPhase) CollectionExtras.elementOrNull(index + 1, phases);
        if (walkPhase == null) {
            return null;
        }
        // Only phases of at least 60 seconds get the warning. For a 90-second phase at index 2
        // with 10 seconds left, a next phase of ordinal 2 gives "Ten seconds. Next: recover.", and
        // the next call at that index says nothing.
        if (seconds >= 60) {
            int secondsLeft = progress.secondsLeft;
            if (1 <= secondsLeft && secondsLeft < 11 && this.lastTenSecondIndex != index) {
                this.lastTenSecondIndex = index;
                List nextKinds = WalkPhase2.getEntries();
                int nextOrdinal = walkPhase.kind.ordinal();
                String next;
                if (nextOrdinal == 0) {
                    next = "warm up";
                } else if (nextOrdinal == 1) {
                    next = walkPhase.target.label.toLowerCase(Locale.ROOT);
                } else if (nextOrdinal == 2) {
                    next = "recover";
                } else {
                    if (nextOrdinal != 3) {
                        throw new IllegalStateFailure(false);
                    }
                    next = "cool down";
                }
                return StringConcat.concat("Ten seconds. Next: ", next, ".");
            }
        }
        return null;
    }
}
