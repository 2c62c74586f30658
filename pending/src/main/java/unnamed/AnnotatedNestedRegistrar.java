package unnamed;

public final class AnnotatedNestedRegistrar implements PayloadEncoder {
    public static final AnnotatedNestedRegistrar INSTANCE = new AnnotatedNestedRegistrar();

	static {
		Class<Annotated> innerType = Annotated.class;
        Class<Annotated> middleType = Annotated.class;
		Registry.RegistryInit(
				Builders.of(Annotated.class, Builders.nested(3, Builders.of(middleType, Builders.nested(2, Builders.of(innerType, new ArityAdapter(1)))))));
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
