// Copies of library internals (logging-record encoder registration, gRPC status and timer helpers, Tink key parsing, protobuf UTF-8 check, Firebase process details, module choice), with RuntimeHelper's implements list: no app code calls them and they name classes no file declares, so they can't compile.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

/**
 * Each overridden method below serves a different implemented interface and ignores the others;
 * only constructPrimitive reads the variant field, which the constructors shown here set to 11, 16
 * or 15.
 */
final class RuntimeHelperLibraryParts implements ResourceFactory, SuccessContinuation, ProfileSource, ValueHolder, Converter, InstanceFactory, Hasher, PrimitiveConstructionFunction, Parser, ModuleVersionPolicy, Transformer {

    /**
     * Shared instances for variants 2, 3 and 5. All three take constructPrimitive's non-21 branch.
     */
    public static final RuntimeHelper VARIANT_2 = new RuntimeHelper(2);

    public static final RuntimeHelper VARIANT_3 = new RuntimeHelper(3);

    public static final RuntimeHelper VARIANT_5 = new RuntimeHelper(5);

    /**
     * Builds details for a process the system did not list. Bit 4 of defaultsMask forces the
     * importance to 0; currentProcess passes 12, which has bits 4 and 8 set, so its fallback
     * reports importance 0 whatever value is passed.
     */
    public static ProcessDetails newProcessDetails(
            RuntimeHelper helper,
            String processName,
            int pid,
            int importance,
            int defaultsMask
    ) {
        int actualImportance = (defaultsMask & 4) != 0 ? 0 : importance;
        ProcessDetailsBuilder processDetailsBuilder = new ProcessDetailsBuilder();
        processDetailsBuilder.processName = processName;
        processDetailsBuilder.pid = pid;
        // Each builder field is paired with a flag bit: 1 with pid, 2 with importance and 4 with
        // isDefaultProcess. This is the same pattern listAppProcesses uses, so all three bits are
        // raised before build() runs.
        byte flags = (byte) (processDetailsBuilder.flags | 1);
        processDetailsBuilder.importance = actualImportance;
        processDetailsBuilder.isDefaultProcess = false;
        processDetailsBuilder.flags = (byte) ((byte) (flags | 2) | 4);
        return processDetailsBuilder.build();
    }

