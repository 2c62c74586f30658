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
        ButtonSpec buttonSpec;

        switch (this.kind) {
            case 0:
                // Whether the string lies between lower and upper, both inclusive
                return Boolean.valueOf(((Comparable) ((String) input)).compareTo(this.lower) >= 0 && ((Comparable) ((String) input)).compareTo(this.upper) <= 0);
            case 1:
                buttonSpec = (ButtonSpec) input;
                return ButtonSpec.copy(buttonSpec, this.lower, this.upper, null, false, 0L, 0L, 0L, false, null, false, 0L, false, 0, 0, false, null, 65532);
            default:
                buttonSpec = (ButtonSpec) input;
                return ButtonSpec.copy(buttonSpec, this.lower, this.upper, null, false, 0L, 0L, 0L, false, null, false, 0L, false, 0, 0, false, null, 65532);
        }

    }
}
