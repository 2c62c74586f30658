/*
 * A no-argument callback whose action depends on kind and on the toggled flag, both fixed at
 * construction. Each call either runs onTap or changes the shared boolean state, never both.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleClickHandler implements kotlin.jvm.functions.Function0 {
        public final int kind;
        public final boolean toggled;
        public final kotlin.jvm.functions.Function0 onTap;
        public final MutableState state;

        public ToggleClickHandler(boolean toggled, kotlin.jvm.functions.Function0 onTap, MutableState state, int kind) {
            this.kind = kind;
            this.toggled = toggled;
            this.onTap = onTap;
            this.state = state;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                // Kind 0: when toggled, run onTap; otherwise set state to true, which stays true
                // on repeated calls.
                case 0:
                    if (toggled) {
                        onTap.invoke();
                    } else {
                        state.setValue(Boolean.TRUE);
                    }
                    return UnitValue.INSTANCE;
                // Kind 1 is the mirror image: when toggled it sets state to true, and when
                // untoggled it runs onTap.
                case 1:
                    if (toggled) {
                        state.setValue(Boolean.TRUE);
                    } else {
                        onTap.invoke();
                    }
                    return UnitValue.INSTANCE;
                // Any other kind flips state when not toggled, so two calls return it to its
                // starting value. The stored value must be a Boolean or the cast fails.
                default:
                    if (toggled) {
                        onTap.invoke();
                    } else {
                        MutableState mutableState = state;
                        mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    }
                    return UnitValue.INSTANCE;
            }
        }

}
