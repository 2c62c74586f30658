/*
 * Reads an animator resource into per-property timing and value tables. loadTimings inflates the
 * resource and hands either the set's child animators or the single animator to fromAnimators.
 * fromAnimators requires every entry to be an ObjectAnimator and stores, under its property name,
 * the value holders and a TimingData with delay, duration, repeat settings and a mapped
 * interpolator. Equality and hashing look only at the timing table.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimatorTimingSet {
    /**
     * Both maps are keyed by property name; when two animators target the same property, the later
     * one replaces the earlier entry in both maps.
     */
    public final SimpleArrayMap timingsByProperty = new SimpleArrayMap(0);
    public final SimpleArrayMap valuesByProperty = new SimpleArrayMap(0);

    /**
     * Returns null if inflation yields null or throws. Because fromAnimators runs inside the try,
     * a child that is not an ObjectAnimator, such as a nested AnimatorSet, also ends in null
     * rather than an exception.
     */
    public static AnimatorTimingSet loadTimings(Context context, int i) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, i);
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList listOf = new ArrayList();
                listOf.add(animator);
                return fromAnimators(listOf);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    /**
     * An empty list gives a set with two empty maps.
     */
    public static AnimatorTimingSet fromAnimators(ArrayList arrayList) {
        AnimatorTimingSet animatorTimingSet = new AnimatorTimingSet();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            animatorTimingSet.valuesByProperty.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            SimpleArrayMap simpleMap = animatorTimingSet.timingsByProperty;
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A missing interpolator and AccelerateDecelerateInterpolator both become
            // startInterpolator. Accelerate and decelerate map to the other two shared
            // interpolators, and any other type is kept as given.
            if (interpolator instanceof AccelerateDecelerateInterpolator ? true : interpolator == null) {
                interpolator = Interpolators.startInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = Interpolators.defaultInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = Interpolators.endInterpolator;
            }
            TimingData timingData = new TimingData();
            timingData.repeatCount = 0;
            timingData.repeatMode = 1;
            timingData.startDelay = startDelay;
            timingData.duration = duration;
            timingData.interpolator = interpolator;
            timingData.repeatCount = objectAnimator.getRepeatCount();
            timingData.repeatMode = objectAnimator.getRepeatMode();
            simpleMap.put(propertyName, timingData);
        }
        return animatorTimingSet;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatorTimingSet)) {
            return false;
        }
        // Value holders are ignored, so two sets with equal timings but different animated values
        // compare equal, which matches hashCode below.
        return this.timingsByProperty.equals(((AnimatorTimingSet) other).timingsByProperty);
    }

    public final int hashCode() {
        return this.timingsByProperty.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("\n");
        sb.append(AnimatorTimingSet.class.getName());
        sb.append('{');
        // The identity hash in hex tells apart instances whose timings print the same.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timingsByProperty);
        sb.append("}\n");
        return sb.toString();
    }
}
