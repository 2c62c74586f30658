/*
 * Produces an array value holding the input's array elements, followed by each stored element that
 * is not already present. This works like an order-keeping union.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class MergeEntriesTransform extends WalkTransform {

    public MergeEntriesTransform(List itemsToMergeParam) {
        super(itemsToMergeParam);
    }

    @Override
    public final ProtoValue apply(ProtoValue protoValue) {
        ArrayProtoBuilder arrayBuilder;
        // A non-array input starts from an empty array, so its own content is dropped.
        if(ProtoValues.isArray(protoValue)) {
            arrayBuilder = (ArrayProtoBuilder)protoValue.getArrayValue().toBuilder();
        }
        else {
            arrayBuilder = ArrayProto.newBuilder();
        }
        Iterator iterator = ((List<ProtoValue>) this.elements).iterator();
        while(iterator.hasNext()) {
            Object element = iterator.next();
            // The check runs against the growing builder, so duplicates inside elements are added
            // only once. For example, input [a,b] with elements [b,c,c] yields [a,b,c].
            if(!ProtoValues.contains(arrayBuilder, (ProtoValue)element)) {
                arrayBuilder.copyOnWrite();
                ArrayProto.addValue(((ArrayProto)arrayBuilder.instance), ((ProtoValue)element));
            }
        }
        ProtoBuilder2 valueBuilder = ProtoValue.newBuilder();
        valueBuilder.setArrayValue(arrayBuilder);
        return (ProtoValue)valueBuilder.build();
    }
}
