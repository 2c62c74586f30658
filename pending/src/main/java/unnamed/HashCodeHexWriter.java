package unnamed;

public final class HashCodeHexWriter extends FormatParameter {
    public HashCodeHexWriter(FormatSpec spec, int i) {
        super(spec, i);
    }

    @Override
    public final void writeValue(ValueVisitor writer, Object value) {
        writer.visit(value.hashCode(), FormatKind.HEX, (FormatSpec) spec);
    }
}
