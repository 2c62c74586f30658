// For the bundled copy of encoders-json's JsonDataEncoderBuilder (SerializerRegistry): the served builder keeps its
// TimestampEncoder private. Writes a Date as an RFC 3339 time in UTC.
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSerializer implements ValueEncoder<Date> {
    public static final DateFormat RFC_3339;

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        RFC_3339 = format;
    }

    @Override
    public final void encode(Date value, ValueEncoderContext context) throws IOException {
        context.add(RFC_3339.format(value));
    }
}
