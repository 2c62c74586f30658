package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DurationCollector implements DurationSource {

    public double total;

    public final DurationTracker source;

    public final LinkedHashSet seenKeys;

    public DurationCollector(DurationTracker source) {
        this.source = source;
        this.seenKeys = new LinkedHashSet();
    }

    @Override
    public final DurationResult snapshot() {
        Set seenKeys = this.seenKeys;
        boolean empty = seenKeys.isEmpty();
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        Map totals = empty ? emptyMap : Collections.singletonMap(WorkoutEvent.DURATION_KEY.key(), Double.valueOf(this.total));
        return new DurationResult(emptyMap, totals, seenKeys);
    }

    @Override
    public final void accept(ValueResolver resolver) {
        WorkoutEvent event = (WorkoutEvent) resolver;
        double total = this.total;
        double rate = event.rate.value();
        this.total = DurationMath.computeDuration(event, this.source) * rate + total;
        this.seenKeys.add(event.source.id);
    }
}
