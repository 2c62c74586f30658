/*
 * Six shared instances differ only in primitiveLabel, and create and both class getters switch on
 * it. Labels 0 to 4 each have their own branch, and every other value, including 5, takes the
 * default. Labels 0, 2 and 3 hand off to a static builder. Label 1, label 4 and the default
 * require a valid primary, skip keys whose mode is not AesGcmSivVariant.TINK and transform the
 * rest through the registry. They then check each output prefix, group the results in lists keyed
 * by prefix and transform the primary. The ConverterBinding constants pair LegacyProtoKey with a
 * reported class.
 */
package unnamed;

import com.google.crypto.tink.internal.LegacyProtoKey;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds primitives from a keyset. The label passed at construction selects which
 * primitive type an instance builds and reports.
 */
public final class KeysetPrimitiveFactory implements PrimitiveBuilder {
    /**
     * Label 0: create delegates to Aes256Primitive.buildPrimitive, and both class getters return
     * AesKeyProto.class.
     */
    public static final KeysetPrimitiveFactory aesEaxPrimitiveFactory =
            new KeysetPrimitiveFactory(0);
    /**
     * Pairs LegacyProtoKey with AesKeyProto, the class the label 0 factory reports.
     */
    public static final ConverterBinding aesEaxParamsFactory =
            new ConverterBinding(
                    LegacyProtoKey.class,
                    AesKeyProto.class,
                    new RuntimeHelper(21));
    /**
     * Label 1: create builds its own prefix map of AesCtrKeyProto values, and both getters return
     * AesCtrKeyProto.class.
     */
    public static final KeysetPrimitiveFactory aesCtrPrimitiveFactory =
            new KeysetPrimitiveFactory(1);
    /**
     * Pairs LegacyProtoKey with AesCtrKeyProto, the class the label 1 factory reports.
     */
    public static final ConverterBinding aesCtrHmacParamsFactory =
            new ConverterBinding(
                    LegacyProtoKey.class,
                    AesCtrKeyProto.class,
                    new HealthInsightsHelper(26));
    /**
     * Label 2: create delegates to PrimitiveSetFactory.buildPrimitiveSet, and both getters return
     * BinaryPrimitive.class.
     */
    public static final KeysetPrimitiveFactory binaryPrimitiveFactory =
            new KeysetPrimitiveFactory(2);
    /**
     * Pairs LegacyProtoKey with BinaryPrimitive, the class the label 2 factory reports, and is
     * built with a KeyTypeSerializer taking 27.
     */
    public static final ConverterBinding unusedParamsFactory =
            new ConverterBinding(
                    LegacyProtoKey.class,
                    BinaryPrimitive.class,
                    new KeyTypeSerializer(27));
    /**
     * Label 3: create delegates to EciesPrimitive.createPrimitive, and both getters return
     * EciesKeyProto.class.
     */
    public static final KeysetPrimitiveFactory eciesPrimitiveFactory =
            new KeysetPrimitiveFactory(3);
    /**
     * Pairs LegacyProtoKey with EciesKeyProto, the class the label 3 factory reports.
     */
    public static final ConverterBinding hkdfParamsFactory =
            new ConverterBinding(
                    LegacyProtoKey.class,
                    EciesKeyProto.class,
                    new KeystoreLibraryParts(27));

    /**
     * Label 4: create groups the transformed AesCmacCipher values by prefix, and both getters
     * return AesCmacCipher.class.
     */
    public static final KeysetPrimitiveFactory aesCmacPrimitiveFactory =
            new KeysetPrimitiveFactory(4);

    /**
     * Label 5 matches no case, so all three switches send it to their default branch, which works
     * with PrfKeyProto.
     */
    public static final KeysetPrimitiveFactory hkdfPrfPrimitiveFactory =
            new KeysetPrimitiveFactory(5);
    /**
     * Pairs LegacyProtoKey with PrfKeyProto, the class reported by the default branch that
     * hkdfPrfPrimitiveFactory (label 5) reaches.
     */
    public static final ConverterBinding commonParamsFactory =
            new ConverterBinding(LegacyProtoKey.class, PrfKeyProto.class, new PrfKeyConverter());
    /**
     * Set once at construction and never changed, so an instance always builds and reports the
     * same kind.
     */
    public final int primitiveLabel;

    public KeysetPrimitiveFactory(int primitiveLabel) {
        this.primitiveLabel = primitiveLabel;
    }

