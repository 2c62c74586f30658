package unnamed;

public final class VersionMessage extends NQ1 {
   private static final VersionMessage defaultInstance;
   private static volatile qR1 parser;
   private int version_;

   static {
      VersionMessage instance = new VersionMessage();
      defaultInstance = instance;
      NQ1.l(VersionMessage.class, instance);
   }

   public final int getVersion() {
      return this.version_;
   }

   public static void setVersion(VersionMessage message, int version) {
      message.version_ = version;
   }

   public static VersionMessageBuilder newBuilder() {
      return (VersionMessageBuilder) defaultInstance.o();
   }

   @Override
   public final Object d(int method) {
      switch (EnumOrdinalMap9.ordinalMap[method - 1]) {
      case 1:
         return new VersionMessage();
      case 2:
         return new VersionMessageBuilder(defaultInstance);
      case 3:
         Object[] objects = new Object[]{""};
         return new uR1(defaultInstance, "", objects);
      case 4:
         return defaultInstance;
      case 5:
         qR1 result = parser;
         if (result == null) {
            synchronized (VersionMessage.class) {
               result = parser;
               if (result == null) {
                  result = new MQ1();
                  parser = result;
               }
            }
         }
         return result;
      case 6:
         return Byte.valueOf((byte) 1);
      default:
         throw null;
      }
   }

   public static VersionMessage getDefaultInstance() {
      return defaultInstance;
   }
}
