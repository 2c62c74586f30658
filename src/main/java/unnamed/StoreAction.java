/*
 * Zero-argument callback whose behaviour is fixed by the constructor that built it. Mode 0 starts
 * BibleListeningController with the context, two strings, the text of the input state, the int in
 * the last state, the value and the flag. Mode 1 records a blood-pressure reading stamped with the
 * current time. It adds the reading to BpReminderState's entries, sorts and trims them, and saves
 * them. It then updates and clears the captured UI states.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StoreAction implements Function0 {

    /**
     * Set only by the constructors: 1 for the reading-recording form and 0 for the listening form.
     */
    public final int mode;

    public final Context context;

    public final Integer value;

    public final Object payload;

    public final boolean flag;

    public final MutableState inputState;

    public final Object first;

    public final Object second;

    public final MutableState lastState;

    public StoreAction(Context context, Integer value, Integer payload, boolean flag, MutableState inputState, MutableState first, MutableState second, MutableState lastState) {
        this.mode = 1;
        this.context = context;
        this.value = value;
        this.payload = payload;
        this.flag = flag;
        this.inputState = inputState;
        this.first = first;
        this.second = second;
        this.lastState = lastState;
    }

    public StoreAction(Integer value, AppState payload, Context context, String first, String second, boolean flag, MutableState inputState, MutableIntState lastState) {
        this.mode = 0;
        this.value = value;
        this.payload = payload;
        this.context = context;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.inputState = inputState;
        this.lastState = lastState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState lastState = this.lastState;
        Object second = this.second;
        Object first = this.first;
        MutableState inputState = this.inputState;
        Object payload = this.payload;
        Integer value = this.value;
        switch (this.mode) {
            case 0:
                // value must be non-null here, since it is unboxed.
                int iIntValue = value;
                String str = (String) first;
                String str2 = (String) second;
                IntState intState = (MutableIntState) lastState;
                EventNameResolver.resolveEventName((AppState) payload);
                MutableStateFlow mutableStateFlow = BibleListeningController.mutableState;
                BibleListeningController.INSTANCE.start(this.context, str, str2, (String) inputState.getValue(), intState.getIntValue(), iIntValue, this.flag);
                break;
            default:
                BpReminderState bpReminderState = BpReminderState.INSTANCE;
                long jCurrentTimeMillis = System.currentTimeMillis();
                int iIntValue2 = value;
                Integer num = (Integer) payload;
                int iIntValue3 = num;
                // Parsed text outside the stored range, or text that does not parse, leaves the
                // optional field null: "75" is kept, while "25" and "abc" give null.
                Integer numM = NumberParser.toIntOrNull((String) inputState.getValue());
                Integer num2 = null;
                // Only a value between 30 and 220 is stored.
                if (numM != null) {
                    int iIntValue4 = numM.intValue();
                    if (30 <= iIntValue4 && iIntValue4 < 221) {
                        num2 = numM;
                    }
                }
                BpReading reading = new BpReading(jCurrentTimeMillis, iIntValue2, iIntValue3, num2, "");
                MutableStateFlow mutableStateFlow2 = BpReminderState.entries;
                // Appends the reading, sorts with the given comparator and keeps at most 2000
                // entries, so with 2000 already present, the entry that sorts last is dropped.
                mutableStateFlow2.setValue(ListUtils.take(2000, ListUtils.sortedWith(ListUtils.plus((Collection) mutableStateFlow2.getValue(), reading), new ComparatorFactory3(24))));
                // Saving runs after the flow update, so the stored list includes the new reading.
                VitalsScreenNamesKt.storeReadings(BpReminderState.INSTANCE, this.context);
                // payload is widened to double for the classifier, and a null result sets the
                // advice text to null.
                MetricAdvice metricAdviceClassifyBloodPressure = CommonUtils.classifyBloodPressure(value.intValue(), (double) num.intValue(), this.flag);
                ((MutableState) first).setValue(metricAdviceClassifyBloodPressure != null ? metricAdviceClassifyBloodPressure.text : null);
                ((MutableState) second).setValue("");
                // The remaining text states are emptied, so the next reading starts from blank
                // input.
                lastState.setValue("");
                inputState.setValue("");
                break;
        }
        return unit;
    }
}
