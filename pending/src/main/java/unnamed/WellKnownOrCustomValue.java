package unnamed;

public final class WellKnownOrCustomValue extends BuilderParent {
    public static final int CUSTOM_FIELD_NUMBER = 2;
    private static final WellKnownOrCustomValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static final int WELL_KNOWN_FIELD_NUMBER = 1;
    private Object value_;
    private int valueCase_ = 0;

    static {
        WellKnownOrCustomValue defaultInstance = new WellKnownOrCustomValue();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(WellKnownOrCustomValue.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (StringFormats.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"value_", "valueCase_"});
            case 3:
                return new WellKnownOrCustomValue();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (WellKnownOrCustomValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
