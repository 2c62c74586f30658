package unnamed;

import com.google.common.flogger.backend.FormatOptions;

/**
 * The copy's format parameter (Flogger's Parameter, whose accept(ParameterVisitor, Object) the copy
 * names format(FormatContext, Object), the visitor's step inlined into each parameter).
 */
public abstract class FormatConversion {
    public final FormatOptions options;
    public final int index;

    public FormatConversion(FormatOptions options, int index) {
        this.options = options;
        this.index = index;
    }

    public abstract void format(FormatContext context, Object value);
}
