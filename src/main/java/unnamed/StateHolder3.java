/*
 * Singleton whose store is an ObservableResult seeded with CameraX's default QuirkSettings.
 */
package unnamed;

import androidx.camera.core.impl.QuirkSettings;

public final class StateHolder3 {

    public static final QuirkSettings defaultState = QuirkSettings.withDefaultBehavior();
    /**
     * This must stay below defaultState: static fields initialize in textual order, so the store
     * would otherwise be seeded with null.
     */
    public static final StateHolder3 INSTANCE = new StateHolder3();
    public final ObservableResult store = new ObservableResult(defaultState);
}
