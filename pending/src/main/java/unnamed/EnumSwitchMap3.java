package unnamed;

public abstract class EnumSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$ResultCode;

    static {
        int[] codes = new int[ResultCode.values().length];
        try {
            codes[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResultCode code = ResultCode.OK;
            codes[14] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ResultCode = codes;
        int[] modes = new int[ModeKind.values().length];
        try {
            modes[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[0] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
