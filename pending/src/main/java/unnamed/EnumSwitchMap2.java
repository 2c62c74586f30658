/*
 * Builds a table sized to SwitchEnum's constants in which only index 5 maps to 1.
 */
package unnamed;

public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$SwitchEnum;

    static {
        int[] is = new int[SwitchEnum.values().length];
        try {
            is[5] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchEnum = is;
    }
}
