/*
 * Turns one control value into an updated copy of an EmptyEvent and hands that copy to onChange.
 * kind decides which field the value replaces.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsUpdateCallback implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final EmptyEvent state;

    public SettingsUpdateCallback(Function1 onChange, EmptyEvent state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes a Float and truncates it toward zero, so 2.9f becomes 2. Mask 30
                // marks the other four arguments as defaults, so they stay as in state.
                int value = (int) ((Float) obj).floatValue();
                EmptyEvent updated = EmptyEvent.copy$default(this.state, value, 0.0f, 0, false, false, 30);
                this.onChange.invoke(updated);
                break;
            case 1:
                boolean checked = ((Boolean) obj).booleanValue();
                // Mask 23 clears only bit 3, so just the fourth field takes the new Boolean.
                EmptyEvent updated2 = EmptyEvent.copy$default(this.state, 0, 0.0f, 0, checked, false, 23);
                this.onChange.invoke(updated2);
                break;
            default:
                // Any kind other than 0 or 1 lands here. Mask 15 replaces only the fifth field.
                boolean checked2 = ((Boolean) obj).booleanValue();
                EmptyEvent updated3 = EmptyEvent.copy$default(this.state, 0, 0.0f, 0, false, checked2, 15);
                this.onChange.invoke(updated3);
                break;
        }
        return Unit.INSTANCE;
    }
}
