/*
 * Registers AES-SIV support with the process-wide registries when the class is first initialized.
 * The static block calls registerAesSiv. That method first registers the keyset factory and its
 * binding, and returns there in FIPS-only mode. Otherwise it adds the parameter and key
 * serializers and parsers, the converter binding, two named parameter sets, and the key creator,
 * deriver and manager.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivRegistrar {
   static {
      int defaultValue = LiteMessage.DEFAULT_VALUE;

      try {
         registerAesSiv();
      } catch (GeneralSecurityException e) {
         // A failed registration fails class initialization itself, so the error surfaces wherever
         // the class is first touched.
         throw new ExceptionInInitializerError(e);
      }
   }

   public static void registerAesSiv() throws GeneralSecurityException {
      PrimitiveRegistry registry = PrimitiveRegistry.defaultInstance;
      registry.registerFactory(KeysetPrimitiveFactory.oneFactory);
      registry.registerBinding(KeysetPrimitiveFactory.oneParamsFactory);
      // The two registrations above run before this check, so they are in place even in FIPS-only
      // mode.
      if(TinkFipsUtil.useOnlyFips()) {
         return;
      }

      ConverterBinding converter = AesSivBindings.converter;
      // If the non-FIPS algorithm is reported incompatible, nothing below is registered.
      if(!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
         throw new GeneralSecurityException("Registering AES SIV is not supported in FIPS mode");
      }

      ParametersSerializer parametersSerializer = AesSivSerialization.parametersSerializer;

      SerializationRegistry serialization = SerializationRegistry.defaultInstance;
      serialization.registerParametersSerializer(AesSivSerialization.parametersSerializer);
      serialization.registerParametersParser(AesSivSerialization.parametersParser);
      serialization.registerKeySerializer(AesSivSerialization.keySerializer);
      serialization.registerKeyParser(AesSivSerialization.keyParser);
      registry.registerBinding(AesSivBindings.converter);

      ParametersRegistry records = ParametersRegistry.defaultInstance;
      HashMap parameters = new HashMap();
      parameters.put("AES256_SIV", RequestConfigHolder.DEFAULT_CONFIG);
      ErrorBuilder builder = fe2.b();
      // The raw entry is built fresh with key size 64 and the RAW variant.
      builder.keySize(64);
      builder.variant = PrefixVariant.RAW;
      parameters.put("AES256_SIV_RAW", builder.build());
      records.putAll(Collections.unmodifiableMap(parameters));
      KeyCreatorRegistry.defaultInstance.registerKeyCreator(AesSivBindings.keyCreator, fe2.class);
      KeyDerivationRegistry.defaultInstance.registerKeyDeriver(AesSivBindings.keyDeriver, fe2.class);
      KeyManagerRegistry.defaultInstance.registerKeyManager(AesSivBindings.keyManager, true);
   }
}
