package unnamed;

public final class MessageTypes implements ObjectEncoder {
	public static final MessageTypes INSTANCE = new MessageTypes();

	static {
		ChainRegistry.register(ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(7,
				ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(6,
				ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(5,
				ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(4,
				ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(3,
				ChainBuilder.ofType(EncodedMessage.class,
				ChainBuilder.withTag(2,
				ChainBuilder.ofType(EncodedMessage.class, new ChainSeed(1)))))))))))))));
	}

	@Override
	public final void accept(Object value, Object context) {
		if (value == null) {
			EncodingContext$Companion encodingContext = (EncodingContext$Companion) context;
			throw null;
		}
		throw new ClassCastException();
	}
}
