// TaggedCallback's kinds 10 and 14: copies of library internals (a document query's order-by value, the serialization library's triple descriptor), constructed by nobody, naming classes no file declares (ValueBuilder, MapValueBuilder, ProtoValue, MapValue, SerializerTriple), so they can't compile.
package unnamed;

import com.google.firebase.firestore.pipeline.Ordering;

final class TaggedCallbackLibraryParts {
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 10:
                Ordering sortKey = (Ordering) value;
                ValueBuilder newBuilder = ProtoValue.newBuilder();
                MapValueBuilder createBuilder = MapValue.newBuilder();
                createBuilder.put(sortKey.direction.value, "direction");
                createBuilder.put(sortKey.expression.evaluate((CleanableHandle) this.owner), "expression");
                newBuilder.merge(createBuilder);
                return (ProtoValue) newBuilder.build();
            case 14:
                ClassSerialDescriptorBuilder events2 = (ClassSerialDescriptorBuilder) value;
                SerializerTriple serializerTriple = (SerializerTriple) this.owner;
                events2.element("first", serializerTriple.first.getDescriptor(), CollectionsKt.emptyList(), false);
                events2.element("second", serializerTriple.second.getDescriptor(), CollectionsKt.emptyList(), false);
                events2.element("third", serializerTriple.third.getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
        }
    }
}