    /**
     * Returns details for every running process with this app's uid, in the order ActivityManager
     * reports them. A missing ActivityManager or a null process list gives an empty list, never
     * null.
     */
    public static ArrayList listAppProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = (systemService instanceof ActivityManager ? (ActivityManager) systemService : null);
        List processes;
        if (activityManager == null || (processes = activityManager.getRunningAppProcesses()) == null) {
            processes = EmptyList.INSTANCE;
        }
        ArrayList allProcesses = IterableUtils.toArrayList((Iterable) processes);
        ArrayList sameUid = new ArrayList();
        for (Object next : allProcesses) {
            // Processes of other apps are dropped by comparing each entry's uid with this
            // application's uid.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                sameUid.add(next);
            }
        }
        ArrayList result = new ArrayList(ListUtils.sizeOrDefault(sameUid, 10));
        Iterator it = sameUid.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    (ActivityManager.RunningAppProcessInfo) it.next();
            ProcessDetailsBuilder processDetailsBuilder = new ProcessDetailsBuilder();
            String infoProcessName = runningAppProcessInfo.processName;
            // One listed process without a name aborts the whole call with NullPointerException,
            // before any field of its builder is set.
            if (infoProcessName == null) {
                throw new NullPointerException("Null processName");
            }
            processDetailsBuilder.processName = infoProcessName;
            processDetailsBuilder.pid = runningAppProcessInfo.pid;
            byte flags = (byte) (processDetailsBuilder.flags | 1);
            processDetailsBuilder.importance = runningAppProcessInfo.importance;
            processDetailsBuilder.flags = (byte) (flags | 2);
            // Only the process whose name equals ApplicationInfo.processName is marked default;
            // every other same-uid process gets false.
            processDetailsBuilder.isDefaultProcess = Intrinsics.areEqual(infoProcessName, processName);
            processDetailsBuilder.flags |= 4;
            result.add(processDetailsBuilder.build());
        }
        return result;
    }

    /**
     * Constructor for variant 11. It queries the session's cipher suite and its first local and
     * peer certificates but keeps none of them.
     */
    public RuntimeHelper(SSLSession session) {
        this.variant = 11;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // An unverified peer is only logged at FINE level together with the peer host, and
            // construction still completes.
            TlsLogging.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    /**
     * Variant 16; the RecyclerView is not stored.
     */
    public RuntimeHelper(RecyclerView recyclerView) {
        this.variant = 16;
    }

    /**
     * Variant 15; the flag is not stored.
     */
    public RuntimeHelper(final boolean flag) {
        this.variant = 15;
    }

    /** Continues UTF-8 validation from a partial state: 0 is valid, -1 malformed, anything else an unfinished sequence. */
    public static int partialUtf8State(int state, byte[] bytes, int index, int limit) {
        int valid = 0;
        int malformed = -1;
        // A non-zero state packs up to three bytes of a sequence that the previous chunk cut off,
        // so the first bytes here must finish it before the fast scan below. With no input left,
        // the state is handed back unchanged.
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            // The low byte of state is the lead byte. Bytes are packed sign-extended and XORed, so
            // their leading one bits cancel. A lone lead such as -30 is stored as -30 itself, and
            // ~(state >> 8) then has a low byte of 0, which means no second byte was saved.
            byte first = (byte) state;
            int next;
            // Leads below -32 start two-byte sequences and need one continuation byte, whose
            // signed value is at most -65. Leads below -62 can only encode overlong forms and fail
            // at once.
            if (first < -32) {
                if (first < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                // For longer sequences the saved second byte is recovered by inverting the shifted
                // state, which undoes the sign-extended XOR.
                int inverted = ~(state >> 8);
                if (first < -16) {
                    byte second = (byte) inverted;
                    // Only the lead was saved, so the second byte is read from this chunk. If it
                    // is also the chunk's last byte, the pair is repacked as the new state.
                    if (second == 0) {
                        int after = index + 1;
                        second = bytes[index];
                        if (after >= limit) {
                            return Utf8Utils.partialTwoByte(first, second);
                        }
                        index = after;
                    }
                    // The second byte of a three-byte sequence must be a continuation. After lead
                    // -32 it must be at least -96, which excludes overlong forms; after lead -19
                    // it must be below -96, which excludes the surrogate range.
                    if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                } else {
                    int second = (byte) inverted;
                    int third;
                    // In a four-byte sequence with only the lead saved, both the second and third
                    // bytes come from this chunk, and third is reset to 0 so it is read next.
                    if (second == 0) {
                        int after = index + 1;
                        second = bytes[index];
                        if (after >= limit) {
                            return Utf8Utils.partialTwoByte(first, second);
                        }
                        index = after;
                        third = 0;
                    } else {
                        // The saved third byte sits in bits 16 and up. Because the sign extensions
                        // cancel pairwise, state >> 16 yields it directly, without inversion.
                        third = state >> 16;
                    }
                    if (third == 0) {
                        int after = index + 1;
                        byte thirdByte = bytes[index];
                        if (after >= limit) {
                            RuntimeHelper helper = Utf8Support.helper;
                            // Three of the four bytes are available. They are packed as the new
                            // state if the lead is at most -12 and both followers are
                            // continuations; otherwise the chunk is malformed.
                            return first <= -12 && second <= -65 && thirdByte <= -65
                                    ? second << 8 ^ first ^ thirdByte << 16
                                    : malformed;
                        }
                        index = after;
                        third = thirdByte;
                    }
                    if (second > -65) {
                        return -1;
                    }
                    // Adding 112 and requiring bits 30 and up of second + (lead << 28) to be zero
                    // rejects lead and second-byte pairs that would give an overlong four-byte
                    // form or a code point past the Unicode maximum.
                    second += 112;
                    if (second + (first << 28) >> 30 != 0 || third > -65) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                }
            }
            // The pending sequence is complete, and scanning resumes after its last byte.
            index = next;
        }
        // Skips the leading run of ASCII bytes, which are non-negative as signed bytes, before the
        // per-sequence loop starts.
        for (; index < limit && bytes[index] >= 0; index++) {}
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        // A two-byte lead at the end of the chunk becomes the returned state.
                        // Since it is below -32 it can be neither 0 nor -1; for example, lead -40
                        // returns -40.
                        if (next >= limit) {
                            return lead;
                        }
                        // index moves past both bytes before the continuation is checked. A bad
                        // lead or a bad follower falls through to the -1 return below.
                        if (lead >= -62) {
                            index += 2;
                            if (bytes[next] <= -65) {
                                continue;
                            }
                        }
                    } else if (lead < -16) {
                        // Fewer than two bytes follow this three-byte lead, so
                        // Utf8Utils.partialState packs the remaining bytes as the state.
                        if (next >= limit - 1) {
                            return Utf8Utils.partialState(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        // These are the same continuation, overlong and surrogate tests as the
                        // resumed three-byte case above. index advances by three before the third
                        // byte is checked.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index += 3;
                            if (bytes[thirdIndex] <= -65) {
                                continue;
                            }
                        }
                    } else {
                        // Four-byte leads need three followers. With fewer available, the tail is
                        // packed as state, just as for three-byte leads.
                        if (next >= limit - 2) {
                            return Utf8Utils.partialState(bytes, next, limit);
                        }
                        int thirdIndex = index + 2;
                        int second = bytes[next];
                        if (second <= -65) {
                            second += 112;
                            if (second + (lead << 28) >> 30 == 0) {
                                int fourthIndex = index + 3;
                                if (bytes[thirdIndex] <= -65) {
                                    index += 4;
                                    if (bytes[fourthIndex] <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Reached whenever a lead or continuation check in the branches above fails.
                    return -1;
                }
                // Non-negative bytes met after the first multibyte sequence are stepped over one
                // at a time.
                index = next;
            }
            // The whole range checked out with no sequence left open.
            return valid;
        }
        return valid;
    }

    /**
     * Ignores the container and returns a fresh CreatedComponent on each call.
     */
    @Override
    public Object createComponent(ComponentLookup container) {
        return new CreatedComponent();
    }

    /**
     * Serialises a status as its code's ASCII digits; parseAsciiBytes reads that form back.
     */
    @Override
    public byte[] toAsciiBytes(Object status) {
        return ((Request) status).code.asciiValue;
    }

    /**
     * Shuts down the given executor, such as one from createTimerService. The argument must be a
     * ScheduledExecutorService, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object executor) {
        ((ScheduledExecutorService) executor).shutdown();
    }

    /**
     * Looks up the CamcorderProfile for the camera and quality; getVolume answers whether such a
     * profile exists.
     */
    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public Object createTimerService() {
        // A pool with a single timer thread, named through the grpc-timer-%d pattern.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
        try {
            // setRemoveOnCancelPolicy is called through reflection so that cancelled timers leave
            // the queue at once. A missing method is ignored, runtime exceptions pass through
            // unchanged, and checked exceptions are wrapped in RuntimeException.
            service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
            // Runtimes without this method keep their default policy.
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The wrapper hides the underlying pool type, so callers cannot reconfigure the pool after
        // the policy is set.
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    /**
     * Each call creates a new single-thread executor inside a new SingleThreadRunner.
     */
    @Override
    public Object get() {
        return new SingleThreadRunner(Executors.newSingleThreadExecutor());
    }

    @Override
    public boolean getVolume(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public Object parseAsciiBytes(byte[] bytes) {
        int length = bytes.length;
        // The one-byte code "0" is answered with Request.OK, with no table lookup.
        if (length == 1 && bytes[0] == 48) {
            return Request.OK;
        }
        int offset = 0;
        int tens;
        if (bytes.length == 1) {
            tens = 0;
        } else {
            // Only one- or two-byte codes are accepted. Anything longer, or an empty array, gets
            // UNKNOWN with the raw bytes in its description.
            if (bytes.length != 2) {
                return Request.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, StandardCharsets.US_ASCII)));
            }
            byte b = bytes[0];
            if (b < 48 || b > 57) {
                return Request.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, StandardCharsets.US_ASCII)));
            }
            // The first digit of a two-byte code counts as tens: "14" gives tens 10, and the
            // second digit 4 then makes code 14.
            tens = (b - 48) * 10;
            offset = 1;
        }
        byte digit = bytes[offset];
        if (digit >= 48 && digit <= 57) {
            int code = digit - 48 + tens;
            List byCode = Request.BY_CODE;
            // The code is returned only if Request.BY_CODE has an entry at that index; a larger
            // value such as 99 falls through to UNKNOWN. "00" parses to 0 and reads entry 0.
            if (code < byCode.size()) {
                return (Request) byCode.get(code);
            }
        }
        return Request.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, StandardCharsets.US_ASCII)));
    }

    /**
     * Ignores the argument and returns a task already completed with TRUE.
     */
    @Override
    public Task then(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public Object convert(Object value) {
        // The argument is unboxed, so null throws NullPointerException. The values 0 to 5 map to
        // named connector types.
        switch (((Integer) value)) {
            case 0:
                return ConnectorType.CLOUD_AGENT;
            case 1:
                return ConnectorType.FORWARDED;
            case 2:
                return ConnectorType.CONNECTOR_WHATSAPP;
            case 3:
                return ConnectorType.CONNECTOR_TWILIO;
            case 4:
                return ConnectorType.BRIDGE_RTSP;
            case 5:
                return ConnectorType.SIMULATION;
            default:
                break;
        }
        // Every other integer, negatives included, maps to UNRECOGNIZED.
        return ConnectorType.UNRECOGNIZED;
    }

    @Override
    public ModuleSelection chooseModule(
            Context context, String packageName, ConfigIntReader reader
    ) {
        ModuleSelection selection = new ModuleSelection();
        // The local version is read first because it decides the boolean passed to
        // getRemoteVersion: false when a local version exists, and true when it is 0.
        int localVersion = selection.localVersion = reader.getLocalVersion(context, packageName);
        int choice = 1;
        int compared = 0;
        int remoteVersion;
        if (localVersion != 0) {
            remoteVersion = reader.getRemoteVersion(context, packageName, false);
            selection.remoteVersion = remoteVersion;
        } else {
            remoteVersion = reader.getRemoteVersion(context, packageName, true);
            selection.remoteVersion = remoteVersion;
        }
        int storedLocal = selection.localVersion;
        // The result is 0 only when both versions are 0.
        if (storedLocal == 0) {
            if (remoteVersion == 0) {
                choice = 0;
                selection.result = choice;
                return selection;
            }
        } else {
            compared = storedLocal;
        }
        // Otherwise the result is 1 when the remote version is strictly greater than the local
        // one, where a local 0 counts as 0, and -1 in all other cases. Local 3 and remote 5 give
        // 1; local 5 and remote 5 give -1; local 0 and remote 4 give 1.
        if (compared >= remoteVersion) {
            choice = -1;
        }
        selection.result = choice;
        return selection;
    }

    @Override
    public Object transform(ChannelOptions options) throws GeneralSecurityException {
        // Private and public key data each go to their own converter. Any other Key class throws
        // GeneralSecurityException naming that class. A null key matches neither check and throws
        // NullPointerException when its class is read.
        Key key = options.getChannel();
        EciesKeyProto2 result;
        if (key instanceof PrivateKeyData) {
            result = PrivateKeyConverter.fromKey((PrivateKeyData) key);
        } else {
            if (!(key instanceof PublicKeyData)) {
                throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
            }
            result = PublicKeyConverter.fromKey((PublicKeyData) key);
        }
        return result;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.variant) {
            // Variant 21 builds a primitive from a legacy serialized key. Access is checked first,
            // then the globally registered manager for the key's type URL parses the serialized
            // value. Finally, the output prefix derived from the prefix type and id requirement is
            // attached to the result.
            case 21: {
                LegacyKey legacyKey = (LegacyKey) key;
                SecretAccess access = SecretAccess.ACCESS;
                KeySerialization serialization = legacyKey.serialization;
                LegacyKey.checkAccess(serialization, access);
                KeyPrimitive primitive = (KeyPrimitive) KeyManagerRegistry.GLOBAL
                        .getManager(KeyPrimitive.class, (String) serialization.typeUrl)
                        .parsePrimitive((ByteBlob) serialization.value);
                Integer idRequirement = (Integer) legacyKey.serialization.idRequirement;
                byte[] prefix = PrefixBytes.forType((PrefixType) serialization.prefixType, idRequirement).toArray();
                return new PrefixedPrimitive(primitive, prefix);
            }
            default:
                // Every other variant treats the key as a SymmetricKey; any other key type fails
                // the cast with ClassCastException.
                return PrimitiveFactory.create((SymmetricKey) key);
        }
    }

    @Override
    public Key parseKey(KeySerialization serialization) throws GeneralSecurityException {
        SecretAccess access = SecretAccess.ACCESS;
        // A wrong type URL is rejected with IllegalArgumentException rather than
        // GeneralSecurityException, before any bytes are parsed.
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            ChaChaKeyProto proto = ChaChaKeyProto.parse((ByteBlob) serialization.value, ProtoExtensions.EMPTY);
            // Key protos with any version other than 0 are refused.
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return ChaChaKeyFactory.create(
                    VariantMapper.fromPrefix((PrefixType) serialization.prefixType),
                    SecretData.of(proto.getKeyValue().toBytes(), access),
                    (Integer) serialization.idRequirement);
        } catch (InvalidProtocolBufferException e) {
            // Protobuf parse errors surface as GeneralSecurityException carrying this message.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * Returns this process's entry from listAppProcesses, matched by pid, or synthesised details
     * when the process is not listed.
     */
    public ProcessDescriptor currentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        Iterator iterator = listAppProcesses(context).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((ProcessDetails) (ProcessDescriptor) candidate).pid != myPid);
        ProcessDescriptor process = (ProcessDescriptor) candidate;
        if (process == null) {
            // The fallback name comes from Process.myProcessName above SDK 33 and from
            // Application.getProcessName for SDK 28 to 33, where null becomes an empty string.
            // Below SDK 28 the name is empty.
            int sdk = Build.VERSION.SDK_INT;
            String processName;
            if (sdk > 33) {
                processName = android.os.Process.myProcessName();
            } else if (sdk >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            // Mask 12 has bit 4 set, so the importance stays 0, and newProcessDetails never marks
            // the process as default.
            process = newProcessDetails(this, processName, myPid, 0, 12);
        }
        return process;
    }

    /** Registers an encoder for each logged record type. */
    public void registerSerializers(EncoderRegistry registry) {
        // Each line pairs one record class with one encoder singleton, so supporting another
        // record type means adding one more register call here.
        registry.register(LogEnvelope.class, LogEnvelopeEncoder.INSTANCE);
        registry.register(RequestSettings.class, RequestSettingsEncoder.INSTANCE);
        registry.register(SessionHelper.class, Ep1Registrar2.INSTANCE);
        registry.register(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        registry.register(SessionEvent.class, Ep1Module.INSTANCE);
        registry.register(SessionOptions.class, SessionOptionsEncoder.INSTANCE);
        registry.register(RangeSumCalculator.class, RangeSumCalculatorEncoder.INSTANCE);
        registry.register(PlaceNameGenerator.class, Ep1Adapter.INSTANCE);
        registry.register(ModelInfo.class, TypeRegistry2.INSTANCE);
        registry.register(InferenceStats.class, InferenceStatsEncoder.INSTANCE);
        registry.register(CharRecord.class, CharRecordEncoder.INSTANCE);
        registry.register(ReplyResolver.class, ProtoConverterRegistry.INSTANCE);
        registry.register(SleepInsights.class, SleepInsightsEncoder.INSTANCE);
        registry.register(ImageReaderFactory.class, ImageReaderFactoryEncoder.INSTANCE);
        registry.register(DownloadEvent.class, DownloadEventEncoder.INSTANCE);
        registry.register(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        registry.register(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        registry.register(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        registry.register(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);
        registry.register(FloatPacker.class, EmptyValueHandler.INSTANCE);
        registry.register(AlarmScheduler.class, AlarmSchedulerEncoder.INSTANCE);
        registry.register(ValidationResult.class, ValidationResultEncoder.INSTANCE);
        registry.register(ErrorDetails.class, NullCheckHandler.INSTANCE);
        // Some encoders expose their singleton through a lowercase instance field (also
        // NoopAdapter and PassThroughAdapter below), and the calls use those fields as they stand.
        registry.register(LoadOptions.class, Ep1LegacyRegistrar.instance);
        registry.register(BarStyleRecord.class, BarStyleRecordEncoder.INSTANCE);
        registry.register(EdgeEffectRecord.class, EP1Registration2.INSTANCE);
        registry.register(LatencyStats.class, LatencyStatsEncoder.INSTANCE);
        registry.register(SessionRequestRecord.class, ConverterRegistration.INSTANCE);
        registry.register(FeatureFlags.class, FeatureFlagsEncoder.INSTANCE);
        registry.register(FeatureUsage.class, ThrowingHandler.INSTANCE);
        registry.register(DataObject.class, DataObjectEncoder.INSTANCE);
        registry.register(FailureInfo.class, EP1Binding.INSTANCE);
        registry.register(ConsentStatus.class, ConsentStatusEncoder.INSTANCE);
        registry.register(FetchResult.class, FetchResultEncoder.INSTANCE);
        registry.register(PoseBoundsCalculator.class, PoseBoundsCalculatorEncoder.INSTANCE);
        registry.register(FrameStats.class, Ep1ScopeRegistrar.INSTANCE);
        registry.register(FrameOptions.class, FrameOptionsEncoder.INSTANCE);
        registry.register(FrameSource.class, ExceptionThrowingAction.INSTANCE);
        registry.register(ValueLookup.class, ValueLookupEncoder.INSTANCE);
        registry.register(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
        registry.register(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
        registry.register(DetectorStats.class, DetectorStatsEncoder.INSTANCE);
        registry.register(DetectorResult.class, DetectorResultEncoder.INSTANCE);
        registry.register(PipelineResult.class, ClassMapConsumer.INSTANCE);
        registry.register(GroupingRecord.class, GroupingRecordEncoder.INSTANCE);
        registry.register(MovingAverage.class, MovingAverageEncoder.INSTANCE);
        registry.register(ResultWrapper.class, ResultWrapperEncoder.INSTANCE);
        registry.register(AccelerationInfo.class, PolymorphicRegistrar.INSTANCE);
        registry.register(AccelerationStats.class, AccelerationStatsEncoder.INSTANCE);
        registry.register(BarcodeStats.class, TypeRegistrar.INSTANCE);
        registry.register(CameraInfoCache.class, EnumRegistrar.INSTANCE);
        registry.register(BarcodeOptions.class, EnumValueChecker.INSTANCE);
        registry.register(BarcodeResult.class, Ep1Registrar.INSTANCE);
        registry.register(BarcodeFormatInfo.class, BarcodeFormatInfoEncoder.INSTANCE);
        registry.register(CustomModelInfo.class, CustomModelInfoEncoder.INSTANCE);
        registry.register(CustomModelStats.class, CustomModelStatsEncoder.INSTANCE);
        registry.register(PrimitiveSetFactory.class, PrimitiveSetFactoryEncoder.INSTANCE);
        registry.register(TextStats.class, TextStatsEncoder.INSTANCE);
        registry.register(EciesPrimitive.class, EciesPrimitiveEncoder.INSTANCE);
        registry.register(ModelDownloadInfo.class, ModelDownloadInfoEncoder.INSTANCE);
        registry.register(DeviceStats.class, DeviceStatsEncoder.INSTANCE);
        registry.register(TranslationStats.class, TranslationStatsEncoder.INSTANCE);
        registry.register(JsonNameMapping.class, JsonNameMappingEncoder.INSTANCE);
        registry.register(ListUtils2.class, ListUtils2Encoder.INSTANCE);
        registry.register(IndexChecker.class, IndexCheckerEncoder.INSTANCE);
        registry.register(LanguageInfo.class, LanguageInfoEncoder.INSTANCE);
        registry.register(LanguageStats.class, LanguageStatsEncoder.INSTANCE);
        registry.register(LanguageOptions.class, LanguageOptionsEncoder.INSTANCE);
        registry.register(SmartReplyStats.class, SmartReplyStatsEncoder.INSTANCE);
        registry.register(SmartReplyOptions.class, MessageTypes.INSTANCE);
        registry.register(Aes256Primitive.class, Aes256PrimitiveEncoder.INSTANCE);
        registry.register(EntityStats.class, TypeBinderRegistry.INSTANCE);
        registry.register(EntityOptions.class, EntityOptionsEncoder.INSTANCE);
        registry.register(EntityResult.class, EntityResultEncoder.INSTANCE);
        registry.register(SegmentationStats.class, SegmentationStatsEncoder.INSTANCE);
        registry.register(SegmentationOptions.class, NestedClassRegistrar.INSTANCE);
        registry.register(FaceStats.class, ClassHierarchyRegistrar.INSTANCE);
        registry.register(FaceOptions.class, FaceOptionsEncoder.INSTANCE);
        registry.register(FaceResult.class, FaceResultEncoder.INSTANCE);
        registry.register(ValueConverter.class, ValueConverterEncoder.INSTANCE);
        registry.register(PoseStats.class, PoseStatsEncoder.INSTANCE);
        registry.register(PoseOptions.class, PoseOptionsEncoder.INSTANCE);
        registry.register(PeriodProductMerger.class, PeriodProductMergerEncoder.INSTANCE);
        registry.register(HealthPermissions.class, ProtoTypeRegistrar.INSTANCE);
        registry.register(LabelStats.class, LabelStatsEncoder.INSTANCE);
        registry.register(LabelOptions.class, LabelOptionsEncoder.INSTANCE);
        registry.register(LabelResult.class, LabelResultEncoder.INSTANCE);
        registry.register(ObjectStats.class, ObjectStatsEncoder.INSTANCE);
        registry.register(ObjectOptions.class, ObjectOptionsEncoder.INSTANCE);
        registry.register(EndIconUtils.class, EndIconUtilsEncoder.INSTANCE);
        registry.register(DocumentStats.class, DocumentStatsEncoder.INSTANCE);
        registry.register(StringResources.class, StringResourcesEncoder.INSTANCE);
        registry.register(DocumentOptions.class, DocumentOptionsEncoder.INSTANCE);
        registry.register(ModelUpdateInfo.class, ModelUpdateInfoEncoder.INSTANCE);
        registry.register(CoroutineUtilsKt.class, CoroutineUtilsKtEncoder.INSTANCE);
        registry.register(StreamRecord.class, StreamRecordEncoder.INSTANCE);
        registry.register(DownloadOptions.class, DownloadOptionsEncoder.INSTANCE);
        registry.register(DownloadStatus.class, DownloadStatusEncoder.INSTANCE);
        registry.register(HardwareInfo.class, HardwareInfoEncoder.INSTANCE);
        registry.register(CloseableRecord.class, CloseableRecordEncoder.INSTANCE);
        registry.register(ZigZag2.class, ZigZag2Encoder.INSTANCE);
        registry.register(ImageFormatInfo.class, ImageFormatInfoEncoder.INSTANCE);
        registry.register(ImageSizeInfo.class, ImageSizeInfoEncoder.INSTANCE);
        registry.register(ComponentToggler.class, ThrowingAdapter.INSTANCE);
        registry.register(CsvReportBuilder.class, CsvReportBuilderEncoder.INSTANCE);
        registry.register(LanguageIdStats.class, LanguageIdStatsEncoder.INSTANCE);
        registry.register(ScannerStats.class, ScannerStatsEncoder.INSTANCE);
        registry.register(CounterMaps.class, CounterMapsEncoder.INSTANCE);
        registry.register(ScannerOptions.class, ScannerOptionsEncoder.INSTANCE);
        registry.register(AutoZoomInfo.class, AutoZoomInfoEncoder.INSTANCE);
        registry.register(CameraSourceInfo.class, CameraSourceInfoEncoder.INSTANCE);
        registry.register(ContentItemAdder.class, ContentItemAdderEncoder.INSTANCE);
        registry.register(SingletonProvider.class, FailingConsumer.INSTANCE);
        registry.register(BaseHolder.class, BaseHolderEncoder.INSTANCE);
        registry.register(IdentifierBase.class, IdentifierBaseEncoder.INSTANCE);
        registry.register(EmptyBase.class, EmptyBaseEncoder.INSTANCE);
        registry.register(InkStats.class, InkStatsEncoder.INSTANCE);
        registry.register(ByteEscaper.class, ByteEscaperEncoder.INSTANCE);
        registry.register(InputImageInfo.class, InputImageInfoEncoder.INSTANCE);
        registry.register(OrderedKeyEncoder.class, OrderedKeyRecordEncoder.INSTANCE);
        registry.register(InputOptions.class, NoopAdapter.instance);
        registry.register(InputStats.class, InputStatsEncoder.INSTANCE);
        registry.register(Clock2.class, Clock2Encoder.INSTANCE);
        registry.register(Utf8Decoder2.class, Utf8Decoder2Encoder.INSTANCE);
        registry.register(ActiveSessionTracker.class, ActiveSessionTrackerEncoder.INSTANCE);
        registry.register(ViewSource.class, EP1Registration.INSTANCE);
        registry.register(WidgetRefresher.class, WidgetRefresherEncoder.INSTANCE);
        registry.register(RemoteConfigInfo.class, RemoteConfigInfoEncoder.INSTANCE);
        registry.register(SubjectStats.class, ProtoTypeRegistrarAlt.INSTANCE);
        registry.register(SubjectOptions.class, SubjectOptionsEncoder.INSTANCE);
        registry.register(ResultCallback3.class, PassThroughAdapter.instance);
        registry.register(EmojiConsistency.class, EmojiConsistencyEncoder.INSTANCE);
        registry.register(DigitalInkStats.class, DigitalInkStatsEncoder.INSTANCE);
        registry.register(DigitalInkOptions.class, DigitalInkOptionsEncoder.INSTANCE);
        registry.register(AppContextHolder.class, AppContextHolderEncoder.INSTANCE);
        registry.register(ComparatorFactory.class, ThrowingDispatch.INSTANCE);
        registry.register(DnsPacket.class, NullCheckHandlerAlt.INSTANCE);
        registry.register(InstallStats.class, Ep1ValidatorRegistrar.INSTANCE);
        registry.register(HealthSummaryExporter.class, HealthSummaryExporterEncoder.INSTANCE);
        registry.register(AtomicFieldUtils.class, AtomicFieldUtilsEncoder.INSTANCE);
        registry.register(TrackingStats.class, TrackingStatsEncoder.INSTANCE);
    }
}
