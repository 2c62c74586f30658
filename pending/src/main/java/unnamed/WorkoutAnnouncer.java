package unnamed;

import java.util.List;
import java.util.Locale;

public final class WorkoutAnnouncer {

    public int lastSegmentIndex = -1;

    public int lastTenSecondIndex = -1;

    public boolean completed;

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
            List kinds = AnnouncerMappings.KINDS;
            int ordinal = phase.kind.ordinal();
            String text;
            if (ordinal == 0) {
                text = StringJoins.concat("Warm up for ", DailyPlanner.formatDuration(seconds), ".");
            } else if (ordinal == 1) {
                text = UiHelpers2.concat(phase.target.label, " pace for ", DailyPlanner.formatDuration(seconds), ".");
            } else if (ordinal == 2) {
                text = StringJoins.concat("Recover for ", DailyPlanner.formatDuration(seconds), ".");
            } else {
                if (ordinal != 3) {
                    throw new IllegalStateFailure(false);
                }
                text = StringJoins.concat("Cool down for ", DailyPlanner.formatDuration(seconds), ".");
            }
            return UiHelpers.newBuilderOf(text, " ").append(phase.cue).toString();
        }
        WalkPhase walkPhase = (WalkPhase) eJ.elementOrNull(index + 1, phases);
        if (walkPhase == null) {
            return null;
        }
        if (seconds >= 60) {
            int secondsLeft = progress.secondsLeft;
            if (1 <= secondsLeft && secondsLeft < 11 && this.lastTenSecondIndex != index) {
                this.lastTenSecondIndex = index;
                List nextKinds = AnnouncerMappings.KINDS;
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
                return StringJoins.concat("Ten seconds. Next: ", next, ".");
            }
        }
        return null;
    }
}
