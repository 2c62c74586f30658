/*
 * Flogger parameter that writes an argument's hashCode in hexadecimal, and reports its format as
 * %H when the options ask for upper case or %h otherwise.
 */
package unnamed;

import com.google.common.flogger.backend.FormatChar;
import com.google.common.flogger.backend.FormatOptions;
import com.google.common.flogger.parameter.Parameter;
import com.google.common.flogger.parameter.ParameterVisitor;

public final class HashCodeHexWriter extends Parameter {
    public HashCodeHexWriter(FormatOptions spec, int i) {
        super(spec, i);
    }

    @Override
    public final void accept(ParameterVisitor writer, Object value) {
        // A null value throws NullPointerException before the writer is reached.
        writer.visit(value.hashCode(), FormatChar.HEX, getFormatOptions());
    }

    // Not in the bundled copy: the served Parameter declares it abstract.
    @Override
    public final String getFormat() {
        return getFormatOptions().shouldUpperCase() ? "%H" : "%h";
    }
}
