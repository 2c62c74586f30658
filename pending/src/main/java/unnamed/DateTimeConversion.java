package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatConversion {
    public final DateTimeSpec conversionSpec;

    public DateTimeConversion(FormatOptions options, int index, DateTimeSpec spec) {
        super(options, index);
        this.conversionSpec = spec;
        StringBuilder sb = new StringBuilder("%");
        options.appendTo(sb);
        sb.append(true != options.isUpperCase() ? 't' : 'T').append(spec.conversionChar);
    }

    @Override
    public final void format(FormatContext context, Object value) {
        boolean isDate = value instanceof Date;
        DateTimeSpec spec = this.conversionSpec;
        StringBuilder output = (StringBuilder) context.builder;
        // Only dates, calendars and epoch longs can take a date/time conversion.
        if (isDate || (value instanceof Calendar) || (value instanceof Long)) {
            StringBuilder pattern = new StringBuilder("%");
            FormatOptions formatOptions = (FormatOptions) this.options;
            formatOptions.appendTo(pattern);
            String patternString = pattern.append(true != formatOptions.isUpperCase() ? 't' : 'T').append(spec.conversionChar).toString();
            output.append(String.format(FormatDefaults.LOCALE, patternString, value));
            return;
        }
        FormatContext.appendMismatch(output, value, "" + spec.conversionChar);
    }
}
