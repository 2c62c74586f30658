/*
 * Coroutine body that merges activity transition events into the episode log stored as a string
 * under the ACTIVITY_LOG preference key. Stored episodes are parsed, and events are applied in
 * sorted order to open or close episodes. Episodes left open too long are capped and old ones are
 * dropped. The result is sorted, trimmed to the last 200 and written back joined with "|". invoke
 * builds a new instance through create and runs invokeSuspend directly.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActivityLogPruner extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * The MutablePreferences being edited, set by create before invokeSuspend reads it.
     */
    public Object prefs;
    public final List<TransitionEvent> entries;
    /**
     * Reference time for the six-hour cap and the thirty-day cutoff.
     */
    public final long now;
    /**
     * Passed along with each event's elapsed time whenever an episode is created, closed or
     * updated here.
     */
    public final long timestamp;

    public ActivityLogPruner(List<TransitionEvent> list, long j, long j2, Continuation continuation) {
        super(2, continuation);
        this.entries = list;
        this.timestamp = j;
        this.now = j2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityLogPruner pruner = new ActivityLogPruner(this.entries, this.timestamp, this.now, continuation);
        pruner.prefs = obj;
        return pruner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActivityLogPruner pruner = (ActivityLogPruner) create((MutablePreferences) obj, (Continuation) obj2);
        pruner.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        ResultKt.throwOnFailure(obj);
        Preferences.Key activity_log = PrefKeys.INSTANCE.getACTIVITY_LOG();
        String str = (String) mutablePreferences.get(PrefKeys.INSTANCE.getACTIVITY_LOG());
        // A missing log counts as empty, so the first run starts with no episodes.
        if (str == null) {
            str = "";
        }
        ArrayList arrayList = new ArrayList(EpisodeUtils.parseEpisodes(str));
        outer:
        for (TransitionEvent event : (List<TransitionEvent>) ListUtils.sortedWith((Iterable) this.entries, new ComparatorFactory3(1))) {
            ActivityKind kind = event.kind;
            long j = this.timestamp;
            // An event with no kind only closes stale episodes, and only when it is an enter
            // event.
            if (kind == null) {
                if (event.enter) {
                    EpisodeUtils.closeStaleEpisodes(arrayList, event.elapsed, j);
                }
                continue;
            }
            if (event.enter) {
                // an open episode of the same kind is kept as it is
                for (Object item : arrayList) {
                    ActivityEpisode episode = (ActivityEpisode) item;
                    if (episode.kind == kind && episode.isOpen()) {
                        continue outer;
                    }
                }
                EpisodeUtils.closeStaleEpisodes(arrayList, event.elapsed, j);
                // Stale episodes are closed first, then a new episode starting at the event's
                // elapsed time is appended.
                arrayList.add(new ActivityEpisode(event.kind, event.elapsed, 0L, j, -1L));
                continue;
            }
            // close the latest open episode of this kind
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            // Stays -1 when no open episode of this kind exists, and the exit event is then
            // ignored.
            int nextIndex = -1;
            while (listIterator.hasPrevious()) {
                ActivityEpisode episode = (ActivityEpisode) listIterator.previous();
                if (episode.kind == kind && episode.isOpen()) {
                    // After previous(), nextIndex is the index of the element just returned.
                    nextIndex = listIterator.nextIndex();
                    break;
                }
            }
            if (nextIndex >= 0) {
                arrayList.set(nextIndex, EpisodeUtils.updateEpisode((ActivityEpisode) arrayList.get(nextIndex), event.elapsed, j));
            }
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            // 21600000 ms is six hours: an episode started at 1000000 and still open at now
            // 22700000 is closed at 22600000.
            if (((ActivityEpisode) arrayList.get(i2)).isOpen() && this.now - ((ActivityEpisode) arrayList.get(i2)).startMs > 21600000L) {
                arrayList.set(i2, EpisodeUtils.updateEpisode((ActivityEpisode) arrayList.get(i2), ((ActivityEpisode) arrayList.get(i2)).startMs + 21600000L, -1L));
            }
        }
        // 2592000000 ms is thirty days; episodes that start before now minus this are dropped.
        long j2 = this.now - 2592000000L;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (((ActivityEpisode) obj2).startMs >= j2) {
                arrayList2.add(obj2);
            }
        }
        // Episodes are sorted with ComparatorFactory3(2), the last 200 are kept, and each is
        // mapped by ValueMapper3 before joining.
        mutablePreferences.set(activity_log, ListUtils.joinToString((Iterable) ListUtils.takeLast(200, ListUtils.takeLast(200, ListUtils.sortedWith(arrayList2, new ComparatorFactory3(2)))), "|", null, null, (kotlin.jvm.functions.Function1) new ValueMapper3(0), 30));
        return Unit.INSTANCE;
    }
}
