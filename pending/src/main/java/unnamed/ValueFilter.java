/*
 * Checks one field in an execution state against an operand, with the test chosen by mode. Mode 0
 * asks whether an array field shares any element with the operand array, mode 1 whether an array
 * field contains the operand, and any other mode whether a present, non-null field is absent from
 * the operand array.
 */
package unnamed;

import java.util.Iterator;

public final class ValueFilter extends ValueCondition {
    public final int mode;

    public ValueFilter(MaskKey index, ValuePath pathElement, ProtoValue filter, int i) {
        super(index, pathElement, filter);
        this.mode = i;
    }

    @Override
    public final boolean matches(ExecutionState executionState) {
        ProtoValue map;
        switch (this.mode) {
            case 0:
                ProtoValue value = executionState.fields.valueAt(this.path);
                // A missing or non-array field never matches.
                if (!ProtoValues.isArray(value)) {
                    return false;
                }
                Iterator i = value.arrayValue().getValuesList().iterator();
                while (i.hasNext()) {
                    if (ProtoValues.contains(this.operand.arrayValue(), (ProtoValue) i.next())) {
                        return true;
                    }
                }
                return false;
            case 1:
                ProtoValue value2 = executionState.fields.valueAt(this.path);
                return ProtoValues.isArray(value2) && ProtoValues.contains(value2.arrayValue(), this.operand);
            default:
                // A null anywhere in the operand list makes every field fail. With operand [1, 2],
                // a field holding 3 matches, while 2, null or a missing field do not.
                boolean f = ProtoValues.contains(this.operand.arrayValue(), ProtoValues.NULL_VALUE);
                return !f && (map = executionState.fields.valueAt(this.path)) != null && !map.isNull() && !ProtoValues.contains(this.operand.arrayValue(), map);
        }
    }
}
