/*
 * A one-argument function whose kind picks its job: kind 0 tests a string against the inclusive
 * range held in lower and upper, and any other kind returns a copy of an AppState2 whose first two
 * values are replaced by those two strings.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterFunction implements Function1 {
    public final int kind;
    public final String lower;
    public final String upper;

    public FilterFunction(int i, String str, String str2) {
        this.kind = i;
        this.lower = str;
        this.upper = str2;
    }

    @Override 
    public final java.lang.Object invoke(java.lang.Object input) {
        AppState2 buttonSpec;

        switch (this.kind) {
            // String comparison is by character code: with lower "b" and upper "d", "c" and "d"
            // pass, while "dz" fails because it sorts after "d".
            case 0:
                // Whether the string lies between lower and upper, both inclusive
                return Boolean.valueOf(((Comparable) ((String) input)).compareTo(this.lower) >= 0 && ((Comparable) ((String) input)).compareTo(this.upper) <= 0);
            case 1:
                buttonSpec = (AppState2) input;
                // Every later value is read from the input and passed through, so only the first
                // two change; kind 1 and any other kind behave the same.
                return buttonSpec.copy(this.lower, this.upper, buttonSpec.getMyName(), buttonSpec.getSharing(), buttonSpec.getShareStartedAt(), buttonSpec.getShareUntil(), buttonSpec.getDueAt(), buttonSpec.getCheckInPrompt(), buttonSpec.getPromptKind(), buttonSpec.getSosActive(), buttonSpec.getSosAt(), buttonSpec.getShareNext(), buttonSpec.getNextHours(), buttonSpec.getNextDueMin(), buttonSpec.getTellOnStart(), buttonSpec.getEmergencyNumber());
            default:
                buttonSpec = (AppState2) input;
                return buttonSpec.copy(this.lower, this.upper, buttonSpec.getMyName(), buttonSpec.getSharing(), buttonSpec.getShareStartedAt(), buttonSpec.getShareUntil(), buttonSpec.getDueAt(), buttonSpec.getCheckInPrompt(), buttonSpec.getPromptKind(), buttonSpec.getSosActive(), buttonSpec.getSosAt(), buttonSpec.getShareNext(), buttonSpec.getNextHours(), buttonSpec.getNextDueMin(), buttonSpec.getTellOnStart(), buttonSpec.getEmergencyNumber());
        }

    }
}
