package unnamed;

public final class MessageTypeRegistration implements ObjectEncoder {
   public static final MessageTypeRegistration INSTANCE;

   static {
      MessageTypeRegistration instance = new MessageTypeRegistration();
      INSTANCE = instance;
      // Registers the MessageType encoder once, during class initialization.
      Registry.RegistryInit(EncoderBuilder.ofMessage(MessageType.class, new ConstantSerializer(1)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Never returns normally. A null value throws NullPointerException, and any other value
      // throws ClassCastException.
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
