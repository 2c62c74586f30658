// HealthConnectFunctionAdapter's default and kinds 7-9 and 11: copies of library internals (the health records' unit factories and a document path's value) that no file constructs; they name classes no file declares (QuantityFactory, LengthFactory, ListPath, ProtoValues, ProtoBuilder2, ProtoValue), so they can't compile.
package unnamed;

final class HealthConnectFunctionAdapterLibraryParts {
    public final Object invoke(Object object) {
        switch (this.id) {
            default: {
                ListPath listPath = (ListPath)object;
                ProtoValues protoValues = ProtoValues.INSTANCE;
                ProtoBuilder2 protoBuilder2 = ProtoValue.newBuilder();
                String string = listPath.toPathString();
                // The joined path segments are made absolute by prefixing a slash.
                protoBuilder2.setPath("/" + string);
                object = (ProtoValue)protoBuilder2.build();
                return object;
            }
            case 11: {
                double d = ((Number)object).doubleValue();
                return LengthFactory.of(d);
            }
            case 9: {
                double d = ((Number)object).doubleValue();
                return QuantityFactory.of(d);
            }
            case 8: {
                double d = ((Number)object).doubleValue();
                return QuantityFactory.of(d);
            }
            case 7: {
                double d = ((Number)object).doubleValue();
                return QuantityFactory.of(d);
            }
        }
    }
}
