// DispatchRunnable's kinds 0, 1, 2, 4-10, 12-16, 18-23, 28 and its default kind (with the imports only they use): no file constructs them (ObservableValueHolder builds kind 17; BinderConnectionFuture, which stays pending, kind 21), and their lines name library internals no file declares (gRPC stream and metadata pieces, an audio call state, CameraX capture, use-case, surface and effect-processor internals, activity's back-invoker accessor, Firebase components' provider and thread-config pieces, WorkManager's ConstraintTrackingWorker fields, Health Connect's execution tracker; kind 19's settings store is unidentified), so they can't compile.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Size;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

final class DispatchRunnableLibraryParts {
    /**
     * Casts first and second to the types the chosen kind expects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final void run() {
        switch (kind) {
            case 0:
                {
                    CounterBuffer counterBuffer = (CounterBuffer) first;
                    HashMap headers = new HashMap<>();
                    Callback2 callback = (Callback2) second;
                    Set keys;
                    // With no headers, keys is the shared empty set. Otherwise each key's bytes
                    // become a String, and the set is wrapped as unmodifiable.
                    if (callback.size == 0) {
                        keys = Collections.emptySet();
                    } else {
                        int size = callback.size;
                        HashSet set = new HashSet<>(size);
                        for (int i = 0; i < callback.size; i++) {
                            byte[] keyBytes = callback.keyBytes(i);
                            // The String constructor with hibyte 0 maps each byte to the char of
                            // the same value, so byte 0x41 becomes 'A'.
                            set.add(new String(keyBytes, 0));
                        }
                        keys = Collections.unmodifiableSet(set);
                    }
                    for (String key : (Set<String>) keys) {
                        // Lowercasing with Locale.ENGLISH keeps the allow-list match independent
                        // of the device's default locale, where rules such as the Turkish dotless
                        // i would change the result.
                        if (HeaderAllowList.NAMES.contains(key.toLowerCase(Locale.ENGLISH))) {
                            StepTrustHelper marshaller = Callback2.ASCII_MARSHALLER;
                            BitSet charMask = HeaderValueSet.charMask;
                            headers.put(key, (String) callback.get(new MarshalledAsciiKey(key, marshaller)));
                        }
                    }
                    // A log line is written only when at least one allowed header was found. The
                    // %x prints the stream's identity hash in hex, so the lines of one stream can
                    // be matched across this and the close case.
                    if (!headers.isEmpty()) {
                        Object[] args = new Object[2];
                        StreamImpl stream = (StreamImpl) counterBuffer.stream;
                        String tag = stream.getClass().getSimpleName();
                        args[0] = System.identityHashCode(stream);
                        args[1] = headers;
                        LogUtil.log(1, tag, "(%x) Stream received headers: %s", args);
                    }
                    return;
                }

            case 1:
                {
                    CounterBuffer counterBuffer = (CounterBuffer) first;
                    io.grpc.Status status = (io.grpc.Status) second;
                    boolean ok = status.isOk();
                    StreamImpl stream = (StreamImpl) counterBuffer.stream;
                    // A clean close logs at level 1; any other status logs at level 2 and includes
                    // the status.
                    if (ok) {
                        LogUtil.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.",
                                System.identityHashCode(stream));
                    } else {
                        LogUtil.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                                System.identityHashCode(stream), status);
                    }
                    // The started check runs after logging, so a close on a stream that never
                    // started is still logged before the check.
                    Checks.check(stream.isStarted(), "Can't handle server close on non-started stream!");
                    stream.close(ErrorCode2.Error, status);
                    return;
                }

            case 2:
                {
                    ChannelRecord channelRecord = (ChannelRecord) first;
                    // getClass forces a NullPointerException on a null record before the handler
                    // sees it.
                    channelRecord.getClass();
                    ((ChannelHandler) second).handle(channelRecord);
                    return;
                }

            case 4:
                {
                    CallState callState = (CallState) first;
                    List list = (List) second;
                    CallListener listener = callState.listener;
                    // Routes are forwarded only when a listener is set; with none, the list is
                    // dropped.
                    if (listener != null) {
                        listener.setRoutes(list);
                    }
                    return;
                }

            case 5:
                {
                    CallState callState = (CallState) first;
                    CallResult callResult = (CallResult) second;
                    CallListener listener = callState.listener;
                    if (listener != null) {
                        callResult.toString();
                        listener.logger.getClass();
                        // selectedDevice is stored before setSelected runs, so the listener
                        // already holds the new result during that call.
                        listener.selectedDevice = callResult;
                        listener.setSelected(false, callResult);
                    }
                    return;
                }

            case 6:
                {
                    Runnable runnable = (Runnable) first;
                    CloseGuard closeGuard = (CloseGuard) second;
                    // The finally block releases the semaphore permit on every exit, including
                    // when the runnable throws.
                    try {
                        runnable.run();
                    } finally {
                        ((ReleasableLock) closeGuard).semaphore.release();
                    }
                    return;
                }

            case 7:
                {
                    CaptureSession captureSession = (CaptureSession) first;
                    // A fresh sequence id is taken for each run, and the CaptureTask's result is
                    // sent to the completer on SingletonProvider's executor.
                    long sequenceId = captureSession.nextSequenceId();
                    FutureUtils.propagate(true, ResultWrapper.of(new CaptureTask(captureSession, sequenceId)),
                            (CallbackToFutureAdapter.Completer) second, SingletonProvider.executor());
                    return;
                }

            case 8:
                {
                    CaptureRegistry captureRegistry = ((CaptureSession) first).registry;
                    HashSet eventListeners = (HashSet) captureRegistry.eventListeners;
                    NoOpEventListener noOpEventListener = (NoOpEventListener) second;
                    // The listener is removed from both the set and the map, so the two registries
                    // stay in step.
                    eventListeners.remove(noOpEventListener);
                    ((ArrayMap) captureRegistry.listenerMap).remove(noOpEventListener);
                    return;
                }

            case 9:
                {
                    CaptureFilter captureFilter = (CaptureFilter) first;
                    captureFilter.getClass();
                    // Matches are collected first and removed afterwards with one removeAll,
                    // because removing from a HashSet while iterating over it throws
                    // ConcurrentModificationException.
                    HashSet needsCapture = new HashSet<>();
                    HashSet captureRequests = (HashSet) captureFilter.pending;
                    for (CaptureRequest2 captureRequest2 : (HashSet<CaptureRequest2>) captureRequests) {
                        if (captureRequest2.matches((TotalCaptureResult) second)) {
                            needsCapture.add(captureRequest2);
                        }
                    }
                    if (!needsCapture.isEmpty()) {
                        captureRequests.removeAll(needsCapture);
                    }
                    return;
                }

            case 10:
                {
                    CaptureConfig captureConfig = (CaptureConfig) second;
                    ((SurfaceListener) first).onUpdate(captureConfig);
                    return;
                }

            case 12:
                {
                    CameraController cameraController = (CameraController) first;
                    ResultBuilder cameraInfo = cameraController.cameraInfo;
                    CallbackToFutureAdapter.Completer handler = (CallbackToFutureAdapter.Completer) second;
                    // With no camera info the completer gets FALSE. Otherwise it gets whether the
                    // use-case manager reports that camera's id as attached.
                    if (cameraInfo == null) {
                        handler.set(Boolean.FALSE);
                    } else {
                        String id = CameraController.idOf(cameraInfo);
                        handler.set(cameraController.useCaseManager.isAttached(id));
                    }
                    return;
                }

            case 13:
                {
                    CameraController cameraController = (CameraController) first;
                    cameraController.getClass();
                    String useCaseName = (String) second;
                    cameraController.log("Use case " + useCaseName + " INACTIVE");
                    LinkedHashMap attachInfo = (LinkedHashMap) cameraController.useCaseManager.attachInfo;
                    // The use case is marked inactive, but its entry is removed only if it is also
                    // detached, so a use case that is attached but inactive keeps its entry.
                    // updateState runs whether or not the name was found.
                    if (attachInfo.containsKey(useCaseName)) {
                        UseCaseState state = (UseCaseState) attachInfo.get(useCaseName);
                        state.active = false;
                        if (!state.attached) {
                            attachInfo.remove(useCaseName);
                        }
                    }
                    cameraController.updateState();
                    return;
                }

            case 14:
                ComponentActivity._access$addObserverForBackInvoker((ComponentActivity) first,
                        (OnBackPressedDispatcher) second);
                return;

            case 15:
                {
                    Dispatcher dispatcher = (Dispatcher) first;
                    ProviderValue value = (ProviderValue) second;
                    // provide may succeed only once. After the first call, value is no longer
                    // UNSET and any later call throws here.
                    if (dispatcher.value != Dispatcher.UNSET) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderCallback providerCallback;
                    // The callback is read and cleared together with storing the value under the
                    // dispatcher's lock, then invoked after the lock is released.
                    synchronized (dispatcher) {
                        providerCallback = dispatcher.callback;
                        dispatcher.callback = null;
                        dispatcher.value = value;
                    }
                    providerCallback.provide(value);
                    return;
                }

            case 16:
                {
                    LazySetProvider lazySetProvider = (LazySetProvider) first;
                    ProviderValue value = (ProviderValue) second;
                    // Both paths run under the provider's lock. Before values exist, the provider
                    // is queued. Afterwards, its value is fetched at once and added.
                    synchronized (lazySetProvider) {
                        if (lazySetProvider.values == null) {
                            lazySetProvider.providers.add(value);
                        } else {
                            lazySetProvider.values.add(value.get());
                        }
                    }
                    return;
                }

            case 18:
                {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) first;
                    ListenableFuture futureMarker = (ListenableFuture) second;
                    // Under the worker's lock, a set x completes y with a RetryState. Otherwise y
                    // is bound to follow the given future.
                    synchronized (constraintTrackingWorker.f) {
                        if (constraintTrackingWorker.x) {
                            SettableFuture future = constraintTrackingWorker.y;
                            int value = WorkerConstants.VALUE;
                            future.set(new RetryState());
                        } else {
                            constraintTrackingWorker.y.setFuture(futureMarker);
                        }
                    }
                    return;
                }

            case 19:
                {
                    // Stores FALSE under the key passed as second.
                    Boolean value = Boolean.FALSE;
                    ((SettingsStore) first).put((String) second, value);
                    return;
                }

            case 20:
                {
                    ThreadConfig threadConfig = (ThreadConfig) first;
                    // The priority, and the StrictMode policy when one is set, are applied to the
                    // current thread before the task runs, so the task runs under both.
                    android.os.Process.setThreadPriority(threadConfig.priority);
                    StrictMode.ThreadPolicy policy = threadConfig.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    ((Runnable) second).run();
                    return;
                }

            case 21:
                {
                    CleanableHandle cleanableHandle = (CleanableHandle) first;
                    ResultCompleter resultCompleter = (ResultCompleter) second;
                    // Locks on the set itself while removing the completer, so the removal is
                    // serialised with any other code that locks the same set.
                    synchronized ((HashSet) cleanableHandle.value) {
                        ((HashSet) cleanableHandle.value).remove(resultCompleter);
                    }
                    return;
                }

            case 22:
                {
                    SurfaceSession surfaceSession = (SurfaceSession) first;
                    SurfaceConfig surfaceConfig = surfaceSession.config;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                    // The releaser is tied to this session and request. The surface is registered
                    // with the renderer and then recorded against its request in outputSurfaces.
                    Surface surface = surfaceRequest.getSurface(surfaceConfig,
                            new SurfaceReleaser(1, surfaceSession, surfaceRequest));
                    surfaceSession.renderer.registerOutputSurface(surface);
                    surfaceSession.outputSurfaces.put(surfaceRequest, surface);
                    return;
                }

            case 23:
                {
                    SurfaceSession surfaceSession = (SurfaceSession) first;
                    // The input count is raised before the renderer checks, so it is already
                    // raised if either check throws.
                    surfaceSession.inputSurfaceCount++;
                    SurfaceSource renderer = surfaceSession.renderer;
                    Preconditions3.checkInitialized(renderer.initialized, true);
                    Preconditions3.checkGlThread(renderer.glThread);
                    int textureName = renderer.textureName;
                    // The SurfaceTexture wraps the renderer's texture and takes the request's
                    // resolution, so a 1920x1080 request gives a 1920x1080 buffer.
                    SurfaceTexture texture = new SurfaceTexture(textureName);
                    androidx.camera.core.SurfaceRequest fragmentHost = (androidx.camera.core.SurfaceRequest) second;
                    Size size = fragmentHost.getResolution();
                    texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface surface = new Surface(texture);
                    FrameCallback frameCallback = new FrameCallback(4, surfaceSession, fragmentHost);
                    SurfaceConfig surfaceConfig = surfaceSession.config;
                    fragmentHost.setListener(surfaceConfig, frameCallback);
                    fragmentHost.provideSurface(surface, surfaceConfig,
                            new FrameListener(surfaceSession, fragmentHost, texture, surface));
                    // Frame callbacks go to the session and run on the session's handler.
                    texture.setOnFrameAvailableListener(surfaceSession, surfaceSession.handler);
                    return;
                }

            case 28:
                {
                    PreviewSession previewSession = (PreviewSession) first;
                    previewSession.inputSurfaceCount++;
                    androidx.camera.core.SurfaceRequest fragmentHost = (androidx.camera.core.SurfaceRequest) second;
                    DualSurfaceRenderer renderer = previewSession.renderer;
                    Preconditions3.checkInitialized(renderer.initialized, true);
                    Preconditions3.checkGlThread(renderer.glThread);
                    boolean primary = fragmentHost.isPrimary();
                    // Primary requests use the primary texture and all others the secondary one.
                    int textureName = primary ? renderer.primaryTextureName : renderer.secondaryTextureName;
                    SurfaceTexture texture = new SurfaceTexture(textureName);
                    Size size = fragmentHost.getResolution();
                    texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface surface = new Surface(texture);
                    PreviewListener listener = new PreviewListener(previewSession, texture, surface);
                    fragmentHost.provideSurface(surface, previewSession.config, listener);
                    // Both textures are kept on the session, but only the secondary one gets a
                    // frame-available listener.
                    if (primary) {
                        previewSession.primaryTexture = texture;
                    } else {
                        previewSession.secondaryTexture = texture;
                        texture.setOnFrameAvailableListener(previewSession, previewSession.handler);
                    }
                    return;
                }

            // Mirrors kind 22 for a PreviewSession, using releaser mode 2 instead of 1.
            default:
                {
                    PreviewSession previewSession = (PreviewSession) first;
                    SurfaceConfig surfaceConfig = previewSession.config;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                    Surface surface = surfaceRequest.getSurface(surfaceConfig,
                            new SurfaceReleaser(2, previewSession, surfaceRequest));
                    previewSession.renderer.registerOutputSurface(surface);
                    previewSession.outputSurfaces.put(surfaceRequest, surface);
                    return;
                }
        }
    }
}
