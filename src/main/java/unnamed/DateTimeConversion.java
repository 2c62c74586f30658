/*
 * Formats one log argument with a printf date/time conversion. On each call, format rebuilds a
 * pattern from the stored options and spec character and hands it to String.format; values of any
 * other type are reported as a mismatch.
 */
package unnamed;

import com.google.common.flogger.backend.FormatOptions;
import com.google.common.flogger.parameter.DateTimeFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends FormatConversion {
    public final DateTimeFormat conversionSpec;

    public DateTimeConversion(FormatOptions options, int index, DateTimeFormat spec) {
        super(options, index);
        this.conversionSpec = spec;
        StringBuilder sb = new StringBuilder("%");
        options.appendPrintfOptions(sb);
        sb.append(true != options.shouldUpperCase() ? 't' : 'T').append(spec.getChar());
    }

    @Override
    public final void format(FormatContext context, Object value) {
        boolean isDate = value instanceof Date;
        DateTimeFormat spec = this.conversionSpec;
        StringBuilder output = (StringBuilder) context.builder;
        // Only dates, calendars and epoch longs can take a date/time conversion.
        if (isDate || (value instanceof Calendar) || (value instanceof Long)) {
            StringBuilder pattern = new StringBuilder("%");
            FormatOptions formatOptions = (FormatOptions) this.options;
            formatOptions.appendPrintfOptions(pattern);
            // Upper-case options choose 'T' over 't'. For example, with no printf options, no
            // upper case and spec character 'Y', the pattern is %tY.
            String patternString = pattern.append(true != formatOptions.shouldUpperCase() ? 't' : 'T').append(spec.getChar()).toString();
            output.append(String.format(FormatDefaults.LOCALE, patternString, value));
            return;
        }
        // A mismatch skips String.format and passes the value, with the spec character as a
        // string, to appendMismatch.
        FormatContext.appendMismatch(output, value, "" + spec.getChar());
    }
}
