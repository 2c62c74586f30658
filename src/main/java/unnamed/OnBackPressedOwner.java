/*
 * A LifecycleOwner that also exposes an OnBackPressedDispatcher.
 */
package unnamed;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
