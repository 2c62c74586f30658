package unnamed;

import java.util.HashMap;

public final class EmptyEncoder2 implements BiHandler {
    public static final EmptyEncoder2 INSTANCE;

    static {
        INSTANCE = new EmptyEncoder2();

        // Maps nest with indexes 3 and 2 around ConverterB(1), registered once at class load.
        HashMap<ErrorCodeType, Object> map = Builders.mapOf(ErrorCodeType.class,
            Registry.withIndex(3, Builders.mapOf(ErrorCodeType.class,
                Registry.withIndex(2, Builders.mapOf(ErrorCodeType.class,
                    new ConverterB(1)
                ))
            ))
        );

        Registry.RegistryInit(map);
    }

    @Override
    public final void encode(Object obj, Object encoder) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
