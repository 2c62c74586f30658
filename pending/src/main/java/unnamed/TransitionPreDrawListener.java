/*
 * Starts a pending view transition on the scene root just before its next draw, or drops it if the
 * root leaves the window first. Both callbacks unregister this listener so that only one of them
 * acts, and both take the root out of ViewTransitionRegistry.pendingRoots. onPreDraw goes on only
 * if that removal succeeds. In that case the transition joins the root's running list, captures
 * values and resumes the transitions already running there. It then starts with fresh pair lists,
 * and matchValues pairs the captured values and stops clashing animators before runAnimators. The
 * caller must set transition and sceneRoot before either callback fires.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTransition transition;
    public ViewGroup sceneRoot;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View root = this.sceneRoot;
        // Both registrations are removed first, so later draw passes or a detach do not run this
        // work again.
        root.getViewTreeObserver().removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);
        // A failed remove means the root is no longer pending, for instance because
        // onViewDetachedFromWindow already took it out; the frame then just draws.
        if (!ViewTransitionRegistry.pendingRoots.remove(this.sceneRoot)) {
            return true;
        }
        final ChannelDefaults runningTransitions = ViewTransitionRegistry.getRunningTransitions();
        // The transitions already running on this root; the list is created and stored on first
        // use.
        ArrayList arrayList = (ArrayList) runningTransitions.get(this.sceneRoot);
        ArrayList arrayList2 = null;
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            runningTransitions.put(this.sceneRoot, arrayList);
        } else if (arrayList.size() > 0) {
            // Snapshot taken before this transition is added, so only the earlier ones are resumed
            // below.
            arrayList2 = new ArrayList(arrayList);
        }
        arrayList.add(this.transition);
        this.transition.addListener(new RegistryCleanupListener(this, runningTransitions));
        // Captures values from the root as laid out right before this draw.
        this.transition.captureValues(this.sceneRoot, false);
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((ViewTransition) it.next()).resume(this.sceneRoot);
            }
        }
        // Fresh lists for matchValues to fill. The two lists grow in step, so index i of each
        // forms one start/end pair, either side possibly null.
        this.transition.startValuesList = new ArrayList<>();
        this.transition.endValuesList = new ArrayList<>();
        matchValues(this.transition, this.sceneRoot);
        this.transition.runAnimators();
        return true;
    }

    /**
     * Detached before drawing: unregister, drop the pending root, resume whatever is running on
     * the root and clear this transition's captured values, so it never animates.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        View root = this.sceneRoot;
        root.getViewTreeObserver().removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);
        ViewTransitionRegistry.pendingRoots.remove(this.sceneRoot);
        ArrayList arrayList = (ArrayList) ViewTransitionRegistry.getRunningTransitions().get(this.sceneRoot);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ViewTransition) it.next()).resume(this.sceneRoot);
            }
        }
        this.transition.clearValues(true);
    }

    // Pairs start and end values in the transition's match order, cancels or drops
    // conflicting running animators on the same window, then creates the animators.
    private static void matchValues(ViewTransition transition, ViewGroup root) {
        ValuesStore startStore = transition.startValues;
        ValuesStore endStore = transition.endValues;
        // New maps built from the per-view captures. Entries are removed from them as they are
        // matched, so whatever remains after the passes is unmatched.
        SimpleMap startMap = new ChannelDefaults((ChannelDefaults) startStore.viewValues);
        SimpleMap endMap = new ChannelDefaults((ChannelDefaults) endStore.viewValues);
        // matchOrder sets which key is tried first. A view matched in an earlier pass is already
        // gone from the maps and cannot be paired again.
        for (int index = 0; index < transition.matchOrder.length; index++) {
            switch (transition.matchOrder[index]) {
                // 1 matches by the same View instance in both captures. The loop runs backward
                // because removeAt(i) shifts the later entries.
                case 1:
                    for (int i = startMap.size - 1; i >= 0; i--) {
                        View view = (View) startMap.keyAt(i);
                        if (view != null && transition.isValidTarget(view)) {
                            // The end entry is removed even when the pair is then rejected because
                            // its view is not a valid target.
                            CapturedValues endValues = (CapturedValues) endMap.remove(view);
                            if (endValues != null && transition.isValidTarget(endValues.view)) {
                                transition.startValuesList.add((CapturedValues) startMap.removeAt(i));
                                transition.endValuesList.add(endValues);
                            }
                        }
                    }
                    break;
                // 2 pairs the views stored under the same name in the start and end captures, if
                // both still have unmatched values.
                case 2:
                    SimpleMap startNames = (ChannelDefaults) startStore.nameValues;
                    int nameCount = startNames.size;
                    for (int i = 0; i < nameCount; i++) {
                        View startView = (View) startNames.valueAt(i);
                        if (startView != null && transition.isValidTarget(startView)) {
                            Object name = startNames.keyAt(i);
                            View endView = (View) ((ChannelDefaults) endStore.nameValues).get(name);
                            if (endView != null && transition.isValidTarget(endView)) {
                                CapturedValues startValues = (CapturedValues) startMap.get(startView);
                                CapturedValues endValues = (CapturedValues) endMap.get(endView);
                                // Both views must still be in the maps; a view taken by an earlier
                                // pass is skipped.
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    startMap.remove(startView);
                                    endMap.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                // 3 matches views that share the same integer key in the two SparseArrays.
                case 3:
                    SparseArray startIds = (SparseArray) startStore.idValues;
                    SparseArray endIds = (SparseArray) endStore.idValues;
                    int size = startIds.size();
                    for (int i = 0; i < size; i++) {
                        View startView = (View) startIds.valueAt(i);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) endIds.get(startIds.keyAt(i));
                            if (endView != null && transition.isValidTarget(endView)) {
                                CapturedValues startValues = (CapturedValues) startMap.get(startView);
                                CapturedValues endValues = (CapturedValues) endMap.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    startMap.remove(startView);
                                    endMap.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                // 4 matches views that share the same long item id.
                case 4:
                    LongSparseMap startItemIds = (LongSparseMap) startStore.itemIdValues;
                    int itemCount = startItemIds.size();
                    for (int i = 0; i < itemCount; i++) {
                        View startView = (View) startItemIds.valueAt(i);
                        if (startView != null && transition.isValidTarget(startView)) {
                            long itemId = startItemIds.keyAt(i);
                            View endView = (View) ((LongSparseMap) endStore.itemIdValues).get(itemId);
                            if (endView != null && transition.isValidTarget(endView)) {
                                CapturedValues startValues = (CapturedValues) startMap.get(startView);
                                CapturedValues endValues = (CapturedValues) endMap.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    startMap.remove(startView);
                                    endMap.remove(endView);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Leftover start values are paired with a null end, and leftover end values with a null
        // start below. Example: with 3 start views and 2 matched, one (start, null) pair is added.
        for (int i = 0; i < startMap.size; i++) {
            CapturedValues startValues = (CapturedValues) startMap.valueAt(i);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValuesList.add(startValues);
                transition.endValuesList.add(null);
            }
        }
        for (int i = 0; i < endMap.size; i++) {
            CapturedValues endValues = (CapturedValues) endMap.valueAt(i);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValuesList.add(endValues);
                transition.startValuesList.add(null);
            }
        }
        // Running animators are scanned from the end because entries may be removed during the
        // loop.
        SimpleMap runningAnimators = ViewTransition.getRunningAnimators();
        int animatorCount = runningAnimators.size;
        WindowId windowId = root.getWindowId();
        for (int i = animatorCount - 1; i >= 0; i--) {
            Animator animator = (Animator) runningAnimators.keyAt(i);
            if (animator != null) {
                TransitionHolder transitionHolder = (TransitionHolder) runningAnimators.get(animator);
                if (transitionHolder != null) {
                    View view = transitionHolder.view;
                    // Only animators whose holder has a view and the same window id as the root
                    // are considered.
                    if (view != null && windowId.equals(transitionHolder.windowId)) {
                        CapturedValues startValues = transition.getTransitionValues(view, true);
                        CapturedValues endValues = transition.getMatchedTransitionValues(view, true);
                        // If neither lookup finds values, the code falls back to the view's entry
                        // in the end capture.
                        if (startValues == null && endValues == null) {
                            endValues = (CapturedValues) ((ChannelDefaults) transition.endValues.viewValues).get(view);
                        }
                        if (startValues != null || endValues != null) {
                            CapturedValues oldValues = transitionHolder.values;
                            ViewTransition holderTransition = transitionHolder.propagation;
                            // When the owning transition reports that a transition is required
                            // from its old values to the new end values, the animator is stopped.
                            // A started or running animator is canceled; any other is just removed
                            // from the map.
                            if (holderTransition.isTransitionRequired(oldValues, endValues)) {
                                holderTransition.getRootTransition().getClass();
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Animators are built from the paired lists together with both full captures.
        transition.createAnimators(root, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
    }
}
