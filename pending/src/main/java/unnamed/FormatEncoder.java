package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements BiHandler {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        HashMap<ErrorCodeType, Object> map = Builders.mapOf(ErrorCodeType.class, new ConverterB(1));
        // The descriptor's map is copied once at class load and shared by every encode call.
        FORMAT_DESCRIPTOR = new FieldDescriptor("format", ColorProvider.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException unless obj is a FormatMessage and obj2 an EncoderContext.
        FormatMessage formatMessage = (FormatMessage) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        FormatValue format = formatMessage.format;
        encoderContext.add(FORMAT_DESCRIPTOR, format);
    }
}
