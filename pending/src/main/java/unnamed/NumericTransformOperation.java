/*
 * Base for operations that carry a numeric operand, which is checked at construction to be a
 * number value. It supplies the operand as a double or a long, returns the second argument
 * unchanged when applied to a remote document, and compares operations by concrete class and
 * operand.
 */
package unnamed;

public abstract class NumericTransformOperation implements Operation {
    public final ProtoValue operand;

    public NumericTransformOperation(ProtoValue protoValue) {
        Checks.checkArgument(ProtoValues.isNumber(protoValue), "NumericTransformOperation expects a NumberValue operand");
        this.operand = protoValue;
    }

    @Override
    public ProtoValue applyToLocalView(ProtoValue protoValue) {
        return null;
    }

    @Override
    public final ProtoValue applyToRemoteDocument(ProtoValue protoValue, ProtoValue protoValue2) {
        // Ignores the first argument and returns the second one unchanged. The method is final, so
        // no subclass can alter it.
        return protoValue2;
    }

    public final double getDoubleValue() {
        ProtoValues protoValues = ProtoValues.INSTANCE;
        ProtoValue protoValue = this.operand;
        if (protoValue != null && protoValue.isDouble()) {
            return protoValue.asDouble();
        }
        if (ProtoValues.isNumberType(protoValue)) {
            // An integer operand widens to double here; for example, a long 3 yields 3.0.
            return protoValue.asLong();
        }
        Checks.reportError("Expected 'operand' to be of Number type, but was " + protoValue.getClass().getCanonicalName());
        throw null;
    }

    public final long getLongValue() {
        ProtoValues protoValues = ProtoValues.INSTANCE;
        ProtoValue protoValue = this.operand;
        if (protoValue != null && protoValue.isDouble()) {
            // The cast truncates a double operand toward zero; for example, 2.9 gives 2 and -2.9
            // gives -2.
            return (long) protoValue.asDouble();
        }
        if (ProtoValues.isNumberType(protoValue)) {
            return protoValue.asLong();
        }
        Checks.reportError("Expected 'operand' to be of Number type, but was " + protoValue.getClass().getCanonicalName());
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return this.operand.equals(((NumericTransformOperation) o).operand);
    }

    @Override
    public final int hashCode() {
        // Mixes the concrete class into the hash so that two subclasses with equal operands, which
        // equals treats as different, usually hash differently.
        return this.operand.hashCode() + (getClass().hashCode() * 31);
    }
}
