/*
 * Packs many unrelated helpers into one class. Each constructor stores a role-specific pair of
 * objects in the untyped slots first and second and, where needed, a kind code. Methods cast those
 * slots to the types their role expects, so a method works only on an instance built for that
 * role. get, serializerFor and toString also branch on kind. Roles include reading Camera2 capture
 * results, a main-thread observer registry, provider-style factories, a two-level serializer
 * cache, an attribute builder with pending overrides, backend factory lookup, crash report
 * cleanup, a shared event flow and operation-state tracking.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.work.Operation.State.FAILURE as OperationFailure
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import io.grpc.Attributes
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/** The dagger factories below hold their dependencies as providers. */
typealias LazyProvider = javax.inject.Provider<*>

/**
 * Implements every role interface at once, and which overrides are meaningful depends on the
 * constructor used. For example, the capture-result methods expect a TotalCaptureResult in second,
 * and the observer methods expect a HashMap there.
 */
class ResultFuture : CaptureResultInfo, SuccessContinuation<Any?, Any?>, FutureListener, ValueSupplier,
    AvailabilityChecker, ObservableState, StackTraceTrimmer, LazyValue, ByteSourceConsumer, RemoteCall {

    // Chooses the branch taken in get, serializerFor and toString, and the setup in the
    // kind-taking constructors. The other constructors fix it at 0, 2, 3, 6, 7, 8, 16, 18, 19, 20
    // or 28.
    @JvmField
    val kind: Int

    // The primary slot, whose type depends on the constructor: for example the base AttributeSet,
    // the Context for backend lookup, the strategies for trim, or the ByteArray that consume
    // fills.
    @JvmField
    var first: Any? = null

    // The secondary slot. Some roles change it after construction: build clears it, set and
    // loadBackendFactory create it lazily, and consume advances the offset it holds.
    @JvmField
    var second: Any? = null

    // Stores both slots exactly as given. Roles without a dedicated constructor rely on it, such
    // as consume, which needs a ByteArray in first and an IntArray offset in second.
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // The parameter order is second before first, and both slots are stored unchanged.
    constructor(kind: Int, second: Any?, swapped: Boolean, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    // Sets up the toString helper: second is the object being described, and first collects the
    // name=value entries that add appends.
    constructor(target: Any?) {
        kind = 20
        second = target
        first = ArrayList<String>()
    }

    constructor(name: String, binding: ProviderBinding, listener: BindingListener) {
        kind = 2
        second = name
        first = binding
    }

    // Pairs the work database with an insert adapter bound to the same database.
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = RoomInsertAdapter(database, 3)
    }

    // Used by trim. first holds the trimming strategies, and second is the middle-out fallback
    // applied when they leave more than 1024 frames.
    constructor(strategies: Array<StackTraceTrimmer>) {
        kind = 19
        first = strategies
        second = MiddleOutTrimmer(14)
    }

    // Kind 4 gives a shared flow for emit and tryEmit. Kind 17 gives a value plus the observer map
    // used by addObserver and removeObserver. Every other kind sets up operation-state tracking.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // With an effectively unlimited extra buffer, emitters are not held back by slow
                // collectors.
                val flow = MutableSharedFlow<Any?>(extraBufferCapacity = Int.MAX_VALUE)
                first = flow
                second = flow.asSharedFlow()
                return
            }
            17 -> {
                first = MutableValue()
                second = HashMap<Any?, Any?>()
                return
            }
            else -> {
                first = MutableValue()
                second = SettableResult()
                // setState reads both slots, so it must run after they are assigned. Posting
                // in-progress here means observers start from that state.
                setState(OPERATION_IN_PROGRESS)
                return
            }
        }
    }

    constructor(executor: ExecutorService) {
        kind = 28
        second = ChainedTask(0)
        first = executor
    }

    // Posts StatusValue(5, null) at once, so observers see a status before the owner reports one.
    constructor(owner: StatusOwner) {
        kind = 8
        first = owner
        val value: ObservableValue = MutableValue()
        second = value
        value.post(StatusValue(5, null))
    }

    constructor(status: RequestStatus, value: Any?) {
        kind = 16
        Checks.notNull(status, "status")
        first = status
        second = value
    }

    // second starts null so that loadBackendFactory reads the service metadata on first use and
    // caches the name map there.
    constructor(context: Context) {
        kind = 18
        second = null
        first = context
    }

    // Pairs with serializerFor. Its kind 9 branch expects the ClassValueMap stored by the else
    // branch here, and its other branch expects the ConcurrentHashMap stored for kind 10.
    constructor(factory: BinaryFunction, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                first = factory
                second = ConcurrentHashMap<Any, Any>()
                return
            }
            else -> {
                first = factory
                second = ClassValueMap()
                return
            }
        }
    }

    constructor(handler: Handler) {
        kind = 7
        first = HashMap<Any?, Any?>()
        second = handler
    }

    // Starts an attribute builder: first is the base set, and second stays null until set records
    // an override.
    constructor(attributes: AttributeSet) {
        kind = 3
        first = attributes
    }

    constructor(source: CaptureSource) {
        kind = 6
        second = source
        first = null
    }

    override fun tagBundle(): CaptureTagBundle {
        return first as CaptureTagBundle
    }

    // Returns the sensor timestamp, or -1 when the result carries none.
    override fun timestamp(): Long {
        val timestamp = (second as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        if (timestamp == null) {
            return -1L
        }
        return timestamp
    }

    @Throws(IOException::class)
    override fun consume(source: ByteSource, length: Int) {
        val offset = second as IntArray
        try {
            source.read(first as ByteArray, offset[0], length)
            offset[0] += length
        } finally {
            source.close()
        }
    }

    // Adding an observer again deactivates its previous wrapper before replacing it, so each
    // observer has one current wrapper in the map. The swap itself is posted to the main thread,
    // outside the lock.
    override fun addObserver(executor: Executor, observer: StateObserver) {
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            val previous = observers[observer] as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
            }
            val wrapper = ObserverWrapper(executor, observer as ObserverCallback)
            observers[observer] = wrapper
            CameraXExecutors.mainThreadExecutor().execute(ObserverSwapTask(this, previous, wrapper, 10))
            return
        }
    }

    // Maps the Camera2 AWB value: 0 to INACTIVE, 1 to METERING, 2 to CONVERGED and 3 to LOCKED. A
    // null value gives UNKNOWN, and any other value is logged and also gives UNKNOWN.
    override fun awbState(): AwbState {
        val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        val unknown = AwbState.UNKNOWN
        if (state == null) {
            return unknown
        }
        val value: Int = state
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        CameraLog.error("C2CameraCaptureResult")
                        return unknown
                    }
                    return AwbState.LOCKED
                }
                return AwbState.CONVERGED
            }
            return AwbState.METERING
        }
        return AwbState.INACTIVE
    }

    // Maps the Camera2 AE value: 0 to INACTIVE, both 1 and 5 to SEARCHING, 2 to CONVERGED, 3 to
    // LOCKED and 4 to FLASH_REQUIRED. Null and other values give UNKNOWN, with other values logged
    // first.
    override fun aeState(): AeState {
        val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val unknown = AeState.UNKNOWN
        if (state == null) {
            return unknown
        }
        val value: Int = state
        if (value != 0) {
            if (value != 1) {
                if (value == 2) {
                    return AeState.CONVERGED
                }
                if (value == 3) {
                    return AeState.LOCKED
                }
                if (value == 4) {
                    return AeState.FLASH_REQUIRED
                }
                // Only 5 reaches SEARCHING from this branch, because 2 to 4 have already returned
                // and every other value returns UNKNOWN here.
                if (value != 5) {
                    CameraLog.error("C2CameraCaptureResult")
                    return unknown
                }
            }
            return AeState.SEARCHING
        }
        return AeState.INACTIVE
    }

    override fun captureResult(): CaptureResult {
        return second as TotalCaptureResult
    }

    override fun get(): Any? {
        when (kind) {
            // Builds a DataStore from the injected context and coroutine context. The store's
            // scope uses that coroutine context, and a corrupt file is replaced with the default
            // value.
            14 -> {
                val context = (first as InstanceHolder).instance as Context
                val scopeContext = (second as InstanceHolder).instance as CoroutineContext
                val store: DataStore<*>? = DataStores.create(
                    SettingsSerializer.DEFAULT, ReplaceFileCorruptionHandler(DefaultValueFactory(26)),
                    CoroutineScope(scopeContext), FileProducer(context, 14)
                )
                // Keeps the non-null provider contract by throwing instead of returning null.
                if (store == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return store
            }
            21 -> {
                val options = (second as DependencyProvider).get() as ProvidedOptions
                // Each call returns a new factory over the provider held in first.
                return ProviderBackedFactory(first as LazyProvider)
            }
            23 -> {
                val context = (first as InstanceHolder).instance as Context
                val dependency = (second as DependencySource).get() as ContextDependency
                return ContextBoundService(context, dependency)
            }
            25 -> {
                // Reuses the EglBase from the optional provider when one is supplied. Otherwise it
                // creates a plain-config one and registers a release action with the registry, so
                // only instances created here are registered for release.
                var instance = (first as OptionalProvider).get() as livekit.org.webrtc.EglBase?
                val registry = (second as DependencyProvider).get() as CloseableRegistry
                if (instance == null) {
                    instance = livekit.org.webrtc.EglBase.create(null, livekit.org.webrtc.EglBase.CONFIG_PLAIN)
                    registry.register(ReleaseAction(instance, 2))
                }
                return instance
            }
            else -> {
                // Resolves both providers and then returns a new RoomHandle on each call.
                val room = (first as LazyProvider).get() as io.livekit.android.room.RTCEngine
                (second as SecondaryProvider).get()
                return RoomHandle()
            }
        }
    }

    // Arrays of at most 1024 frames are returned as they are. Otherwise the loop runs once,
    // applying strategies[0], so first must hold at least one strategy. The middle-out trimmer in
    // second runs only if the result is still over 1024. Example: 3000 frames become 1500 after
    // the first strategy, and middle-out then trims those 1500.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = first as Array<StackTraceTrimmer>
        var trimmed = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > 1024) (second as MiddleOutTrimmer).trim(trimmed) else trimmed
    }

    // Maps the Camera2 AF value: 0 to INACTIVE, 1 and 3 to SCANNING, 2 to PASSIVE_FOCUSED, 4 to
    // LOCKED_FOCUSED, 5 to LOCKED_NOT_FOCUSED and 6 to PASSIVE_NOT_FOCUSED. Null and other values
    // give UNKNOWN, with other values logged first.
    override fun afState(): AfState {
        val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        val unknown = AfState.UNKNOWN
        if (state == null) {
            return unknown
        }
        when (state) {
            0 -> return AfState.INACTIVE
            1, 3 -> return AfState.SCANNING
            2 -> return AfState.PASSIVE_FOCUSED
            4 -> return AfState.LOCKED_FOCUSED
            5 -> return AfState.LOCKED_NOT_FOCUSED
            6 -> return AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.error("C2CameraCaptureResult")
                return unknown
            }
        }
    }

    // Unknown observers are ignored. A found wrapper is removed and deactivated under the lock,
    // and its detach is then posted to the main thread.
    override fun removeObserver(observer: StateObserver) {
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            val wrapper = observers.remove(observer) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(false)
                CameraXExecutors.mainThreadExecutor().execute(ObserverDetachTask(7, this, wrapper))
            }
        }
    }

    // Appends a name=value entry for toString. The builder is pre-sized to the name length plus 1
    // plus the text length. Example: add(5, "count") stores "count=5", and a null value is stored
    // as "null".
    fun add(value: Any?, name: String) {
        val nameLength = name.length
        val text = value.toString()
        val textLength = text.length
        val entry = StringConcatOutline.appendTriple(StringBuilder(nameLength + 1 + textLength), name, "=", text)
        (first as ArrayList<String>).add(entry)
    }

    // Reads the installed version of the package named in second, using the long version code on
    // API 28 and above and the int code before that. It compares this with the minimum registered
    // under key 2 of MIN_VERSIONS. It returns 2 when the installed version is at least the
    // minimum, and 1 when it is lower or no minimum exists. Example: with a minimum of 100,
    // version 120 gives 2 and version 90 gives 1.
    override fun checkAvailability(): Int {
        val versions: Any? = ProviderVersions.MIN_VERSIONS
        val context = first as Context
        val packageName = second as String
        val packageInfo: PackageInfo
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is a hard error rather than a status code.
            throw IllegalStateException("Provider APK not installed!")
        }
        val installedVersion =
            if (Build.VERSION.SDK_INT >= 28) PackageVersions.longVersionCode(packageInfo) else packageInfo.versionCode.toLong()
        val available = 2
        val requirement = (versions as Map<*, *>)[2] as VersionRequirement?
        val minVersion: Long?
        if (requirement != null) {
            minVersion = requirement.minVersion
        } else {
            minVersion = null
        }
        return if (minVersion == null || minVersion > installedVersion) 1 else available
    }

    // Merges the pending overrides over the base. Base entries fill in only keys that were not
    // overridden, and keys are matched by identity. The merged map then becomes the new base and
    // second is cleared, so calling build again returns the same set without merging.
    fun build(): AttributeSet {
        val pending = second as IdentityHashMap<Any?, Any?>?
        if (pending != null) {
            for (entry in ((first as AttributeSet).data as Map<*, *>).entries) {
                if (!pending.containsKey(entry.key)) {
                    pending[entry.key as Attributes.Key<*>] = entry.value
                }
            }
            first = AttributeSet(pending)
            second = null
        }
        return first as AttributeSet
    }

    // Sets the cancelled flag, then cancels the future with interruption. first is cleared either
    // way, so a second call does nothing.
    fun cancelPending() {
        val handle = first as ScheduledTaskHandle?
        if (handle != null) {
            (handle.cancelled as AtomicBoolean).set(true)
            (handle.future as ScheduledFuture<*>).cancel(true)
        }
        first = null
    }

    // Builds the backend-name-to-class map lazily and caches it in second, so metadata is read at
    // most once per instance. Each call then instantiates a new factory, or returns null when the
    // name is unmapped or the class cannot be constructed.
    fun loadBackendFactory(name: String): CctBackendFactory? {
        if ((second as Map<*, *>?) == null) {
            val context = first as Context
            var metaData: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        metaData = null
                    }
                } else {
                    metaData = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
            val backends: Map<String, String>
            if (metaData == null) {
                backends = emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Meta-data entries "backend:<class>" map comma-separated backend names to factory classes.
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    // Only string values under keys with the backend: prefix count. substring(8)
                    // strips that 8-character prefix. Example: key backend:a.B with value " x, ,y"
                    // maps x and y to a.B and skips the blank part.
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (part in names) {
                            // The trim removes spaces and control characters, so padded names
                            // still match.
                            val trimmed = part.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            // An empty map is cached too, so a missing service or missing metadata is not looked
            // up again.
            second = backends
        }
        val className = (second as Map<*, *>)[name] as String?
        if (className == null) {
            return null
        }
        try {
            // The class needs a no-argument constructor. A class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, and that exception is not caught here.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            StringBuilder("Class ").append(className).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate ".plus(className)
        } catch (e: InvocationTargetException) {
            "Could not instantiate ".plus(className)
        }
        return null
    }

    // A CancellationException when targets is 2 is only logged at debug level. Every other
    // failure, including cancellation with other targets, goes through reportFailure.
    override fun onFailure(t: Throwable) {
        val targets = (first as SurfaceEdge).targets
        if (targets == 2 && t is CancellationException) {
            CameraLog.debug("DualSurfaceProcessorNode")
        } else {
            TargetNames.describe(targets)
            CameraLog.reportFailure("DualSurfaceProcessorNode")
        }
    }

    // Forwards the output bundle to the sink held by the state bundle in second.
    override fun onSuccess(result: Any?) {
        val output = result as SurfaceOutputBundle
        ((second as StateBundle).target as SurfaceOutputSink).accept(output)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, callback: ResultCallback) {
        val remote = client as RemoteClient
        val payload = second as RequestPayload
        val name = first as String
        remote.send(Parcels.wrap(NamedRequest(name, payload)), callback)
    }

    // Uses a two-level cache: per Java class, then per list of type arguments. Kind 9 keeps each
    // per-class cache behind a SoftReference, so it can be reclaimed and rebuilt. Other kinds hold
    // it strongly in a ConcurrentHashMap. Factory results, including null and failures, are
    // cached, so the same arguments do not run the factory again unless the soft reference was
    // cleared.
    fun serializerFor(type: ClassDescriptor, typeArgs: ArrayList<*>): Any? {
        when (kind) {
            9 -> {
                val entry = (second as ClassValueMap).get((type as ClassReferenceImpl).toJavaClass()) as SoftCacheEntry
                var cached: Any? = entry.reference.get()
                if (cached == null) {
                    // Checked again under the entry lock, so concurrent callers install only one
                    // cache when the reference is empty or cleared.
                    synchronized(entry) {
                        cached = entry.reference.get()
                        if (cached == null) {
                            cached = ParametrizedCache()
                            entry.reference = SoftReference(cached)
                        }
                    }
                }
                val cache = cached as ParametrizedCache
                // The list itself is the map key, and ArrayList compares element by element, so
                // equal type arguments in the same order reach the same entry.
                val keys = ArrayList<Any?>(CollectionUtils.sizeOrDefault(typeArgs, 10))
                for (typeArg in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeArg))
                }
                val entries = cache.entries as ConcurrentHashMap<Any, Any>
                var result: Any? = entries.get(keys)
                if (result == null) {
                    var created: Any?
                    try {
                        // A throwable from the factory is stored as ResultFailure instead of being
                        // thrown to the caller.
                        created = (first as BinaryFunction).invoke(type, typeArgs) as KSerializer<*>?
                    } catch (e: Throwable) {
                        created = ResultFailure(e)
                    }
                    val box = ResultBox(created)
                    // Racing callers may both run the factory, but putIfAbsent keeps the first
                    // box, and that box is what every caller returns.
                    result = entries.putIfAbsent(keys, box)
                    if (result == null) {
                        result = box
                    }
                }
                return (result as ResultBox).value
            }
            else -> {
                val caches = second as ConcurrentHashMap<Any, Any>
                val javaType = (type as ClassReferenceImpl).toJavaClass()
                var cached: Any? = caches.get(javaType)
                if (cached == null) {
                    cached = ParametrizedCache()
                    // Keeps the first per-class cache when two callers race.
                    val existing = caches.putIfAbsent(javaType, cached)
                    if (existing != null) {
                        cached = existing
                    }
                }
                val cache = cached as ParametrizedCache
                val keys = ArrayList<Any?>(CollectionUtils.sizeOrDefault(typeArgs, 10))
                for (typeArg in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeArg))
                }
                val entries = cache.entries as ConcurrentHashMap<Any, Any>
                var result: Any? = entries.get(keys)
                if (result == null) {
                    var created: Any?
                    try {
                        created = (first as BinaryFunction).invoke(type, typeArgs) as KSerializer<*>?
                    } catch (e: Throwable) {
                        created = ResultFailure(e)
                    }
                    val box = ResultBox(created)
                    result = entries.putIfAbsent(keys, box)
                    if (result == null) {
                        result = box
                    }
                }
                return (result as ResultBox).value
            }
        }
    }

    // Every state is posted to observers. Only success and failure complete the SettableResult, so
    // in-progress states leave it pending. A failure passes its throwable on as the exception.
    fun setState(state: OperationState) {
        (first as MutableValue).post(state)
        val isSuccess = state is OperationSuccess
        val result = second as SettableResult
        if (isSuccess) {
            result.set(state as OperationSuccess)
        } else if (state is OperationFailure) {
            result.setException(state.throwable)
        }
    }

    // Requires a kind-4 instance, whose first slot is the mutable flow.
    suspend fun emit(event: FlowEvent) {
        (first as MutableSharedFlow<Any?>).emit(event)
    }

    // Returns the launched Job so callers can join or cancel the emission.
    fun launchEmit(event: FlowEvent, scope: CoroutineScope): Job {
        return scope.launch { emit(event) }
    }

    // When collection is disabled, it deletes the root files that match the filter and the files
    // in the normal, priority and native report directories. It then marks unsent reports handled
    // and returns a completed task. When collection is enabled, it completes the arbiter's source
    // and chains a step onto the task in first, running on the background executor.
    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean
        val controller = second as CrashController
        val task: Task<Any?>
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val filter = CrashController.REPORT_FILE_FILTER
            for (file in ReportFiles.asList((controller.fileStore.root as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val files = (controller.reportManager.persistence as ReportPersistence).files
            ReportPersistence.deleteAll(ReportFiles.asList((files.reportsDir as File).listFiles()))
            ReportPersistence.deleteAll(ReportFiles.asList((files.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteAll(ReportFiles.asList((files.nativeReportsDir as File).listFiles()))
            // trySetResult does not throw if the source was already completed.
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        } else {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val granted = enabled
            val arbiter = controller.dataCollectionArbiter
            if (!granted) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.completion as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = controller.backgroundWorker.executor as WorkerExecutor
            val step = ContinuationStep(this, 7)
            task = (first as Task<Any?>).onSuccessTask(executor, step)
        }
        return task
    }

    // Kind 20 renders the simple class name of second followed by the added entries in insertion
    // order. Example: a target of class Foo with add(1, "a") and add(2, "b") gives Foo{a=1, b=2},
    // and with no entries it gives Foo{}. second must be non-null. Other kinds use the default
    // toString.
    override fun toString(): String {
        when (kind) {
            20 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val fields = first as ArrayList<*>
                val size = fields.size
                for (i in 0 until size) {
                    builder.append(fields[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    // Creates the override map on first use. Keys match by identity, so only the same Key instance
    // replaces a value, and overrides take effect only when build runs.
    fun set(key: Attributes.Key<*>, value: Any?) {
        if ((second as IdentityHashMap<*, *>?) == null) {
            second = IdentityHashMap<Any?, Any?>(1)
        }
        (second as IdentityHashMap<Any?, Any?>)[key] = value
    }

    // The non-suspending counterpart of emit; its result is not checked.
    fun tryEmit(value: Any?) {
        (first as MutableSharedFlow<Any?>).tryEmit(value)
    }

    // Shared state instances: the constructor posts OPERATION_IN_PROGRESS, and passing
    // OPERATION_SUCCESS to setState completes the result.
    companion object {
        @JvmField
        val OPERATION_SUCCESS = OperationSuccess()

        @JvmField
        val OPERATION_IN_PROGRESS = OperationInProgress()
    }
}
