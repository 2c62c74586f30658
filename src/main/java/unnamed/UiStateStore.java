/*
 * Keeps app-wide UI state in one MutableStateFlow of HandCounts and publishes it read-only as
 * stateFlow. Every writer follows the same lock-free pattern: it reads the current value, builds a
 * changed copy with HandCounts.copy, and retries until compareAndSet succeeds, so a concurrent
 * update is not overwritten. addToHistory and addToList append messages, skip ids already present
 * and trim to a fixed length. emit stores a passage and reports its payload to logger, and
 * setFlagEnabled switches the flag that stops the counters from growing.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiStateStore {
    /**
     * Suffix counter for newId; it is read and then incremented, so the first id ends in 0.
     */
    public static long idCounter;
    /**
     * Replaceable hook, read on every emit call to obtain the current NavTarget.
     */
    public static Function0<NavTarget> configSupplier = new JsonFactory(22);
    /**
     * Replaceable hook that receives each emitted passage's payload, with null as the second
     * argument.
     */
    public static TwoArgSuspendFunction logger = new DispatchingLambda(29);
    public static final MutableStateFlow<HandCounts> state = StateFlowKt.MutableStateFlow(new HandCounts());
    public static final StateFlow stateFlow = FlowKt.asStateFlow(state);
    public static final LinkedHashMap<String, Long> cache = new LinkedHashMap();

    public static void addToHistory(Message2 message, boolean counted) {
        MutableStateFlow mutableStateFlow;
        Object value;
        HandCounts handCounts;
        boolean found;
        do {
            mutableStateFlow = state;
            value = mutableStateFlow.getValue();
            handCounts = (HandCounts) value;
            // A history that is not a Collection is always scanned; an empty one skips the scan
            // and goes straight to the append.
            if (!(handCounts.history instanceof Collection) || !((Collection) handCounts.history).isEmpty()) {
                Iterator it = ((Iterable) handCounts.history).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = false;
                        break;
                    }
                    if (Intrinsics.areEqual(((Message2) it.next()).id, message.id)) {
                        found = true;
                        break;
                    }
                }
                // A duplicate keeps the state unchanged, so the compare-and-set ends the loop
                if (found) {
                    // If another writer changed the state meanwhile, that compare-and-set fails
                    // and the id check repeats against the fresh value.
                    continue;
                }
            }
            // Keeps only the newest 200 entries: with 200 stored, adding one drops the oldest.
            List updated = ListUtils.takeLast(200, ListUtils.plus((Collection) handCounts.history, message));
            int count = handCounts.historyCount;
            // The counter grows only when the caller has not marked the message counted and the
            // flag is off.
            if (!counted && !handCounts.flagEnabled) {
                count++;
            }
            handCounts = HandCounts.copy(handCounts, null, null, false, updated, null, null, null, count, 0, 0, false, 1911);
        } while (!mutableStateFlow.compareAndSet(value, handCounts));
    }

    /**
     * primary picks which list and which counter change; both lists are capped at 50 and checked
     * for duplicate ids in the same way as history.
     */
    public static void addToList(boolean primary, Message2 message, boolean counted) {
        MutableStateFlow mutableStateFlow;
        Object value;
        HandCounts handCounts;
        boolean found;
        do {
            mutableStateFlow = state;
            value = mutableStateFlow.getValue();
            handCounts = (HandCounts) value;
            String id = message.id;
            if (primary) {
                if (!(handCounts.primary instanceof Collection) || !((Collection) handCounts.primary).isEmpty()) {
                    Iterator it = ((Iterable) handCounts.primary).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            found = false;
                            break;
                        } else {
                            if (Intrinsics.areEqual(((Message2) it.next()).id, id)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        continue;
                    }
                }
                List updated = ListUtils.takeLast(50, ListUtils.plus((Collection) handCounts.primary, message));
                int count = handCounts.primaryCount;
                if (!counted && !handCounts.flagEnabled) {
                    count++;
                }
                handCounts = HandCounts.copy(handCounts, null, null, false, null, updated, null, null, 0, count, 0, false, 1775);
            } else {
                if (!(handCounts.secondary instanceof Collection) || !((Collection) handCounts.secondary).isEmpty()) {
                    Iterator it2 = ((Iterable) handCounts.secondary).iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            found = false;
                            break;
                        } else {
                            if (Intrinsics.areEqual(((Message2) it2.next()).id, id)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        continue;
                    }
                }
                List updated2 = ListUtils.takeLast(50, ListUtils.plus((Collection) handCounts.secondary, message));
                int count2 = handCounts.secondaryCount;
                if (!counted && !handCounts.flagEnabled) {
                    count2++;
                }
                handCounts = HandCounts.copy(handCounts, null, null, false, null, null, updated2, null, 0, 0, count2, false, 1503);
            }
        } while (!mutableStateFlow.compareAndSet(value, handCounts));
    }

    /**
     * Only classify results 1 and 2 count as a match; a config without a source yields 0 and so
     * false.
     */
    public static boolean isRuleMatch(String channel, NavTarget config) {
        int result = 0;
        Bar bar = config.source;
        if (bar != null) {
            result = bar.classify(channel);
        }
        return result == 1 || result == 2;
    }

    /**
     * Joins the result of StringUtils.take(8, channel), the current time in base 36 and the
     * running counter, so the first call's id ends in 0 and later ids end in 1, 2 and so on.
     */
    public static String newId(String channel) {
        String letters = StringUtils.take(8, channel);
        long now = System.currentTimeMillis();
        CharUtils.checkRadix(36);
        return letters + Long.toString(now, 36) + idCounter++;
    }

    public static void emit(Passage passage) {
        // The config is fetched once, and its own name is the channel tested against its own rule.
        NavTarget config = (NavTarget) configSupplier.invoke();
        if (isRuleMatch(config.name, config)) {
            MutableStateFlow mutableStateFlow = state;
            // The loop retries until the passage is written, and logger runs once, only after the
            // successful compareAndSet, so a failed attempt reports nothing.
            while (true) {
                Object value = mutableStateFlow.getValue();
                HandCounts handCounts = (HandCounts) value;
                mutableStateFlow = state;
                if (mutableStateFlow.compareAndSet(value, HandCounts.copy(handCounts, passage, null, false, null, null, null, null, 0, 0, 0, false, 2046))) {
                    logger.invoke(passage.payload(), null);
                    return;
                }
            }
        }
    }

    public static void setFlagEnabled(boolean enabled) {
        MutableStateFlow mutableStateFlow;
        Object value;
        HandCounts handCounts;
        do {
            mutableStateFlow = state;
            value = mutableStateFlow.getValue();
            handCounts = (HandCounts) value;
            // Both branches copy the current state with the flag argument set to the requested
            // value.
            if (enabled) {
                handCounts = HandCounts.copy(handCounts, null, null, false, null, null, null, null, 0, 0, 0, true, 127);
            } else {
                handCounts = HandCounts.copy(handCounts, null, null, false, null, null, null, null, 0, 0, 0, false, 1023);
            }
        } while (!mutableStateFlow.compareAndSet(value, handCounts));
    }
}
