/*
 * Steps an integer Compose state up or down by a fixed amount without leaving a range.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.ranges.IntProgression;

public final class CounterStepAction implements Function0 {
    public final int index;
    public final int step;
    public final IntProgression range;
    public final MutableState state;

    public CounterStepAction(int step, IntProgression range, MutableState state, int i) {
        this.index = i;

        this.step = step;
        this.range = range;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit value;

        // Index 0 decrements; any other index increments.
        switch (this.index) {
            default:
                int current = ((Number) this.state.getValue()).intValue();
                int step = this.step;
                int sum = current + step;
                int end = this.range.getLast();
                // The change is skipped, not clamped. Example: with state 8, step 5 and range
                // 0..10, the sum 13 exceeds 10, so the value stays 8.
                if (sum <= end) {
                    this.state.setValue(((Number) this.state.getValue()).intValue() + step);
                }

                value = Unit.INSTANCE;
                break;

            case 0:
                int difference = ((Number) this.state.getValue()).intValue() - this.step;
                int start = this.range.getFirst();
                // The same rule applies at the low end. From 8, subtracting 5 gives 3, which is at
                // least 0, so the state becomes 3. From 3, the result -2 is below 0, so nothing
                // changes.
                if (difference >= start) {
                    this.state.setValue(((Number) this.state.getValue()).intValue() - this.step);
                }

                value = Unit.INSTANCE;

                break;
        }

        return value;
    }
}
