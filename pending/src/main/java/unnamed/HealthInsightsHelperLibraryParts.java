// Copies of library internals (Tink key (de)serialization and primitives, protobuf schema/stream codecs, gRPC identity codec, Firebase settings parser and probe, a gesture helper), with HealthInsightsHelper's implements list: no app code calls them and they name classes no file declares, so they can't compile.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * One class implements every listed interface, and each method gives one interface's behaviour;
 * methods that switch on kind pick a branch by the value that the constructor set.
 */
final class HealthInsightsHelperLibraryParts implements StreamCodec, TypeResolver, ByteArrayCopier, ExtensionMarker, MessageCodec, ValueSupplier, KeyMarshaller, Registry, PrimitiveConstructionFunction, KeyRegistrar, PrimitiveFactory2, Parser {
    /**
     * Set only by the constructors (0 or 19); each switch matches its listed cases and sends every
     * other value to its default branch.
     */
    private final int kind;

    @Override
    public ProtoKeySerialization getPrimitive(KeyFormatParams key) throws GeneralSecurityException {
        // Kind 25 serializes a ChaCha20-Poly1305 key, and any other kind serializes an ECIES
        // private key; both build a key proto and wrap its bytes with a type URL, key material
        // type, output prefix and id requirement.
        switch (this.kind) {
            case 25: {
                StepTrustHelper kindFive_chachaA = StepTrustHelper.kindFive;
                ChaChaParams chaChaKeyFormat = (ChaChaParams) key;
                ForwardingBase chaChaKey = ChaChaKeyProto.newBuilder();
                // Reading the secret bytes needs the kindFive access token; the copy then spans
                // the whole array, from offset 0 for its full length.
                byte[] chaChaKeyBytes = chaChaKeyFormat.keyBytes.toByteArray(kindFive_chachaA);
                LiteralProtoBytes data_chacha = ProtoBytes.copyOf(chaChaKeyBytes, 0, chaChaKeyBytes.length);
                // The builder must be made mutable before each write to its message, so every
                // setter call below is preceded by ensureMutable.
                chaChaKey.ensureMutable();
                ChaChaKeyProto.setKey((ChaChaKeyProto) chaChaKey.message, data_chacha);
                ChaChaKeyProto chaChaProto = (ChaChaKeyProto) chaChaKey.build();
                return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", chaChaProto.getValue(), Variant.SYMMETRIC,
                        OutputPrefixes.create(chaChaKeyFormat.parameters.variant), chaChaKeyFormat.idRequirement);
            }
            default: {
                StepTrustHelper kindFive_eciesA = StepTrustHelper.kindFive;
                EciesParams eciesKeyFormat = (EciesParams) key;
                ForwardingBase eciesKey = EciesPrivateKeyProto.newBuilder();
                eciesKey.ensureMutable();
                // The public key is cleared before the point proto is written, so only the key
                // derived from eciesKeyFormat.publicKey remains.
                EciesPrivateKeyProto.clearPublicKey((EciesPrivateKeyProto) eciesKey.message);
                SyncRecord pointProto = EcUtil.toProto(eciesKeyFormat.publicKey);
                eciesKey.ensureMutable();
                EciesPrivateKeyProto.setPublicKey((EciesPrivateKeyProto) eciesKey.message, pointProto);
                EciesCurveParams curveParams = eciesKeyFormat.publicKey.parameters;
                // For curve NONE the stored private key bytes are used as they are; for a named
                // curve the private BigInteger is converted with the curve's coordinate size as
                // the length argument.
                if (curveParams.curve.equals(NistCurve.NONE)) {
                    byte[] rawPrivateKeyBytes = eciesKeyFormat.privateKeyBytes.toByteArray(kindFive_eciesA);
                    LiteralProtoBytes data_ecies_raw = ProtoBytes.copyOf(rawPrivateKeyBytes, 0, rawPrivateKeyBytes.length);
                    eciesKey.ensureMutable();
                    EciesPrivateKeyProto.setKeyValue((EciesPrivateKeyProto) eciesKey.message, data_ecies_raw);
                } else {
                    int coordinateSize = EcUtil.getCoordinateSize(curveParams.curve);
                    byte[] privateKeyBytes = BigIntegerUtil.toBytes((BigInteger) eciesKeyFormat.privateValue.value, coordinateSize);
                    LiteralProtoBytes data_ecies_priv = ProtoBytes.copyOf(privateKeyBytes, 0, privateKeyBytes.length);
                    eciesKey.ensureMutable();
                    EciesPrivateKeyProto.setKeyValue((EciesPrivateKeyProto) eciesKey.message, data_ecies_priv);
                }
                EciesPrivateKeyProto eciesProto = (EciesPrivateKeyProto) eciesKey.build();
                // Unlike the ChaCha branch, this is tagged as asymmetric private material, and the
                // prefix comes from the curve parameters' variant.
                return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", eciesProto.getValue(), Variant.ASYMMETRIC_PRIVATE,
                        OutputPrefixes.create(curveParams.variant), eciesKeyFormat.getIdRequirement());
            }
        }
    }

    @Override
    public Object constructPrimitive(KeyFormatParams kSerElement) throws GeneralSecurityException {
        // Kind 22 builds an envelope AEAD from a KMS-backed key; any other kind checks a legacy
        // proto key and returns a primitive built without key material.
        switch (this.kind) {
            case 22: {
                LegacyKmsEnvelopeAeadKey select = (LegacyKmsEnvelopeAeadKey) kSerElement;
                KmsEnvelopeParameters parameters_envelope = select.getParameters();
                String keyUri_envelope = parameters_envelope.keyUri;
                DekParameters dekTemplate_envelope = parameters_envelope.dekParameters;
                // The KMS client registered for the key URI supplies the remote AEAD that protects
                // each data key.
                RemoteAead remoteAead_envelope = KmsClientRegistry.lookup(keyUri_envelope).getAead(keyUri_envelope);
                byte[] aad_envelope = EnvelopeAead.EMPTY_AAD;
                Payload2 dekTemplateProto_envelope;
                try {
                    // The DEK parameters are turned into a key template proto, and a parse failure
                    // is rethrown as GeneralSecurityException so that callers handle one exception
                    // type.
                    dekTemplateProto_envelope = Payload2.parseFrom(KeyTemplateParser.toProto(dekTemplate_envelope), ProtoRegistry.EMPTY);
                } catch (InvalidProtocolBufferException e_envelope) {
                    throw new GeneralSecurityException(e_envelope);
                }
                EnvelopeAead envelopeAead = new EnvelopeAead(dekTemplateProto_envelope, remoteAead_envelope);
                // The envelope AEAD is wrapped so that the key's output prefix is added to its
                // results.
                return new PrefixedAead(envelopeAead, select.outputPrefix.value());
            }
            default: {
                LegacyProtoKey legacyKey = (LegacyProtoKey) kSerElement;
                StepTrustHelper access = StepTrustHelper.kindFive;
                ProtoKeySerialization serialization = legacyKey.serialization;
                // Access to the serialization is checked before its type URL and value are read.
                LegacyProtoKey.checkAccess(serialization, access);
                // The parser is chosen by the serialization's type URL, so an unknown type URL
                // fails at this lookup.
                ProtoKeyData keyData = (ProtoKeyData) PrimitiveRegistry.GLOBAL.parserFor(ProtoKeyData.class, (String) serialization.getTypeUrl())
                        .parse((ProtoBytes) serialization.getValue());
                PrefixType prefixType = (PrefixType) serialization.getOutputPrefixType();
                // The prefix type is validated first, then combined with the id requirement, which
                // may be null, before the no-op primitive is returned.
                PrefixUtil.validate(prefixType);
                PrefixUtil.forType(prefixType, (Integer) legacyKey.serialization.getIdRequirementOrNull()).build();
                return new NoOpPrimitive();
            }
        }
    }

    @Override
    public Object getPrimitiveOf(AuthListener str, Class cls) throws GeneralSecurityException {
        // Only AesKeyProto is accepted; any other requested class throws before anything is built.
        if (cls != AesKeyProto.class) {
            throw new GeneralSecurityException("AeadConfigurationV1 can only create AEADs");
        }
        // The cast checks the created primitive against the requested class at run time.
        return cls.cast(Aes256Primitive.create(str, new ProtoHelper(21)));
    }

    @Override
    public String getEmptyName() {
        return null;
    }

    @Override
    public byte[] copyFrom(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public Object get() {
        // Kind 8 returns the shared default dispatcher after a null check; any other kind returns
        // a new SimpleProducer on every call.
        switch (this.kind) {
            case 8: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                NullChecks.requireNonNull(dispatcher);
                return dispatcher;
            }
            default:
                return new SimpleProducer();
        }
    }

    @Override
    public KeyFormatParams parsePublicKey(ProtoKeySerialization format) throws GeneralSecurityException {
        String string = (String) format.getTypeUrl();
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException, so
        // callers catching only the latter will not see it.
        if (!string.equals("type.googleapis.com/google.crypto.tink.HpkePublicKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HpkeProtoSerialization.parsePublicKey: " + string);
        }
        try {
            HpkePublicKeyProto hpkePublicKeyProto = HpkePublicKeyProto.parseFrom((ProtoBytes) format.getValue(), ProtoRegistry.EMPTY);
            // Only version 0 keys are accepted; any other version is rejected before its
            // parameters are read.
            if (hpkePublicKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HpkeParams create = HpkeProtoConverter.getParams((PrefixType) format.getOutputPrefixType(), hpkePublicKeyProto.getParams());
            // The public key bytes are interpreted using the KEM from the parsed parameters, and
            // the id requirement is passed through even when it is null.
            return HpkePublicKeyFactory.create(create, HpkeProtoConverter.getPublicKeyBytes(create.kem, hpkePublicKeyProto.getPublicKey().toByteArray()), (Integer) format.getIdRequirementOrNull());
        } catch (InvalidProtocolBufferException e) {
            // The protobuf exception is not attached, so only this message reaches the caller.
            throw new GeneralSecurityException("Parsing HpkePublicKey failed");
        }
    }

    @Override
    public InputStream openInput(InputStream input) {
        // Streams pass through unchanged, which matches the "identity" encoding that
        // getMessageEncoding reports.
        return input;
    }

    @Override
    public MessageSchemaInfo resolveAdapter(Class cls) {
        // Classes outside the ProtoMessage hierarchy are rejected here, the same test that
        // supports() applies.
        if (!ProtoMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            // Any failure while obtaining or casting the schema info is wrapped in a
            // RuntimeException that names the class.
            return (MessageSchemaInfo) ProtoMessage.getFactory(cls.asSubclass(ProtoMessage.class)).create(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public void onValues(int i, float[] fArr) {
    }

    @Override
    public void onSettings(GlCipherProgram program) {
    }

    @Override
    public ProbeResult probeAccess(Context context, String str, ConfigIntReader configIntReader) {
        // Both branches read the same two values but in opposite order of priority: kind 23 checks
        // availability first (status 1) and falls back to installation (status -1), while the
        // default branch checks installation first. When both reads return 0, status keeps its
        // initial value.
        switch (this.kind) {
            case 23: {
                ProbeResult response = new ProbeResult();
                if ((response.available = configIntReader.readConfigInt(context, str, true)) != 0) {
                    response.status = 1;
                } else if ((response.installed = configIntReader.readConfigValue(context, str)) != 0) {
                    response.status = -1;
                }
                return response;
            }
            default: {
                ProbeResult response = new ProbeResult();
                if ((response.installed = configIntReader.readConfigValue(context, str)) != 0) {
                    response.status = -1;
                } else if ((response.available = configIntReader.readConfigInt(context, str, true)) != 0) {
                    response.status = 1;
                }
                return response;
            }
        }
    }

    @Override
    public void onNoOp() {
    }

    @Override
    public RateConfig parseSettings(FontInfoHolder storage, JSONObject object) throws JSONException {
        // Missing keys take defaults: a cache of 3600 seconds, 10.0 uploads per minute, a backoff
        // base of 1.2 and a step of 60 seconds.
        JSONObject jSONObject = object;
        jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        GlCipherProgram session;
        // Without a "session" object, an empty JSONObject is read instead, so
        // max_custom_exception_events falls back to 8 just as it does when the key is absent.
        if (jSONObject.has("session")) {
            session = new GlCipherProgram(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 2, (byte) 0);
        } else {
            session = new GlCipherProgram(new JSONObject().optInt("max_custom_exception_events", 8), 2, (byte) 0);
        }
        // "features" is required: getJSONObject throws JSONException when it is absent, so this
        // whole parse fails.
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // An explicit expires_at wins; otherwise expiry is now plus cache_duration in
        // milliseconds, for example 3600 gives 3,600,000 ms ahead. The cast to long before the
        // multiply keeps large durations from overflowing int.
        return new RateConfig(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (((long) optInt2) * 1000) + System.currentTimeMillis(), session, featureFlags, optDouble, optDouble2, optInt3);
    }

    @Override
    public OutputStream openOutput(OutputStream output) {
        return output;
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    /**
     * Sets kind 0 and accepts only an empty set: any first element makes the constructor throw.
     */
    public HealthInsightsHelperLibraryParts(Set set) {
        this.kind = 0;
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            throw StringHelpers.unexpectedElement(iterator);
        }
    }

    /**
     * Sets kind 19 and builds a gesture detector whose listener refers back to this instance.
     */
    public HealthInsightsHelperLibraryParts(Context context, Transformer3 function0) {
        this.kind = 19;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean supports(Class cls) {
        // Mirrors the check in resolveAdapter, so a class reported as supported will not be
        // rejected there for its type.
        return ProtoMessage.class.isAssignableFrom(cls);
    }
}
