package unnamed;

public final class TargetFpsMessage extends BuilderParent {
    private static final TargetFpsMessage DEFAULT_INSTANCE = new TargetFpsMessage();
    private int bitField0_;
    public static final int TARGET_FPS_FIELD_NUMBER = 1;
    private int targetFps_;
    private static volatile MessageParser PARSER;

    static {
        BuilderParent.registerDefaultInstance(TargetFpsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        switch (StringFormats.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "targetFps_"});
            case 3:
                return new TargetFpsMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;

                if (parser == null) {
                    synchronized (TargetFpsMessage.class) {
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
