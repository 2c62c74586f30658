/*
 * Declares a keyed store that pairs each hn key with an SN state and a value, plus two static
 * helpers that combine two stores. merge starts an LK0 from its second argument through LK0.f, or
 * from LK0.c() when that argument is null. It then passes every key of its first argument to
 * mergeEntry, which hands key, state and value to LK0.l, and wraps the bundle with CQ0.b. The key
 * bo0.A gets a field-by-field merge; other keys take the winning map's state and value unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface StateMap {
    void applyChanges(wC frameCallback);

    boolean containsKey(hn captureOption);

    Object getValue(hn captureOption);

    Object getWithDefault(hn captureOption, Object obj);

    SN getState(hn captureOption);

    Set keySet();

    Set keysFor(hn captureOption);

    Object putValue(hn captureOption, SN stateValue);

    /**
     * Copies one option of {@code stateMap2} into the bundle; for the preview key, parts missing in
     * {@code stateMap2}'s value are taken from {@code stateMap}'s value.
     */
    static void mergeEntry(LK0 configBundle, StateMap stateMap, StateMap stateMap2, hn captureOption) {
        l10 stepTrustHelper;
        Ca1 cachedPreviewState;
        if (Objects.equals(captureOption, bo0.A)) {
            Ba1 trustPreviewEntry = (Ba1) stateMap2.getWithDefault(captureOption, null);
            Ba1 trustPreviewEntry2 = (Ba1) stateMap.getWithDefault(captureOption, null);
            // The state comes from stateMap2 even when the value below falls back to stateMap's
            // entry.
            SN state = stateMap2.getState(captureOption);
            Ba1 trustPreviewEntry3 = trustPreviewEntry;
            // Example: stateMap2 holds Ba1(x, null) and stateMap holds Ba1(y, z); each null field
            // of the first is filled from the second, giving a new Ba1(x, z) while both inputs
            // stay unchanged.
            if (trustPreviewEntry3 != null && trustPreviewEntry2 != null) {
                l10 stepTrustHelper2 = trustPreviewEntry3.a;
                if (stepTrustHelper2 == null) {
                    stepTrustHelper = trustPreviewEntry2.a;
                } else {
                    stepTrustHelper = stepTrustHelper2;
                }
                Ca1 cachedPreviewState2 = trustPreviewEntry3.b;
                if (cachedPreviewState2 == null) {
                    cachedPreviewState = trustPreviewEntry2.b;
                } else {
                    cachedPreviewState = cachedPreviewState2;
                }
                trustPreviewEntry3 = new Ba1(stepTrustHelper, cachedPreviewState);
            }
            // When stateMap2 has no entry, stateMap's entry is used whole, and that entry may
            // itself be null.
            if (trustPreviewEntry3 == null) {
                trustPreviewEntry3 = trustPreviewEntry2;
            }
            configBundle.l(captureOption, state, trustPreviewEntry3);
            return;
        }
        // Other keys copy state and value from stateMap2 only, with no fallback.
        configBundle.l(captureOption, stateMap2.getState(captureOption), stateMap2.getValue(captureOption));
    }

    static CQ0 merge(StateMap stateMap, StateMap stateMap2) {
        // With both inputs null, the shared CQ0.c is returned and no LK0 is built.
        if (stateMap == null && stateMap2 == null) {
            return CQ0.c;
        }
        LK0 fromMap = stateMap2 != null ? LK0.f(stateMap2) : LK0.c();
        if (stateMap != null) {
            // The argument order is swapped: this map is passed as mergeEntry's stateMap2, so its
            // entries win, and merge's stateMap2 supplies only the bo0.A fallback.
            for (hn captureOption : (Set<hn>) stateMap.keySet()) {
                mergeEntry(fromMap, stateMap2, stateMap, captureOption);
            }
        }
        return CQ0.b(fromMap);
    }
}
