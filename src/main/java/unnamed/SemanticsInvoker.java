/*
 * One Function1 class whose kind, fixed at construction, picks which of many small lambdas invoke
 * runs. The choices are halving integers, setting Compose semantics such as headings and content
 * descriptions, copying an AppUiState, resetting a shared sleep-tracking flag, or turning pairs,
 * log records and settings requests into delimited strings. The argument's expected type depends
 * entirely on kind, so the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;

public final class SemanticsInvoker implements Function1 {

    public final int kind;

    public SemanticsInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object recv) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Integer division truncates toward zero: 7 gives 3 here, and kind 1 gives -7/2 = -3,
            // the same size with the sign flipped.
            case 0:
                return ((Integer) recv).intValue() / 2;
            case 1:
                return -((Integer) recv).intValue() / 2;
            case 3:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) recv, StringResources.resolve("Pacing mode"));
                return unit;
            case 4:
                // Returns a copy built through AppUiState.copy$default with the fixed mask shown.
                return AppUiState.copy$default((AppUiState) recv, null, null, null, null, null, false, false, 0, false, null, null, 1535);
            case 5:
                Pair pair2 = (Pair) recv;
                return pair2.getFirst() + "|" + pair2.getSecond();
            case 6:
                // Kinds 6 and 7 both give product,atMillis,volume for a ProductLog.
                ProductLog alarmEntry = (ProductLog) recv;
                return alarmEntry.product + "," + alarmEntry.atMillis + "," + alarmEntry.volume;
            case 7:
                ProductLog alarmEntry2 = (ProductLog) recv;
                return alarmEntry2.product + "," + alarmEntry2.atMillis + "," + alarmEntry2.volume;
            case 8:
                // Ignores its argument and only clears the shared registrationFailed flag.
                PhoneSleepTracker.registrationFailed.setValue(Boolean.FALSE);
                return unit;
            case 9:
                Night night = (Night) recv;
                return night.startMs + "," + night.endMs + "," + night.source;
            case 10:
                SleepActivityEvent sleepActivityEvent = (SleepActivityEvent) recv;
                return sleepActivityEvent.timestamp + "," + sleepActivityEvent.confidence;
            case 11:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            // Kinds 12 to 14 read a SettingsRequest: its key, its mode's ordinal, or a signature
            // string.
            case 12:
                return ((SettingsRequest) recv).key;
            case 13:
                return ((SettingsRequest) recv).mode.ordinal();
            case 14:
                // The signature layout is key~modeName~values~extras. The values and the extra
                // values are each joined through ListUtils.join before the four parts are
                // separated by ~.
                SettingsRequest settingsRequest = (SettingsRequest) recv;
                String name = settingsRequest.mode.name();
                String joinedValues = ListUtils.join((Iterable) settingsRequest.values, "", null, null, null, 62);
                String joinedExtras = ListUtils.join((Iterable) settingsRequest.extraValues, "", null, null, null, 62);
                StringBuilder sb = new StringBuilder();
                SpacerHelper.appendParts(sb, settingsRequest.key, "~", name, "~");
                return ViewPathUtils.appendAll(sb, joinedValues, "~", joinedExtras);
            case 16:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 18:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 19:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 20:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 21:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 22:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 23:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            case 24:
                Pair pair22 = (Pair) recv;
                return pair22.getFirst() + "," + pair22.getSecond();
            case 25:
                Pair pair23 = (Pair) recv;
                // Line breaks in the text become spaces and | becomes /, so the text cannot add
                // extra | separators or lines to the first|text result.
                String a = NumberParser.replace(NumberParser.replace((String) pair23.getSecond(), "\n", " "), "|", "/");
                return pair23.getFirst() + "|" + a;
            case 26:
                Pair pair24 = (Pair) recv;
                return pair24.getFirst() + "," + pair24.getSecond();
            case 27:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
            // Any kind without its own case, such as 2, 15 or 17, falls into this branch and marks
            // the node as a heading.
            default:
            case 28:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) recv);
                return unit;
        }
    }
}
