/*
 * Defines a protobuf-lite message type with scalar and submessage fields. A single default
 * instance is registered with GeneratedMessageBase when the class loads. dynamicMethod answers the
 * runtime's requests by numeric code, returning message info, new instances, builders or the
 * default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzho;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzht;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzii;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzil;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zziz;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzjs;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage5 extends GeneratedMessageBase implements MessageLiteOrBuilder {
   private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
   private int bitField;
   private int version;
   private ConfigMessage config;
   private SettingsMessage settings;
   private zzho limits;
   private zziz extras;
   private zzii nested;
   private zzht timing;
   private zzjs schedule;
   private ProtoMessage3 session;
   private SettingsMessage profile;
   private SleepSessionProto thresholdA;
   private SleepSessionProto thresholdB;
   private SleepSessionProto thresholdC;
   private boolean active;
   private zzil sensor;
   private boolean pinned;
   private ProtoMessage3 options;
   private ProtoMessage12 display;
   private int memoizedIndex = -1;

   static {
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage5.class, ProtoMessage5.DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(final int flag, GeneratedMessageBase footer) {
      // Codes are shifted down by one before testing. Flag 1 returns byte 1, flag 3 the message
      // info, 4 a new empty message, 5 a MessageBuilder2 over the default instance, and 6 the
      // default instance itself.
      final int n = flag - 1;
      if (n == 0) {
         return (byte) 1;
      }
      if (n == 2) {
         // The info string and object list describe the field layout that the runtime uses to read
         // and write this message.
         return newMessageInfo(ProtoMessage5.DEFAULT_INSTANCE,
                 "",
                 new Object[]{"", "", StatusVerifier.DEFAULT_VALUE, "", "","","","","","", "","", "", "", "", "","","", "", "", ""});
      }
      if (n == 3) {
         return new ProtoMessage5();
      }
      if (n == 4) {
         return new MessageBuilder2(ProtoMessage5.DEFAULT_INSTANCE);
      }
      if (n == 5) {
         return ProtoMessage5.DEFAULT_INSTANCE;
      }
      // Any other code, such as 2, yields null.
      return null;
   }
}
