package unnamed;

public final class AnnotatedRegistrar implements PayloadEncoder {
	public static final AnnotatedRegistrar INSTANCE = new AnnotatedRegistrar();

	static {
		Registry.RegistryInit(Builders.of(Annotated.class, new ArityAdapter(1)));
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