    /**
     * Labels 0, 2 and 3 hand off at once. The other branches throw GeneralSecurityException when
     * the keyset lacks a valid primary, when a key's parameters expose no output prefix, or when a
     * prefix is neither 0 nor 5 bytes long.
     */
    @Override
    public final Object create(AuthListener entry, AsyncTaskHolder cryptoRegistry)
            throws GeneralSecurityException {
        switch (primitiveLabel) {
            case 0:
                return Aes256Primitive.buildPrimitive(entry, cryptoRegistry);
            case 1: {
                // The primary check comes before any key is transformed, so a keyset without a
                // valid primary triggers no registry calls.
                if (!KeysetValidator.hasValidPrimary(entry)) {
                    throw new GeneralSecurityException(
                            "keyset doesn't contain a valid primary key");
                }
                HashMap prefixMap = new HashMap();
                // Keys are read by index up to the size of entry.keys, viewed as a List. A key
                // whose mode differs from TINK never reaches the registry or the prefix map.
                for (int index = 0; index < ((List) entry.keys).size(); index++) {
                    ChannelOptions key = entry.getKey(index);
                    if (!key.mode.equals(AesGcmSivVariant.TINK)) {
                        continue;
                    }
                    // The registry's result is cast to AesCtrKeyProto, so a transform that yields
                    // another type fails with ClassCastException.
                    AesCtrKeyProto keyProto =
                            (AesCtrKeyProto)
                                    cryptoRegistry.transform(key);
                    KeyFormatParams params = key.getChannel();
                    OutputPrefix outputPrefix;
                    // LegacyKeyWrapper exposes the prefix as a field and LegacyProtoKey through a
                    // getter. Any other parameter class aborts the build with a message naming the
                    // class and its parameters.
                    if (params instanceof LegacyKeyWrapper) {
                        outputPrefix = ((LegacyKeyWrapper) params).outputPrefix;
                    } else if (params instanceof LegacyProtoKey) {
                        outputPrefix = ((LegacyProtoKey) params).getOutputPrefix();
                    } else {
                        throw new GeneralSecurityException(
                                UiHelpers.concatFour(
                                        "Cannot get output prefix for key of class ",
                                        params.getClass().getName(),
                                        " with parameters ",
                                        String.valueOf(params.getParameters())));
                    }
                    AesCtrKeyProto entryValue = keyProto;
                    byte[] prefixBytes = outputPrefix.prefix;
                    // Only empty or 5-byte prefixes pass. A 0-byte or 5-byte prefix continues,
                    // while a 4-byte one throws even after earlier keys were already grouped.
                    if ((prefixBytes.length != 0) && (prefixBytes.length != 5)) {
                        throw new GeneralSecurityException(
                                "PrefixMap only supports 0 and 5 byte prefixes");
                    }
                    List bucket;
                    // Values with equal prefixes share one list, created on first use and filled
                    // in keyset order. Two keys with the same 5-byte prefix give one map entry
                    // holding two values.
                    if (prefixMap.containsKey(outputPrefix)) {
                        bucket = (List) prefixMap.get(outputPrefix);
                    } else {
                        bucket = new ArrayList();
                        prefixMap.put(outputPrefix, bucket);
                    }
                    bucket.add(entryValue);
                }
                // Whole-keyset validation runs only after every TINK key has passed the per-key
                // checks, so a bad prefix is reported first.
                entry.validate();
                // The primary is transformed outside the filtered loop, so it goes through the
                // registry even when its mode is not TINK.
                AesCtrKeyProto primaryProto =
                        (AesCtrKeyProto)
                                cryptoRegistry.transform(entry.getPrimary());
                entry.getPrimary();
                Object emptyPrefixMap = PrefixMapHolder.EMPTY;
                return new StubMarker();
            }
            case 2:
                return PrimitiveSetFactory.buildPrimitiveSet(entry, cryptoRegistry);
            case 3:
                return EciesPrimitive.createPrimitive(entry, cryptoRegistry);
            case 4: {
                if (!KeysetValidator.hasValidPrimary(entry)) {
                    throw new GeneralSecurityException(
                            "keyset doesn't contain a valid primary key");
                }
                // Here the primary is fetched before the loop, and the prefix source accepts
                // VariantKeyInterface where label 1 accepts LegacyKeyWrapper.
                ChannelOptions primaryKey = entry.getPrimary();
                HashMap prefixMap = new HashMap();
                for (int index = 0; index < ((List) entry.keys).size(); index++) {
                    ChannelOptions key = entry.getKey(index);
                    if (!key.mode.equals(AesGcmSivVariant.TINK)) {
                        continue;
                    }
                    AesCmacCipher cipher =
                            (AesCmacCipher)
                                    cryptoRegistry.transform(key);
                    KeyFormatParams params = key.getChannel();
                    OutputPrefix outputPrefix;
                    if (params instanceof VariantKeyInterface) {
                        outputPrefix = ((VariantKeyInterface) params).getOutputPrefix();
                    } else if (params instanceof LegacyProtoKey) {
                        outputPrefix = ((LegacyProtoKey) params).getOutputPrefix();
                    } else {
                        throw new GeneralSecurityException(
                                UiHelpers.concatFour(
                                        "Cannot get output prefix for key of class ",
                                        params.getClass().getName(),
                                        " with parameters ",
                                        String.valueOf(params.getParameters())));
                    }
                    byte[] prefixBytes = outputPrefix.prefix;
                    if ((prefixBytes.length != 0) && (prefixBytes.length != 5)) {
                        throw new GeneralSecurityException(
                                "PrefixMap only supports 0 and 5 byte prefixes");
                    }
                    List bucket;
                    if (prefixMap.containsKey(outputPrefix)) {
                        bucket = (List) prefixMap.get(outputPrefix);
                    } else {
                        bucket = new ArrayList();
                        prefixMap.put(outputPrefix, bucket);
                    }
                    // Buckets hold the transformed ciphers directly, without the wrapping the
                    // default branch applies.
                    bucket.add(cipher);
                }
                // No validate call comes before this transform, unlike in label 1 and the default
                // branch.
                AesCmacCipher primaryCipher = (AesCmacCipher) cryptoRegistry.transform(primaryKey);
                Object emptyPrefixMap = PrefixMapHolder.EMPTY;
                return new AesCmacCipher();
            }
            default: {
                if (!KeysetValidator.hasValidPrimary(entry)) {
                    throw new GeneralSecurityException(
                            "keyset doesn't contain a valid primary key");
                }
                HashMap prefixMap = new HashMap();
                for (int index = 0; index < ((List) entry.keys).size(); index++) {
                    ChannelOptions key = entry.getKey(index);
                    if (!key.mode.equals(AesGcmSivVariant.TINK)) {
                        continue;
                    }
                    PrfKeyProto prfKey =
                            (PrfKeyProto)
                                    cryptoRegistry.transform(key);
                    KeyFormatParams params = key.getChannel();
                    OutputPrefix outputPrefix;
                    if (params instanceof VariantKeyInterface) {
                        outputPrefix = ((VariantKeyInterface) params).getOutputPrefix();
                    } else if (params instanceof LegacyProtoKey) {
                        outputPrefix = ((LegacyProtoKey) params).getOutputPrefix();
                    } else {
                        throw new GeneralSecurityException(
                                UiHelpers.concatFour(
                                        "Cannot get output prefix for key of class ",
                                        params.getClass().getName(),
                                        " with parameters ",
                                        String.valueOf(params.getParameters())));
                    }
                    // Each transformed PrfKeyProto is wrapped with the limit of its own key entry
                    // before its prefix is checked, so the wrapper is built even for a key that
                    // then throws.
                    int limit = key.limit;
                    PrefixedPrimitiveWrapper wrapper = new PrefixedPrimitiveWrapper(prfKey, limit);
                    byte[] prefixBytes = outputPrefix.prefix;
                    if ((prefixBytes.length != 0) && (prefixBytes.length != 5)) {
                        throw new GeneralSecurityException(
                                "PrefixMap only supports 0 and 5 byte prefixes");
                    }
                    List bucket;
                    if (prefixMap.containsKey(outputPrefix)) {
                        bucket = (List) prefixMap.get(outputPrefix);
                    } else {
                        bucket = new ArrayList();
                        prefixMap.put(outputPrefix, bucket);
                    }
                    bucket.add(wrapper);
                }
                entry.validate();
                PrfKeyProto primaryKey = (PrfKeyProto) cryptoRegistry.transform(entry.getPrimary());
                // The primary's limit comes from a second getPrimary call, the same way each loop
                // key supplies its own limit.
                int primaryLimit = entry.getPrimary().limit;
                new PrefixedPrimitiveWrapper(primaryKey, primaryLimit);
                new PrefixMapHolder(prefixMap);
                return new NoopListener();
            }
        }
    }

    /**
     * Maps labels to classes exactly as getKeyClass does, so the two getters agree for every
     * label.
     */
    @Override
    public final Class getPrimitiveClass() {
        switch (primitiveLabel) {
            case 0:
                return AesKeyProto.class;
            case 1:
                return AesCtrKeyProto.class;
            case 2:
                return BinaryPrimitive.class;
            case 3:
                return EciesKeyProto.class;
            case 4:
                return AesCmacCipher.class;
            default:
                return PrfKeyProto.class;
        }
    }

    @Override
    public final Class getKeyClass() {
        switch (primitiveLabel) {
            case 0:
                return AesKeyProto.class;
            case 1:
                return AesCtrKeyProto.class;
            case 2:
                return BinaryPrimitive.class;
            case 3:
                return EciesKeyProto.class;
            case 4:
                return AesCmacCipher.class;
            default:
                return PrfKeyProto.class;
        }
    }
}
