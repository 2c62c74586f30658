package unnamed;

public final class CastKeyNestedRegistrar implements PayloadEncoder {
    public static final CastKeyNestedRegistrar INSTANCE = new CastKeyNestedRegistrar();

	static {
       	Class<CastKey> innerType = CastKey.class;
       	Class<CastKey> middleType = CastKey.class;
		Registry.RegistryInit(
				Builders.slotOf(CastKey.class, Registry.nested(3, Builders.slotOf(middleType, Registry.nested(2, Builders.slotOf(innerType, new Adapter2(1)))))));
	}

	@Override
	public final void encode(Object value, Object context) {
		if(value == null) {
			EncodingContext encodingContext = (EncodingContext)context;
			throw null;
		}

		throw new ClassCastException();
	}
}
