// Copies of library internals (Tink key parameters, PRFs, HPKE and keyset writer, Firebase auth sign-in and user building, Play billing reconnects, Play services location/activity/messaging calls, ML Kit benchmark detection, CameraX surface callbacks, RecyclerView item records and span lookups, gRPC picker and timer, the FFI handle map, a to-string helper), with AsyncTaskHolder's implements list: the app itself builds only kind 8 (walk times of day for WalkReports), the other callers are library copies too, and these lines name classes no file declares, so they can't compile.
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.android.gms.common.api.Api;
import java.io.InputStream;

/**
 * kind and the two untyped slots primary and secondary are set by the constructors; each method
 * casts the slots to the types it needs, so a method only works on an instance built by the
 * matching constructor.
 */
final class AsyncTaskHolderLibraryParts implements LabelMapper, PickerCallback, ValueProvider, OnCompleteListener,
        ItemSource, PrfEngine, AuthResponseCallback, ReconnectListener, FutureResultCallback, RemoteCallBody,
        KemDecapsulator, PrimitiveResolver {
    /**
     * Selects the branch taken in sendServiceRequest, toString and onComplete.
     */
    private int kind;
    private Object primary;
    private Object secondary;

    @Override
    public void attach(PickerHolder pickerHolder) {
        throw new IllegalStateException();
    }
    /**
     * Finds the item's record, takes a pooled record when none exists, stores the post info and
     * sets flag 8, the POST flag that removeCallbacks reads.
     */
    public void setPostCallback(AnimatedItem animatedItem, ItemHolderInfo callback) {
        ItemRecord itemRecord =
                (ItemRecord) ((RecordMap) this.primary).get(animatedItem);

        if (itemRecord == null) {
            itemRecord = ItemRecord.obtain();
                    ((RecordMap) this.primary)
                    .put(animatedItem, itemRecord);
        }

        itemRecord.postInfo = callback;
        itemRecord.flags |= 0b1000;
    }
    /**
     * Closes the detector at most once: getAndSet lets only the first caller cancel and unload,
     * while later calls, or a null detector, get a task already completed with null.
     */
    public Task closeAndGetTask() {
        DetectorBase initializer = (DetectorInitializer) this.primary;
        Task task;

        if (initializer == null) {
            task =
                    (Task) Tasks.forResult(null);
        } else {
            // Locking on the detector keeps the closed check, the cancel and the unload together
            // against other code that locks it.
            synchronized (initializer) {
                if (initializer.closed.getAndSet(true)) {
                    task = (Task)
                            Tasks.forResult(null);
                } else {
                    // Pending work is cancelled before the resources are unloaded.
                    initializer.cancellationSource.cancel();

                    task =
                        initializer.worker.unload(initializer.resources);
                }
            }
        }

        // Clearing the slot sends later calls down the null path, and makes runDetection fail its
        // null check.
        this.primary = null;
        return task;
    }
    /**
     * A non-empty error message is reported to the listener in primary and nothing more happens;
     * otherwise the tokens become Bearer credentials and sign-in completes through the client in
     * secondary, with this as a callback.
     */
    @Override
    public void onResult(AuthMessage messageObject) {
        TokenResponse message =
                (TokenResponse) messageObject;

        // TextUtils.isEmpty is true for null and for "", so only a real message counts as an
        // error.
        if (!TextUtils.isEmpty(message.errorMessage)) {
            String errorType = message.errorType;
            String errorMessage = message.errorMessage;

            ((AuthListener) this.primary)
                    .reportError(
                            new AuthListener(
                                    errorMessage, errorType, null
                            )
                    );

            return;
        }

        Credentials credentials = new Credentials(
                message.accessToken, message.refreshToken,
                Long.valueOf(message.expiresIn), "Bearer"
        );

        AuthClient authClient =
                (AuthClient) this.secondary;

        authClient.completeSignIn(
                credentials, null, null,
                message.isNewUser, null,
                ((AuthListener) this.primary),
                this
        );
    }
    /**
     * Builds a key from the parameters' runtime class and the factory's primitive class and uses
     * the constructor registered for that key; with none registered it throws
     * GeneralSecurityException naming the key.
     */
    @Override
    public Object transform(ChannelOptions channelOptions) throws GeneralSecurityException {
        KeyFormatParams keyFormatParams = channelOptions.getChannel();

        Class<?> primitiveClass =
                ((PrimitiveFactory) this.secondary).getPrimitiveClass();

        ConstructorIndex handlerKey =
                new ConstructorIndex(keyFormatParams.getClass(), primitiveClass);

        HashMap typeMap =
                ((HandlerMaps) this.primary).typeMap;

        if (typeMap.containsKey(handlerKey)) {
            ConverterBinding converterBinding =
                    (ConverterBinding) typeMap.get(handlerKey);

            return converterBinding.mutable
                    .constructPrimitive(keyFormatParams);
        } else {
            String message =
                    SpacerHelper.concat("No PrimitiveConstructor for ", String.valueOf(handlerKey),
                            " available, see https://developers.google.com/tink/faq/registration_errors");

            throw new GeneralSecurityException(message);
        }
    }
    /**
     * Clears only bit 1 of the record's flags and keeps the record in the map even when the flags
     * become zero; an item with no record is ignored.
     */
    public void clearPreCallback(AnimatedItem animatedItem) {
        ItemRecord itemRecord =
                (ItemRecord) ((RecordMap) this.primary).get(animatedItem);

        if (itemRecord == null) {
            return;
        }

        itemRecord.flags &= ~1;
    }
    /**
     * kind 11 sends a location request, kind 14 an activity request with a pending intent, and any
     * other kind a messaging request; every throwable is rethrown unchecked through sneakyThrow.
     */
    @Override
    public void sendServiceRequest(Object client, Object completionSource) {
        try {
            switch (this.kind) {
                case 11:
                    TaskCompletionSource fusedCompletionSource =
                            (TaskCompletionSource) completionSource;
                    com.google.android.gms.common.internal.a fusedApiClient =
                            (LocationServiceClient) client;

                    // The callback ties the client to the completion source that the service's
                    // reply completes.
                    StatusCallback fusedCallback = new StatusCallback(
                            (FusedLocationClient) this.primary,
                            fusedCompletionSource,
                            0
                    );

                    BinderProxy2 fusedBinderProxy =
                            (LocationServiceProxy) fusedApiClient.j();

                    // The callback binder is written before the payload; the receiving side reads
                    // the arguments in that order.
                    Parcel fusedParcel = fusedBinderProxy.newRequestParcel();
                    ParcelWriter.writeBinder(fusedParcel, fusedCallback);
                    ParcelWriter.writeParcelable(fusedParcel, (RequestPayload) this.secondary);

                    fusedBinderProxy.sendRequest(fusedParcel, 1);
                    break;

                case 14:
                    com.google.android.gms.common.internal.a client2 = (ActivityServiceClient) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;

                    StatusResultCallback modifyCallback = new StatusResultCallback(
                            taskCompletionSource);

                    BinderProxy2 binderProxy = (ActivityServiceProxy) client2
                            .j();
                    // Written as pending intent, list, then callback; the order has to match what
                    // the service reads.
                    Parcel parcel = binderProxy.obtainRequest();
                    ParcelHelper.writeParcelable(parcel, (PendingIntent)this.primary);
                    ParcelHelper.writeParcelable(parcel, (IndexedList)this.secondary);
                    ParcelHelper.writeBinder(parcel, modifyCallback);
                    binderProxy.transactAndRecycle(parcel, 79);
                    break;

                default:
                    // Cloud messaging request
                    TaskCompletionSource messageCompletionSource =
                            (TaskCompletionSource) completionSource;

                    com.google.android.gms.common.internal.a messagingService = (MessagingServiceClient) client;

                    MessageResultCallback messagingCallback = new MessageResultCallback(
                            (FusedLocationClient) this.primary,
                            messageCompletionSource
                    );

                    Context appContext =
                            ((FusedLocationClient) this.primary).context;

                    // Stays 0 when the package lookup throws NameNotFoundException, and is stored
                    // in the request either way.
                    int versionCode = 0;
                    try {
                        PackageInfoSource packageInfoSource = PackageInfoSources.forContext(appContext);
                        String packageName = appContext.getPackageName();

                        // Get package version
                        versionCode = ((Context) packageInfoSource.context)
                                .getPackageManager()
                                .getPackageInfo(packageName, 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Leave version code as 0 if package is not found
                    }

                    ((MessageRequest) this.secondary).versionCode = versionCode;

                    BinderInterface messagingBinder =
                            (BinderInterface) messagingService.j();

                    // Additional options
                    ConnectionOptions fetchOptions = new ConnectionOptions(
                            -1, -1, 0, true
                    );

                    Parcelable.Creator<CallOptions> creator = CallOptions.CREATOR;
                    CallOptions callOptions = new CallOptions(fetchOptions, false);
                    callOptions.retained = false;
                    boolean originalFlag = callOptions.retained;

                    // The copy keeps the base options with true as its second argument, and
                    // retained stays false because originalFlag was just read as false.
                    CallOptions optionsWithFlag = new CallOptions(callOptions.base, true);
                    optionsWithFlag.retained = originalFlag;

                    Parcel parcel3 = Parcel.obtain();
                    // The interface descriptor goes first, as a binder transaction expects before
                    // any arguments.
                    parcel3.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                    int classLoader = ClassLoaderHolder.DEFAULT;
                    parcel3.writeStrongBinder(messagingCallback);

                    // Each 1 marks the parcelable that follows as present, the usual layout for a
                    // non-null parcelable argument.
                    parcel3.writeInt(1);
                    ((MessageRequest) this.secondary).writeToParcel(parcel3, 0);

                    parcel3.writeInt(1);
                    optionsWithFlag.writeToParcel(parcel3, 0);

                    Parcel parcel4 = Parcel.obtain();

                    // Both parcels are recycled in the finally block whether the call succeeds or
                    // throws.
                    try {
                        // Transport call
                        messagingBinder.binder.transact(1, parcel3, parcel4, 0);
                        // Rethrows any exception the remote side wrote into the reply.
                        parcel4.readException();
                    } finally {
                        // Dispose
                        parcel3.recycle();
                        parcel4.recycle();
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself; the throw keyword here only tells the compiler
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Key size is checked before the variant, so with neither set the message names the key size.
     */
    public AesKeyParameters buildKeyParams() throws GeneralSecurityException {
        Integer keySize = (Integer) this.primary;

        if (keySize != null) {
            if ((AesKeyVariant) this.secondary != null) {
                return new AesKeyParameters(
                        keySize,
                        (AesKeyVariant) this.secondary
                );
            } else {
                throw new GeneralSecurityException("Variant is not set");
            }
        } else {
            throw new GeneralSecurityException("Key size is not set");
        }
    }
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        // Only 16-byte and 32-byte keys are accepted, e.g. 24 throws; the size is kept boxed in
        // primary for buildKeyParams.
        if (keySize == 16 || keySize == 32) {
            this.primary = keySize;
            return;
        }

        throw new InvalidAlgorithmParameterException(
                String.format(
                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        keySize
                )
        );
    }
    @Override
    public PickerHolder getResult() {
        return (PickerHolder) this.primary;
    }
    /**
     * Inputs of up to 64 bytes go to the PRF in primary and longer ones to secondary, e.g. 64
     * bytes direct and 65 bytes to the other.
     */
    @Override
    public byte[] compute(int outputLength, byte[] input) throws GeneralSecurityException {
        if (input.length <= 64) {
            return ((DirectPrf) this.primary).compute(outputLength, input);
        }

        return ((AuthListener) this.secondary).compute(outputLength, input);
    }
    /**
     * Scans the container from the end for the item by identity and marks only the first hit as
     * DELETED, then drops the item's record from the map and returns it to the pool.
     */
    public void removeCallback(AnimatedItem animatedItem) {
        OldChangedItems valueContainer =
                (OldChangedItems) this.secondary;

        int size = valueContainer.size();

        int index = size - 1;
        while (index >= 0) {
            if (animatedItem == valueContainer.valueAt(index)) {
                Object[] values = valueContainer.values;
                Object previous = values[index];
                Object replacement = SparseMarkers.DELETED;

                // An already deleted slot is left alone, so garbage is set only when a value
                // really goes away.
                if (previous != replacement) {
                    values[index] = replacement;
                    // garbage marks that deleted slots are waiting to be compacted.
                    valueContainer.garbage = true;
                }

                break;
            }
            index--;
        }

        RecordMap keyValueMap =
                (RecordMap) this.primary;

        ItemRecord itemRecord =
                (ItemRecord) keyValueMap.remove(animatedItem);

        // Fields are reset before release, so a pooled record carries no stale flags or infos into
        // its next use.
        if (itemRecord != null) {
            itemRecord.flags = 0;
            itemRecord.preInfo = null;
            itemRecord.postInfo = null;

            ItemRecord.POOL.release(itemRecord);
        }
    }
    @Override
    public void release() {
        ((TaskCompletionSource) this.secondary)
                .trySetResult(null);
    }
    public Object removeHandle(long handle) {
        try {
            // The handle is boxed to Long to match the map's keys; an unknown handle throws
            // InternalException.
            Object removed = ((ConcurrentHashMap) this.primary).remove(Long.valueOf(handle));

            if (removed == null) {
                throw new InternalException("UniffiHandleMap: Invalid handle", 5);
            }

            return removed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public Object get() {
        // Both suppliers are read on every call, so the pair reflects their values at that moment,
        // with primary's first.
        ConfigValue mutableCloudConfig =
                (ConfigValue) ((ValueSupplier) this.primary).get();

        ConfigValue cloudConfig =
                (ConfigValue) ((ValueSupplier) this.secondary).get();

        return new FractionFallbackPair(mutableCloudConfig, cloudConfig);
    }
    /**
     * A null array is created with max(indexNeed, 10) + 1 slots, e.g. 11 for an indexNeed of 3; an
     * existing one doubles until its length is above indexNeed, e.g. 11 to 22 to 44 for 30, with
     * new slots set to -1.
     */
    public void ensureCapacity(int indexNeed) {
        int[] indices = (int[]) this.primary;

        if (indices == null) {
            int base = Math.max(indexNeed, 10);

            this.primary =
                    new int[base + 1];

            Arrays.fill((int[]) this.primary, -1);
        } else if (indexNeed >= indices.length) {
            int size;
            // The loop body is empty; only size is computed.
            for (size = indices.length; size <= indexNeed; size *= 2) {
            }

            this.primary =
                    new int[size];

            System.arraycopy(
                    indices,
                    0,
                    this.primary,
                    0,
                    indices.length
            );

            Arrays.fill(
                    (int[]) this.primary,
                    indices.length,
                    ((int[]) this.primary).length,
                    -1
            );
        }
    }
    /**
     * Opens count slots at index: later entries move right, the gap is set to -1, and each tracked
     * position at or after index moves up by count. With index 2 and count 3, old slot 2 lands in
     * slot 5 and a position of 4 becomes 7.
     */
    public void insertRange(int index, int count) {
        int[] indices = (int[]) this.primary;

        // A missing array or an index past its end changes nothing, tracked positions included.
        if (indices == null || index >= indices.length) {
            return;
        }

        int endIndex = index + count;

        // Makes the array longer than endIndex, so the shift always has room.
        ensureCapacity(endIndex);

        int[] resized = (int[]) this.primary;

        // Entries moved past the end of the array are dropped.
        System.arraycopy(
                resized,
                index,
                resized,
                endIndex,
                resized.length - index - count
        );

        Arrays.fill(
                (int[]) this.primary,
                index,
                endIndex,
                -1
        );

        List<PositionEntry> handlerList =
                (List<PositionEntry>) this.secondary;

        if (handlerList != null) {
            // Positions are visited from the last entry to the first.
            int i = handlerList.size() - 1;

            while (i >= 0) {
                PositionEntry handler =
                        (PositionEntry) ((ArrayList<PositionEntry>) this.secondary).get(i);

                int offset = handler.position;

                if (offset >= index) {
                    handler.position = offset + count;
                }

                i--;
            }
        }
    }
    /**
     * Removes count slots at index: later entries move left, the freed tail is set to -1,
     * positions inside the range are dropped and those after it move down by count. With index 2
     * and count 3, a position of 3 is removed and 6 becomes 3.
     */
    public void removeRange(int index, int count) {
        int[] indices = (int[]) this.primary;

        if (indices == null || index >= indices.length) {
            return;
        }

        int endIndex = index + count;

        ensureCapacity(endIndex);

        int[] resized = (int[]) this.primary;

        System.arraycopy(
                resized,
                endIndex,
                resized,
                index,
                resized.length - index - count
        );

        int[] current = (int[]) this.primary;

        Arrays.fill(
                current,
                current.length - count,
                current.length,
                -1
        );

        List<PositionEntry> disconnectHandlerList =
                (List<PositionEntry>) this.secondary;

        if (disconnectHandlerList != null) {
            int i = disconnectHandlerList.size() - 1;

            // Walking backwards lets remove(i) take out an entry without skipping the next one.
            while (i >= 0) {
                PositionEntry disconnectEntry =
                        (PositionEntry) ((ArrayList<PositionEntry>) this.secondary).get(i);

                int position = disconnectEntry.position;

                if (position >= index) {
                    if (position < endIndex) {
                        ((ArrayList<PositionEntry>) this.secondary).remove(i);
                    } else {
                        disconnectEntry.position = position - count;
                    }
                }

                i--;
            }
        }
    }
    @Override
    public void onFailure(Throwable throwable) {
        // A cancellation while the mode is 2 is logged only at debug level; any other failure is
        // logged as a warning.
        int errorMode = ((ChannelRecord) this.primary).mode;

        if (errorMode == 2 && throwable instanceof CancellationException) {
            LogUtils2.debug("SurfaceProcessorNode");

            return;
        }

        ProcessorModes.describe(errorMode);
        LogUtils2.warn("SurfaceProcessorNode");
    }
    /**
     * Hands the result to the session held by the request in secondary.
     */
    @Override
    public void onSuccess(Object result) {
        BackupRequest2 request2 = (BackupRequest2) this.secondary;
        SurfaceSession surfaceSession =
                (SurfaceSession) request2.session;

        surfaceSession.accept(
                (BackStackEntry2) result
        );
    }
    /**
     * Takes the pre info (flag 4) or post info (flag 8) for an item if that flag is set, clears
     * the flag, and frees the record once neither flag is left; a missing record or an unset flag
     * returns null.
     */
    public ItemHolderInfo removeCallbacks(AnimatedItem animatedItem, int i) {
        RecordMap recordMap =
                (RecordMap) this.primary;

        int kIndex = recordMap.indexOfKey(animatedItem);

        if (kIndex < 0) {
            return null;
        }

        ItemRecord itemRecord =
                (ItemRecord) recordMap.valueAt(kIndex);

        // For flags 12, calling with 4 leaves 8 and keeps the record; calling with 8 afterwards
        // leaves 0 and frees it.
        if (itemRecord != null && (itemRecord.flags & i) != 0) {
            itemRecord.flags &= ~i;

            ItemHolderInfo callback2 = null;

            if (i == 4) {
                callback2 = itemRecord.preInfo;
            } else if (i == 8) {
                callback2 = itemRecord.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }

            // Shift binds tighter than &, so this tests flags & 12, both the PRE and the POST
            // bits.
            if ((itemRecord.flags & 0b11 << 2) == 0) {
                recordMap.removeAt(kIndex);

                itemRecord.flags = 0;
                itemRecord.preInfo = null;
                itemRecord.postInfo = null;

                ItemRecord.POOL.release(itemRecord);
            }

            return callback2;
        }

        return null;
    }
    /**
     * The message is mapped to a Status and the listener in primary fails with it.
     */
    @Override
    public void onError(String errorMessage) {
        Status mappedStatus =
                StatusMapper.fromMessage(errorMessage);

        ((AuthListener) this.primary)
                .fail(mappedStatus);
    }
    /**
     * Stores the encoded bytes under the key held in primary; commit writes synchronously and
     * returns false on failure, which becomes an IOException.
     */
    public void saveToPreferences(ItemListMessage itemList) throws IOException {
        String encoded =
                TextEncoding.encode(itemList.toBytes());

        if (!((SharedPreferences.Editor) this.secondary)
                .putString(
                        (String) this.primary,
                        encoded
                )
                .commit()) {

            throw new IOException("Failed to write to SharedPreferences");
        }
    }
    /**
     * Logs the result code and passes the result to the setup listener; a throw from the listener
     * is only logged, so the observer dispatch still runs.
     */
    @Override
    public void onReconnectFinished(ResponseStatus billingResult) {
        String reconnectFinishedMessage =
                "Reconnection finished with result: " + billingResult.responseCode;

        BillingLogger.info(
                "BillingClient",
                reconnectFinishedMessage
        );

        try {
            ((SetupListener) this.primary).onSetupFinished(billingResult);
        } catch (Throwable e) {
            BillingLogger.warn("BillingClient");
        }

        BillingClientImpl2 billingClient =
                (BillingClientImpl2) this.secondary;

        boolean isObserverActive = billingClient.observer != null;

        if (isObserverActive) {
            ResultRunnable dispatchTask =
                    new ResultRunnable(1, this, billingResult);

            // On the main thread the task runs at once; elsewhere it is posted to the main
            // handler, so it always runs on the main thread.
            boolean isMainThread =
                    Looper.myLooper() == Looper.getMainLooper();

            if (isMainThread) {
                dispatchTask.run();
            } else {
                Handler mainHandler =
                        billingClient.mainHandler;

                mainHandler.post(dispatchTask);
            }
        }
    }
    /**
     * Works like onReconnectFinished, but reports the fixed reconnect-failed result.
     */
    @Override
    public void onDisconnected() {
        String disconnectMessage =
                "Reconnection attempt failed.";

        BillingLogger.info(
                "BillingClient",
                disconnectMessage
        );

        try {
            ((SetupListener) this.primary).onSetupFinished(BillingResults.reconnectFailed);
        } catch (Throwable e) {
            BillingLogger.warn("BillingClient");
        }

        BillingClientImpl2 billingClient =
                (BillingClientImpl2) this.secondary;

        boolean isObserverActive = billingClient.observer != null;

        if (isObserverActive) {
            RunnableTask dispatchTask = new RunnableTask(this, 12);

            boolean isMainThread =
                    Looper.myLooper() == Looper.getMainLooper();

            if (isMainThread) {
                dispatchTask.run();
            } else {
                Handler mainHandler =
                        billingClient.mainHandler;

                mainHandler.post(dispatchTask);
            }
        }
    }
    public Task runDetection(BenchmarkDataFile benchmarkDataFile) {
        DetectorBase detectorInitializer =
                (DetectorInitializer) this.primary;

        // Fails when closeAndGetTask has already cleared the slot.
        Preconditions2.checkNotNull(detectorInitializer);

        return detectorInitializer.process(benchmarkDataFile);
    }
    /**
     * Decodes an asset from the context in secondary, closing the stream through
     * try-with-resources, and wraps the bitmap with its size logged; an IOException becomes an
     * IllegalStateException naming the path.
     */
    public BenchmarkDataFile loadTestImage(String benchmarkTestImageFilePath) {
        try {
            AssetManager assetManager =
                    ((Context) this.secondary).getAssets();

            Bitmap assetBitmap;
            try (InputStream assetStream = assetManager.open(benchmarkTestImageFilePath)) {
                assetBitmap =
                        BitmapFactory.decodeStream(
                                assetStream
                        );
            }

            long frameTimestampMs =
                    SystemClock.elapsedRealtime();

            Bitmap benchmarkBitmap =
                    assetBitmap;

            BenchmarkDataFile benchmarkDataFile =
                    new BenchmarkDataFile(
                            benchmarkBitmap
                    );

            BenchmarkDataFile.logInputStats(
                    -1,
                    1,
                    frameTimestampMs,
                    assetBitmap.getHeight(),
                    assetBitmap.getWidth(),
                    assetBitmap.getAllocationByteCount(),
                    0
            );

            return benchmarkDataFile;
        } catch (IOException e) {
            throw new IllegalStateException(
                    "Failed to create test image from ".concat(benchmarkTestImageFilePath),
                    e
            );
        }
    }
    /**
     * Blocks for at most 20 seconds; interruption, task failure and timeout all become an
     * IllegalStateException that names the task.
     */
    public static final Object awaitResult(Task task) {
        try {
            Object result =
                    Tasks.await(
                            task,
                            20L,
                            TimeUnit.SECONDS
                    );

            return result;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {

            Log.isLoggable("PoseAccManager", 3);

            throw new IllegalStateException(
                    "PoseAccelerationManager failed with error: ".concat(String.valueOf(task)),
                    e
            );
        }
    }
    /**
     * Gives 0 when the landmark counts differ and 1 when both are empty; otherwise averages the
     * planar and depth distances, each divided by the image width and capped at 1, and the
     * likelihood differences. A depth average of 0.4 or more, or a likelihood average of 0.1 or
     * more, gives 0; otherwise the result is 1 minus the planar average.
     */
    public float landmarkScore(Object arg1, Object arg2, Object arg3) {
        BenchmarkDataFile benchmarkDataFile =
                (BenchmarkDataFile) arg1;

        DetectorHandle detectorHandle =
                (DetectorHandle) arg2;

        DetectorHandle detectorHandle2 =
                (DetectorHandle) arg3;

        LandmarkList landmarkPoseState =
                detectorHandle.landmarks;

        LandmarkList landmarkPoseState2 =
                detectorHandle2.landmarks;

        // Landmarks are paired by index, so both lists have to hold types in the same order.
        if (landmarkPoseState.count != landmarkPoseState2.count) {
            return 0.0F;
        }

        if (landmarkPoseState.isEmpty()) {
            return 1.0F;
        }

        float accumulatedSpatialShift = 0.0F;
        float accumulatedDepthShift = 0.0F;
        float accumulatedRotationalShift = 0.0F;

        int landmarkIndex = 0;
        while (landmarkIndex < landmarkPoseState.count) {
            LandmarkSample landmarkA =
                    (LandmarkSample) landmarkPoseState.get(landmarkIndex);

            LandmarkSample landmarkB =
                    (LandmarkSample) landmarkPoseState2.get(landmarkIndex);

            Preconditions2.checkArgument(
                    "Mismatching landmark type",
                    landmarkA.type == landmarkB.type
            );

            LandmarkPosition firstPoint = landmarkA.position;
            LandmarkPosition secondPoint = landmarkB.position;

            float normalizedPlanarShift = Math.min(
                    (float) Math.hypot(
                            firstPoint.x - secondPoint.x,
                            firstPoint.y - secondPoint.y
                    ) / benchmarkDataFile.width,
                    1.0F
            );

            accumulatedSpatialShift += normalizedPlanarShift;

            float normalizedDepthShift = Math.min(
                    Math.abs(firstPoint.z - secondPoint.z)
                            / benchmarkDataFile.width,
                    1.0F
            );

            accumulatedDepthShift += normalizedDepthShift;

            accumulatedRotationalShift +=
                    Math.abs(landmarkA.likelihood - landmarkB.likelihood);

            landmarkIndex++;
        }

        // With width 100 and planar shifts of 10 and 30, the terms are 0.1 and 0.3, the average is
        // 0.2 and the score is 0.8 if the other averages stay under their limits.
        float averagedSpatialShift =
                accumulatedSpatialShift / landmarkPoseState.count;

        float averagedDepthShift =
                accumulatedDepthShift / landmarkPoseState.count;

        float averagedRotationalShift =
                accumulatedRotationalShift / landmarkPoseState.count;

        if (averagedDepthShift >= 0.4 ||
                averagedRotationalShift >= 0.1) {

            return 0.0F;
        }

        return 1.0F - averagedSpatialShift;
    }
    /**
     * The first entry is the "firebase" provider built from the account's localId, followed by one
     * entry per linked provider; metadata, session, status and linked accounts are copied onto the
     * user.
     */
    public static AuthUser buildUserSession(FirebaseApp configProvider, UserAccountInfo accountInfo) {
        Preconditions2.checkNotNull(configProvider);
        Preconditions2.checkNotNull(accountInfo);

        ArrayList<UserInfoEntry> userSessions =
                new ArrayList<>();

        UserInfoEntry loggedInUser =
                new UserInfoEntry();

        Preconditions2.checkNotEmpty("firebase");

        Preconditions2.checkNotEmpty(accountInfo.localId);

        loggedInUser.uid = accountInfo.localId;
        loggedInUser.providerId = "firebase";

        loggedInUser.email = accountInfo.email;
        loggedInUser.displayName = accountInfo.displayName;

        Uri profileUri = null;
        // A photo URL is set only when the source is non-empty.
        if (!TextUtils.isEmpty(accountInfo.photoUrl)) {
            profileUri = Uri.parse(accountInfo.photoUrl);
        }

        if (profileUri != null) {
            loggedInUser.photoUrl = profileUri.toString();
        }

        loggedInUser.emailVerified = accountInfo.emailVerified;
        loggedInUser.rawUserInfo = null;
        loggedInUser.phoneNumber = accountInfo.phoneNumber;

        userSessions.add(loggedInUser);

        List<ProviderUserInfo> credentialProviders =
                (List<ProviderUserInfo>) accountInfo.providerInfo.entries;

        boolean hasCredentialProviders =
                credentialProviders != null && !credentialProviders.isEmpty();

        if (hasCredentialProviders) {
            int credentialIndex = 0;

            while (credentialIndex < credentialProviders.size()) {
                ProviderUserInfo firebaseUserInfo =
                        (ProviderUserInfo) credentialProviders.get(credentialIndex);

                UserInfoEntry newUserSession =
                        new UserInfoEntry();

                Preconditions2.checkNotNull(firebaseUserInfo);

                newUserSession.uid = firebaseUserInfo.federatedId;
                Preconditions2.checkNotEmpty(firebaseUserInfo.providerId);

                newUserSession.providerId = firebaseUserInfo.providerId;
                newUserSession.displayName = firebaseUserInfo.displayName;

                Uri photoUri = null;
                if (!TextUtils.isEmpty(firebaseUserInfo.photoUrl)) {
                    photoUri = Uri.parse(firebaseUserInfo.photoUrl);
                }

                if (photoUri != null) {
                    newUserSession.photoUrl = photoUri.toString();
                }

                newUserSession.email = firebaseUserInfo.email;
                newUserSession.phoneNumber = firebaseUserInfo.phoneNumber;
                // Provider entries are always unverified here, whatever the account's own flag.
                newUserSession.emailVerified = false;
                newUserSession.rawUserInfo = firebaseUserInfo.rawUserInfo;

                userSessions.add(newUserSession);

                credentialIndex++;
            }
        }

        AuthUser firebaseUser =
                new AuthUser(configProvider, userSessions);

        long creationTimestamp =
                accountInfo.creationTimestamp;

        long lastSignInTimestamp =
                accountInfo.lastSignInTimestamp;

        firebaseUser.metadata =
                new UserMetadata(
                        creationTimestamp,
                        lastSignInTimestamp
                );

        firebaseUser.sessionInfo = accountInfo.sessionInfo;
        firebaseUser.accountStatus = accountInfo.accountStatus;

        firebaseUser.setLinkedAccounts(
                LinkedAccountConverter.convert(accountInfo.linkedAccounts)
        );

        List enrolledFactorList =
                accountInfo.mfaInfo;

        // A null factor list becomes an empty list, so mfaInfo is never null.
        if (enrolledFactorList == null) {
            enrolledFactorList =
                    new ArrayList<>();
        }

        firebaseUser.mfaInfo =
                enrolledFactorList;

        return firebaseUser;
    }
    /**
     * Pairs each NIST curve with an HKDF over the matching SHA-2 HMAC. Through the four-argument
     * constructor the HKDF lands in secondary and the curve in primary, where seal and
     * getPublicKey read them; any other curve throws.
     */
    public static AsyncTaskHolder createForCurve(CurveType curveType) throws GeneralSecurityException {
        switch (curveType) {
            case NIST_P256:
                return new AsyncTaskHolder(
                        22,
                        new HmacHkdfAlgorithm("HmacSha256", 3),
                        false,
                        CurveType.NIST_P256
                );

            case NIST_P384:
                return new AsyncTaskHolder(
                        22,
                        new HmacHkdfAlgorithm("HmacSha384", 3),
                        false,
                        CurveType.NIST_P384
                );

            case NIST_P521:
                return new AsyncTaskHolder(
                        22,
                        new HmacHkdfAlgorithm("HmacSha512", 3),
                        false,
                        CurveType.NIST_P521
                );

            default:
                throw new GeneralSecurityException("invalid curve type: ".concat(String.valueOf(curveType)));
        }
    }
    /**
     * Rebuilds the recipient's private key and the sender's uncompressed point on the curve in
     * primary and computes the ECDH secret. The HPKE labeled extract and expand then derive a
     * shared secret of the HMAC length, e.g. 32 bytes for HmacSha256.
     */
    @Override
    public byte[] seal(byte[] keyWrapped, ErrorBuilder errorBuilder) throws GeneralSecurityException {
        byte[] privateKeyBytes =
                ((OutputPrefix) errorBuilder.privateKey).toBytes();

        CurveType curveType =
                (CurveType) this.primary;

        ECParameterSpec ecParameters =
                EnumValues.curveSpec(curveType);

        BigInteger privateScalar =
                IntegerCodec.fromBytes(privateKeyBytes);

        ECPrivateKeySpec ecPrivateKeySpec =
                new ECPrivateKeySpec(
                        privateScalar,
                        ecParameters
                );

        PlatformSelector platformSelector =
                PlatformSelector.quaternary;

        KeyFactory keyFactory =
                (KeyFactory) platformSelector.engine.getInstance("EC");

        ECPrivateKey ecPrivateKey =
                (ECPrivateKey) keyFactory.generatePrivate(
                        ecPrivateKeySpec
                );

        PointFormat encodingFormat =
                PointFormat.UNCOMPRESSED;

        ECParameterSpec publicParameters =
                EnumValues.curveSpec(curveType);

        ECPoint senderPoint =
                EnumValues.decodePoint(
                        publicParameters.getCurve(),
                        encodingFormat,
                        keyWrapped
                );

        ECPublicKeySpec ecPublicKeySpec =
                new ECPublicKeySpec(
                        senderPoint,
                        publicParameters
                );

        KeyFactory publicKeyFactory =
                (KeyFactory) platformSelector.engine.getInstance("EC");

        ECPublicKey ecPublicKey =
                (ECPublicKey) publicKeyFactory.generatePublic(
                        ecPublicKeySpec
                );

        byte[] sharedSecret =
                EnumValues.sharedSecret(
                        ecPrivateKey,
                        ecPublicKey
                );

        byte[] enc =
                keyWrapped;

        byte[] recipientPublicKey =
                ((OutputPrefix) errorBuilder.publicKey).toBytes();

        // The KEM context is the encapsulated key followed by the recipient's public key bytes.
        byte[] kemContext =
                XorUtil.concatBytes(enc, recipientPublicKey);

        byte[] suiteId =
                getPublicKey();

        String eaePrkLabel =
                "eae_prk";

        byte[] modeByte =
                HpkeLabels.KEM_LABEL;

        // The suite id is the KEM label followed by the KEM id from getPublicKey.
        byte[] labeledSuite =
                XorUtil.concatBytes(modeByte, suiteId);

        HmacHkdfAlgorithm hmacHkdfAlgorithm =
                (HmacHkdfAlgorithm) this.secondary;

        Mac hmac =
                Mac.getInstance(hmacHkdfAlgorithm.algorithmName);

        int hLen =
                hmac.getMacLength();

        Charset eaePrkCharset =
                KeysetValidator.CHARSET;

        byte[] eaePrkBytes =
                eaePrkLabel.getBytes(eaePrkCharset);

        byte[] rawSymm =
                HpkeLabels.VERSION_LABEL;

        String sharedSecretElA =
                "shared_secret";

        byte[] labeledIkm =
                XorUtil.concatBytes(
                        rawSymm,
                        labeledSuite,
                        eaePrkBytes,
                        sharedSecret
                );

        // Extract runs without a salt over version label, suite id, "eae_prk" and the DH secret.
        byte[] eaePrk =
                hmacHkdfAlgorithm.extract(labeledIkm, null);

        int length =
                2;

        // Encodes the output length hLen in 2 bytes, as the expand label needs.
        byte[] labeledLength =
                HpkeLabels.intToBytes(length, hLen);

        byte[] rawSuite =
                HpkeLabels.VERSION_LABEL;

        byte[] rawElA =
                sharedSecretElA.getBytes(eaePrkCharset);

        byte[] labeledInfo =
                XorUtil.concatBytes(
                        labeledLength,
                        rawSuite,
                        labeledSuite,
                        rawElA,
                        kemContext
                );

        byte[] sharedSecretOut =
                hmacHkdfAlgorithm.expand(
                        eaePrk,
                        labeledInfo,
                        hLen
                );

        return sharedSecretOut;
    }
    @Override
    public byte[] getPublicKey() throws GeneralSecurityException {
        // Returns the HPKE KEM id for the curve in primary; an unknown curve throws.
        switch ((CurveType) this.primary) {
            case NIST_P256:
                return HpkeLabels.P256_KEM_ID;

            case NIST_P384:
                return HpkeLabels.P384_KEM_ID;

            case NIST_P521:
                return HpkeLabels.P521_KEM_ID;

            default:
                throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
    }
    @Override
    public String toString() {
        // For kind 26 it walks the list after the head node and prints name=value pairs separated
        // by ", ", leaving out the name when it is null; other kinds use the default toString.
        switch (this.kind) {
            case 26:
                StringBuilder sb = new StringBuilder(32);
                sb.append("RunConfig{");
                KeyHandle configIterator =
                        (KeyHandle) ((KeyHandle) this.primary).next;
                String fieldSeparator =
                        "";
                while (configIterator != null) {
                    Object fieldValue =
                            configIterator.value;
                    sb.append(fieldSeparator);
                    String fieldName =
                            (String) configIterator.name;
                    if (fieldName != null) {
                        sb.append(fieldName)
                                .append('=');
                    }
                    if (fieldValue != null && fieldValue.getClass().isArray()) {
                        // Wrapping the array in an Object[] and trimming the outer brackets prints
                        // int[]{1, 2} as [1, 2].
                        String arrayString =
                                Arrays.deepToString(new Object[]{fieldValue});
                        sb.append(
                                arrayString,
                                1,
                                arrayString.length() - 1
                        );
                    } else {
                        sb.append(fieldValue);
                    }
                    configIterator = (KeyHandle) configIterator.next;
                    fieldSeparator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
    /**
     * Fails at once when the user already has the credential's provider; otherwise it picks the
     * link operation by credential type. Each operation gets the app, the user and
     * keyValueCollection as both callbacks, so that object also has to be a UserCallback.
     */
    public Task startSignIn(FirebaseApp configProvider, AuthUser firebaseUser, WidgetRun widgetRun, String str, KeyValueCollection keyValueCollection) {
        Preconditions2.checkNotNull(configProvider);
        Preconditions2.checkNotNull(widgetRun);
        Preconditions2.checkNotNull(firebaseUser);
        Preconditions2.checkNotNull(keyValueCollection);
        List providerIds = firebaseUser.providerIds;
        if (providerIds != null && providerIds.contains(widgetRun.debugName())) {
            return Tasks.forException(AuthExceptions.fromStatus(new Status(17015, null, null, null)));
        }
        if (widgetRun instanceof BackupRequest) {
            // An empty link token takes the password operation with str; a non-empty one takes the
            // credential operation.
            if (TextUtils.isEmpty(((BackupRequest) widgetRun).linkToken)) {
                AuthOperation passwordOperation =
                        new PasswordLinkOperation((BackupRequest) widgetRun, str);
                passwordOperation.app = configProvider;
                passwordOperation.user = firebaseUser;
                passwordOperation.resultCallback = keyValueCollection;
                passwordOperation.userCallback = (UserCallback) keyValueCollection;
                return executeRequest(passwordOperation);
            }
            AuthOperation credentialOperation =
                    new CredentialLinkOperation((BackupRequest) widgetRun);
            credentialOperation.app = configProvider;
            credentialOperation.user = firebaseUser;
            credentialOperation.resultCallback = keyValueCollection;
            credentialOperation.userCallback = (UserCallback) keyValueCollection;
            return executeRequest(credentialOperation);
        }
        if (widgetRun instanceof PhoneCredential) {
            PhoneCredential phoneCredential = (PhoneCredential) widgetRun;
            // The phone cache is cleared before a phone credential is linked.
            PhoneAuthCache.entries.clear();
            AuthOperation phoneOperation = new CredentialLinkOperation(phoneCredential);
            phoneOperation.app = configProvider;
            phoneOperation.user = firebaseUser;
            phoneOperation.resultCallback = keyValueCollection;
            phoneOperation.userCallback = (UserCallback) keyValueCollection;
            return executeRequest(phoneOperation);
        }
        AuthOperation genericOperation = new GenericLinkOperation(widgetRun);
        genericOperation.app = configProvider;
        genericOperation.user = firebaseUser;
        genericOperation.resultCallback = keyValueCollection;
        genericOperation.userCallback = (UserCallback) keyValueCollection;
        return executeRequest(genericOperation);
    }
    /**
     * Runs the operation on the executor in secondary and returns the task of a new completion
     * source that was handed to the runnable.
     */
    public Task executeRequest(AuthOperation operation) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TaskRunnable taskRunnable = new TaskRunnable(14);
        taskRunnable.owner = this;
        taskRunnable.operation = operation;
        taskRunnable.completion = taskCompletionSource;
        ((Executor)this.secondary).execute(taskRunnable);
        return taskCompletionSource.getTask();
    }
    /**
     * Kind 28 keeps a counter starting at -1 in secondary and a location client with
     * "mlkit:vision" options in primary; any other kind keeps the context in secondary, where
     * loadTestImage reads it.
     */
    public AsyncTaskHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.secondary = context;
                return;
            case 28:
                this.secondary = new AtomicLong(-1L);
                Object defaultOptions = ApiOptions.DEFAULT;
                ApiOptions apiOptions = new ApiOptions("mlkit:vision");
                int apiVersion = FusedLocationClient.VERSION;
                Executors2 executors2 = Executors2.INSTANCE;
                Api switchingDelegate = FusedLocationClient.API;
                this.primary = new FusedLocationClient(context, null, switchingDelegate, apiOptions, executors2);
        }
    }
    /**
     * Kind 23: the keyset name goes in primary and a null name is rejected; the editor comes from
     * the default preferences when str2 is null, otherwise from the preferences file named str2 in
     * mode 0.
     */
    public AsyncTaskHolder(Context context, String str, String str2) {
        this.kind = 23;
        if (str == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.primary = str;
        Context applicationContext = context.getApplicationContext();
        if (str2 == null) {
            this.secondary = PreferenceManager.getDefaultSharedPreferences((Context)applicationContext).edit();
        } else {
            this.secondary = applicationContext.getSharedPreferences(str2, 0).edit();
        }
    }
    /**
     * Kind 13 stores the listener and client in the slots onResult and onError read.
     */
    public AsyncTaskHolder(AuthClient authClient, AuthListener authListener) {
        this.kind = 13;
        this.primary = authListener;
        Objects.requireNonNull(authClient);
        this.secondary = authClient;
    }
    public AsyncTaskHolder(BillingClientImpl2 billingClientImpl2, SetupListener setupListener) {
        this.kind = 17;
        this.primary = setupListener;
        Objects.requireNonNull(billingClientImpl2);
        this.secondary = billingClientImpl2;
    }
    /**
     * Kind 14 stores the pending intent and list in the order the kind 14 request writes them.
     */
    public AsyncTaskHolder(FusedLocationClient fusedLocationClient, PendingIntent pendingIntent, IndexedList indexedList) {
        this.kind = 14;
        this.primary = pendingIntent;
        this.secondary = indexedList;
    }
    /**
     * Sets only the kind and leaves both slots null.
     */
    public AsyncTaskHolder(int i, boolean bl) {
        this.kind = i;
    }
    /**
     * Kind 9 removes the completion source in secondary from the registry in primary under the
     * registry's lock. Any other kind treats secondary as the sign-in activity and primary as the
     * package name, and opens the task's Uri.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 9: {
                PendingTaskRegistry registry = (PendingTaskRegistry)this.primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.secondary;
                synchronized (registry.lock) {
                    registry.pendingSources.remove(taskCompletionSource);
                }
                return;
            }
        }
        int n = GenericIdpActivity.y;
        Intent intent = new Intent("android.intent.action.VIEW");
        GenericIdpActivity genericIdpActivity = (GenericIdpActivity)this.secondary;
        // With no activity able to handle VIEW intents the URL is not opened, and the activity's
        // k() runs.
        ResolveInfo resolveInfo = genericIdpActivity.getPackageManager().resolveActivity(intent, 0);
        String string2 = (String)this.primary;
        if (resolveInfo != null) {
            Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
            PackageManager packageManager = genericIdpActivity.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentServices(intent2, 0);
            // A custom tabs service, when present, opens the Uri as a custom tab; otherwise a
            // plain VIEW intent carries the package name as the browser application id.
            if (list != null && !list.isEmpty()) {
                Intent intent3 = new Intent("android.intent.action.VIEW");
                if (!intent3.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent3.putExtras(bundle);
                }
                intent3.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent3.putExtras(new Bundle());
                intent3.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                intent3.setData((Uri)task.getResult());
                genericIdpActivity.startActivity(intent3, null);
            } else {
                Intent intent4 = new Intent("android.intent.action.VIEW", (Uri)task.getResult());
                intent4.putExtra("com.android.browser.application_id", string2);
                intent4.addFlags(1073741824);
                intent4.addFlags(268435456);
                genericIdpActivity.startActivity(intent4);
            }
        } else {
            genericIdpActivity.k();
        }
    }
    /**
     * Kind 7 sets up the item record map and container, kind 26 a KeyHandle that serves as both
     * head and tail of the toString list, and any other kind a concurrent handle map with a
     * counter starting at 1.
     */
    public AsyncTaskHolder(int n) {
        this.kind = n;
        switch (n) {
            case 7: {
                this.primary = new RecordMap(0);
                this.secondary = new OldChangedItems(null);
                break;
            }
            case 26: {
                this.primary = new KeyHandle(19);
                this.secondary = this.primary;
                break;
            }
            default: {
                this.primary = new ConcurrentHashMap<>();
                this.secondary = new AtomicLong(1L);
                break;
            }
        }
    }
    /**
     * object is stored in secondary and object2 in primary; flag is ignored.
     */
    public AsyncTaskHolder(int n, Object object, boolean flag, Object object2) {
        this.kind = n;
        this.secondary = object;
        this.primary = object2;
    }
    public AsyncTaskHolder(RunOnceRunnable runOnceRunnable, ScheduledFuture scheduledFuture) {
        this.kind = 4;
        this.primary = runOnceRunnable;
        // A null future is rejected before it is stored.
        Preconditions3.checkNotNull(scheduledFuture, "future");
        this.secondary = scheduledFuture;
    }
    /**
     * The flag is set before the future is cancelled, and cancel(false) does not interrupt a run
     * already in progress.
     */
    public void cancelTimer() {
        ((RunOnceRunnable)this.primary).cancelled = true;
        ((ScheduledFuture)this.secondary).cancel(false);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked; T is inferred as RuntimeException at call sites, so a checked
        // throwable escapes without being declared.
        throw (T) thrown;
    }
}
