// HealthConnectFunctionAdapter's default and kinds 4-9 and 11-14, moved line for line out of HealthConnectFunctionAdapter.java: copies of library internals (the health records' unit factories and a document path's value), constructed only by WeightRecord, itself a copy of the library's weight record; they name classes no file declares (QuantityFactory, LengthFactory, ListPath, ProtoValues, ProtoBuilder2, ProtoValue), so they can't compile.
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
            case 14: {
                // Numeric ids accept any boxed Number. A null argument throws
                // NullPointerException, and a non-Number argument throws ClassCastException.
                double d = ((Number)object).doubleValue();
                return Companion.of(d);
            }
            case 13: {
                double d = ((Number)object).doubleValue();
                return Companion.of(d);
            }
            case 12: {
                double d = ((Number)object).doubleValue();
                return Companion.of(d);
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
            case 6: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
            case 5: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
            case 4: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
        }
    }
}
