package unnamed;

public final class TaggedMessageBinding implements ObjectEncoder {
   public static final TaggedMessageBinding INSTANCE = new TaggedMessageBinding();

   static {
      Class<TaggedMessage> baseType = TaggedMessage.class;
      Class<TaggedMessage> tag2Type = TaggedMessage.class;
      Class<TaggedMessage> tag3Type = TaggedMessage.class;
      // Builders nest innermost first: the base entry wraps ConstantSerializer(1), then tags 2, 3
      // and 4 wrap in turn, so tag 4 is outermost.
      EncoderRegistry.register(Builders.forMessageType(TaggedMessage.class, Builders.atMessageTag(4, Builders.forMessageType(tag3Type, Builders.atMessageTag(3, Builders.forMessageType(tag2Type, Builders.atMessageTag(2, Builders.forMessageType(baseType, new ConstantSerializer(1)))))))));
   }

   @Override
   public void encode(Object obj, Object ctx) {
      if (obj == null) {
         EncodingContext ctx2 = (EncodingContext)ctx;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
