/*
 * A protobuf-lite message with a boolean allParticipants_ as field 1 and a repeated list of
 * TrackPermission messages as field 2. A default instance is created and registered when the class
 * loads. dynamicMethod then answers the runtime's requests by index.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import livekit.LivekitRtc;

public final class ParticipantTrackOptions extends GeneratedMessageBase {
   public static final int ALL_PARTICIPANTS_FIELD_NUMBER = 1;
   private boolean allParticipants_;
   private static final ParticipantTrackOptions DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int TRACK_PERMISSIONS_FIELD_NUMBER = 2;
   /**
    * Starts as the shared empty list, so a new message holds no permissions.
    */
   private Internal.ProtobufList trackPermissions_ = ProtoArrayList.EMPTY;

   static {
      ParticipantTrackOptions instance = new ParticipantTrackOptions();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ParticipantTrackOptions.class, instance);
   }

   @Override
   public final Object dynamicMethod(int i1, GeneratedMessageBase argument) {
      // Index 2 lists the fields by name in declaration order, plus the element class of the
      // repeated field. Indexes 3 to 5 return a new instance, a builder over the default and the
      // default itself. Unknown indexes throw.
      int index = StringFormats.methodIndex(i1);
      switch (index) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[3];
            fields[0] = "allParticipants_";
            fields[1] = "trackPermissions_";
            fields[2] = LivekitRtc.TrackPermission.class;
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ParticipantTrackOptions();
         case 4:
            return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The parser is built lazily with double-checked locking. The volatile field is read
            // without the lock, then checked again inside it, so only one parser is ever created.
            Parser parser = PARSER;
            if (parser == null) {
               Class<ParticipantTrackOptions> lock = ParticipantTrackOptions.class;
               synchronized (lock) {
                  Parser parser1 = PARSER;
                  if (parser1 == null) {
                     parser1 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser1;
                  }
                  return parser1;
               }
            }
            else {
               return parser;
            }
         default:
            throw new UnsupportedOperationException();
      }
   }
}
