/*
 * Protobuf-lite message with three strings, a zzck submessage, four repeated fields, an int and a
 * tag string, registered as the class's default instance in the static block. dynamicMethod
 * dispatches on the requested operation to report or record the initialized flag, describe the
 * field layout, create instances or builders, or return the default. The getters read the fields
 * directly.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzck;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzco;
import com.google.photos.vision.barhopper.zzv;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage4 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    /**
     * Starts at 2 and is replaced with 0 or 1 by the default branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
   private String label = "";
   private String description = "";
   private zzck metadata;
   private Internal.ProtobufList firstSlot = emptyProtobufList();
   /**
    * All four list fields begin as the same empty list instance, obtained once on the line above.
    */
   private Internal.ProtobufList secondSlot = firstSlot;
   private Internal.ProtobufList thirdSlot = secondSlot;
   private Internal.ProtobufList fourthSlot = thirdSlot;
   private int flags;
   private String tag = "";

   static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        // The request is shifted by one: 1 returns the flag, 3 the field layout, 4 a fresh
        // message, 5 a builder over the default, 6 the default itself; 2 and every other value
        // reach the recording branch.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", zzco.class, "", zzv.class, "", "", zzci.class, ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                return null;
        }
   }

   public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
   }

   public final zzck getMetadata() {
        zzck messageHolder = metadata;
        // Unset metadata falls back to the value of zzck.zzb() instead of null.
        return messageHolder == null ? zzck.zzb() : messageHolder;
    }

   public final String getLabel() {
        return label;
    }

   public final String getDescription() {
        return description;
    }

   public final Internal.ProtobufList getFirstSlot() {
        return firstSlot;
    }

   public final Internal.ProtobufList getSecondSlot() {
        return secondSlot;
    }

   public final Internal.ProtobufList getThirdSlot() {
        return thirdSlot;
    }

   public final Internal.ProtobufList getFourthSlot() {
        return fourthSlot;
    }
}
