/*
 * Abstract source of a color scheme proto with a dark flag and a high-contrast flag. It shares
 * three ready-made OkValue constants built from the light, dark and fallback proto values.
 */
package unnamed;

public abstract class SchemeHolder {
    public static final OkValue lightScheme = new OkValue(ProtoValues.light);
    public static final OkValue darkScheme = new OkValue(ProtoValues.dark);
    public static final OkValue fallbackScheme = new OkValue(ProtoValues.fallback);

    static {
        CheckoutGateway.setDefault(0.0);
        ProtoBuilder2 newBuilder = ProtoValue.newBuilder();
        newBuilder.setMode(0);
        ProtoValue unspecified = (ProtoValue) newBuilder.build();
        new OkValue(unspecified);
    }

    public abstract ProtoValue getScheme();

    public abstract boolean isDark();

    public abstract boolean isHighContrast();
}
