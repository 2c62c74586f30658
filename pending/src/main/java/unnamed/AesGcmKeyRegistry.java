/*
 * Holds the static Tink registrations for XAesGcmKey: a key manager bound to XAesGcmParameters, a
 * key template entry, a key format serializer and a key template serializer. Each is built once,
 * when the class initializes. toOutputPrefixType turns a variant into the proto output prefix used
 * when a key is written out.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public abstract class AesGcmKeyRegistry {
   public static final KeyManager aesGcmKeyManager = new KeyManager(
      XAesGcmParameters.class,
      new ServiceCallbacks(25)
   );
   public static final KeyTemplateEntry aesGcmKeyTemplate;
   public static final KeySerializerEntry aesGcmKeySerializer;
   public static final KeyTemplateSerializer aesGcmKeyTemplateSerializer;

   /**
    * Only two variants are accepted: TINK maps to the TINK prefix and NO_PREFIX to RAW. Any other
    * variant raises GeneralSecurityException naming it, and a null variant fails with
    * NullPointerException at the first equals call.
    */
   public static OutputPrefixType toOutputPrefixType(Joiner variant) throws GeneralSecurityException {
      if (variant.equals(Joiner.TINK)) {
         return OutputPrefixType.TINK;
      } else if (variant.equals(Joiner.NO_PREFIX)) {
         return OutputPrefixType.RAW;
      } else {
         throw new GeneralSecurityException("Unable to serialize variant: " + variant);
      }
   }

   static {
      // The template entry and the template serializer use the same type URL, so if it changes
      // here it must change in both places.
      aesGcmKeyTemplate = new KeyTemplateEntry("type.googleapis.com/google.crypto.tink.XAesGcmKey", new ScriptureDuelCardRenderer(25));
      aesGcmKeySerializer = new KeySerializerEntry(AesGcmKeyFormatProto.class, new KeystoreLibraryParts(25));
      aesGcmKeyTemplateSerializer = new KeyTemplateSerializer("type.googleapis.com/google.crypto.tink.XAesGcmKey", new KeyTypeSerializer(25));
   }
}
