/*
 * A general holder pairing an int kind with an untyped target, where the constructor used decides
 * both, and each interface method casts target to the single type it expects. Callers must
 * therefore call only the methods that match the constructor: for example of() gives kind 18,
 * whose get() returns the wrapped object, while the kind 22 constructors hold a
 * MutableOptionsBundle for the preview methods. get() and onFailure branch on kind, whereas the
 * other methods rely on the target type alone. Static state is a lazily built handler-backed
 * instance guarded by sLock and two pools that the kind constructor passes into its sources.
 */
package unnamed;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import android.animation.Animator;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineDispatcher;

import livekit.org.webrtc.ExternalAudioProcessingFactory;

public class TaggedHolder implements HolderCallbacks, Provider2, ResultCallback7, ExtensionMarker, CancelListener, CancelListener2, IntEventListener, Cancellable2, SuccessCallback
{
    public int kind;
    public Object target;
    /**
     * Built once by getInstance and reused; reads and writes happen only while holding sLock.
     */
    public static TaggedHolder sMlInstance;
    public static final Object sLock = new Object();
    /**
     * Joins CadenceLookup.SHARED in the MultiSource built by the default branch of the kind
     * constructor.
     */
    public static final CadenceLookup sMainPool = new CadenceLookup(22);
    /**
     * Joins HealthInsightsHelper.instanceFive in the WireWriter built for kind 2.
     */
    public static final FactoryEntry sTaskPool = new FactoryEntry(23);
    public static final Object sSecondLock = new Object();

    /**
     * Records only the kind; target stays null and the boolean is not read, so methods that cast
     * target would see null.
     */
    public TaggedHolder(final int left, final boolean b) {
        this.kind = left;
    }

    /**
     * Kind 18 makes get() return the same object, so of(x).get() yields x; null is rejected up
     * front rather than on first use.
     */
    public static TaggedHolder of(final Object o) {
        if (o == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new TaggedHolder(o, 18);
    }

    /**
     * The null check sits inside the synchronized block, so concurrent first callers start exactly
     * one HandlerThread.
     */
    public static TaggedHolder getInstance() {
        Object sLock;
        synchronized (sLock = TaggedHolder.sLock) {
            if (TaggedHolder.sMlInstance == null) {
                final HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // HandlerThread.getLooper blocks until the started thread has prepared its looper,
                // which is why start() must come first.
                final Looper looper = handlerThread.getLooper();
                TaggedHolder.sMlInstance = new TaggedHolder(looper);
            }
            return TaggedHolder.sMlInstance;
        }
    }

    /**
     * The callable runs on SharedExecutor, not the caller's thread, and the returned Task
     * completes only through the TaskCompletionSource handed to SwitchingRunnable.
     */
    public static Task submit(final Callable callable) {
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        final SwitchingRunnable switchingRunnable = new SwitchingRunnable(0, callable, taskCompletionSource);
        SharedExecutor.INSTANCE.execute(switchingRunnable);
        return taskCompletionSource.getTask();
    }

    @Override
    public void onCleared() {
        ((livekit.org.webrtc.SurfaceTextureHelper) this.target).getClass();
    }

    @Override
    public EditableConfig getEditableConfig() {
        return (MutableOptionsBundle) this.target;
    }

    @Override
    public UseCaseSettings getUseCaseSettings() {
        // Builds a PreviewSettings from the bundle's contents at the time of the call, so options
        // inserted afterwards are not seen by it.
        return new PreviewSettings(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    @Override
    public void onSuspended(final int n) {
    }

    @Override
    public void onStateChanged(final int n) {
    }

    /**
     * A zero code calls client.i with client.x; any other code goes to the FailureHandler held as
     * client.o's listener and is dropped when client.o is null.
     */
    @Override
    public void onConnectionFailed(final PendingCallback pendingCallback) {
        final com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.target;
        if (pendingCallback.code == 0) {
            client.i(null, client.x);
        }
        else {
            final CacheStore3 o = client.o;
            if (o != null) {
                ((FailureHandler) o.listener).onFailed(pendingCallback);
            }
        }
    }

    @Override
    public void requestUpdate() {
        // The work is posted to the helper's own handler, so it runs on that handler's thread
        // rather than on the caller's.
        final livekit.org.webrtc.SurfaceTextureHelper helper = (livekit.org.webrtc.SurfaceTextureHelper) this.target;
        helper.getClass();
        helper.getHandler().post(new PostedTask(helper, 2));
    }

    @Override
    public Object get() {
        // Kind 10 expects target to be another TaggedHolder whose target is a Context; kind 18
        // returns target as is; kind 14 wraps a ValueHolder's value in a ValueAdapter; every other
        // kind treats target as a javax.inject.Provider and returns its factory after
        // ProvisionChecks.checkProvided.
        final int kind = this.kind;
        if (kind == 10) {
            return new AudioPlaybackController((Context) ((TaggedHolder) this.target).target, (CoroutineDispatcher) DispatcherModule.PROVIDER.get());
        }
        if (kind == 18) {
            return this.target;
        }
        if (kind != 14) {
            final ExternalAudioProcessingFactory factory = ((AudioProcessingHolder) ((javax.inject.Provider) this.target).get()).factory;
            ProvisionChecks.checkProvided(factory);
            return factory;
        }
        final ProviderValue providerValue = (ProviderValue) ((ValueHolder) this.target).getValue();
        return new ValueAdapter(providerValue);
    }

    public PreviewUseCase buildPreview() {
        final PreviewSettings settings = new PreviewSettings(OptionsBundle.from((MutableOptionsBundle) this.target));
        // Settings are validated before the use case is built, so an invalid bundle never produces
        // a PreviewUseCase.
        OutputConfigRules.validate(settings);
        final PreviewUseCase previewUseCase = new PreviewUseCase(settings);
        previewUseCase.executor = PreviewUseCase.DEFAULT_EXECUTOR;
        return previewUseCase;
    }

    // Balanced pieces go onto the prefix stack, merged with smaller neighbours by depth bin; unbalanced ropes are split.
    public void pushByteString(final ByteArrayView piece) {
        if (piece.isBalanced()) {
            final int size = piece.size();
            // binarySearch returns the index on an exact hit, or -(insertionPoint)-1 otherwise;
            // the conversion yields the last threshold not above size. For example, a size between
            // FIBONACCI_DEPTHS[3] and FIBONACCI_DEPTHS[4] returns -5, and -(-5+1)-1 gives depth 3.
            int depth = Arrays.binarySearch(RopeBytes.FIBONACCI_DEPTHS, size);
            if (depth < 0) {
                depth = -(depth + 1) - 1;
            }
            final int binEnd = RopeBytes.minLengthForDepth(depth + 1);
            final ArrayDeque stack = (ArrayDeque) this.target;
            // If the top piece already reaches the next bin's threshold, the new piece is pushed
            // alone at the end; otherwise the smaller neighbours are merged first.
            if (!stack.isEmpty() && ((ByteArrayView) stack.peek()).size() < binEnd) {
                final int binStart = RopeBytes.minLengthForDepth(depth);
                ByteArrayView newTree = (ByteArrayView) stack.pop();
                // Each popped piece was pushed earlier, so it becomes the left child, keeping the
                // bytes in their original order.
                while (!stack.isEmpty() && ((ByteArrayView) stack.peek()).size() < binStart) {
                    final ByteArrayView left = (ByteArrayView) stack.pop();
                    newTree = new RopeBytes(left, newTree);
                }
                RopeBytes rope = new RopeBytes(newTree, piece);
                // The merged rope keeps absorbing stack tops smaller than its own next bin
                // threshold, so after the push the piece beneath it is at least that large.
                while (!stack.isEmpty()) {
                    int ropeDepth = Arrays.binarySearch(RopeBytes.FIBONACCI_DEPTHS, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1;
                    }
                    final int ropeBinEnd = RopeBytes.minLengthForDepth(ropeDepth + 1);
                    if (((ByteArrayView) stack.peek()).size() >= ropeBinEnd) {
                        break;
                    }
                    final ByteArrayView left = (ByteArrayView) stack.pop();
                    rope = new RopeBytes(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
        }
        else {
            // An unbalanced piece must be a rope, and its halves are pushed left then right, so
            // the bytes keep their order while being split down to balanced parts.
            if (!(piece instanceof RopeBytes)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                        + String.valueOf(piece.getClass()));
            }
            final RopeBytes ropeBytes = (RopeBytes) piece;
            this.pushByteString(ropeBytes.left);
            this.pushByteString(ropeBytes.right);
        }
    }

    /**
     * A received limbo resolution for target n gives a set holding just its key. Otherwise the
     * result is the union of the synced keys of every view registered for a query on n, and
     * KeySets.EMPTY when there is none.
     */
    public SortedKeySet resolveSequence(final int n) {
        final SyncState state = ((TargetSource) this.target).getSyncState();
        final StateHolder stateHolder = (StateHolder) state.limboResolutions.get(n);
        SortedKeySet result;
        if (stateHolder != null && stateHolder.received) {
            result = KeySets.EMPTY.insert(stateHolder.key);
        }
        else {
            result = KeySets.EMPTY;
            final HashMap queriesByTarget = state.queriesByTarget;
            if (queriesByTarget.containsKey(n)) {
                for (final PipelineAdapter pipelineAdapter : (List<PipelineAdapter>) queriesByTarget.get(n)) {
                    final HashMap viewsByQuery = state.viewsByQuery;
                    if (viewsByQuery.containsKey(pipelineAdapter)) {
                        SortedKeySet larger = (SortedKeySet) ((QueryViewEntry) viewsByQuery.get(pipelineAdapter)).view.syncedKeys;
                        // Insert the smaller set's keys into the larger one.
                        if (result.entries.size() >= larger.entries.size()) {
                            final SortedKeySet swap = larger;
                            larger = result;
                            result = swap;
                        }
                        final Iterator iterator = result.iterator();
                        while (true) {
                            final EntryMappingIterator entryMappingIterator = (EntryMappingIterator) iterator;
                            // hasNext is read from the wrapped iterator, while next() goes through
                            // the mapping iterator so each element arrives as a key.
                            if (!((Iterator) entryMappingIterator.inner).hasNext()) {
                                break;
                            }
                            // insert's result is reassigned each time, so the grown set is carried
                            // forward only through this variable.
                            larger = larger.insert(entryMappingIterator.next());
                        }
                        result = larger;
                    }
                }
            }
        }
        return result;
    }

    /**
     * RecyclerView.H runs and the animation is cleared only when a child exists at n;
     * removeViewAt(n) is called either way.
     */
    public void removeChildAt(final int n) {
        final ViewGroup recyclerView = (RecyclerView) this.target;
        final View child = recyclerView.getChildAt(n);
        if (child != null) {
            RecyclerView.H(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(n);
    }

    public void setProducts(final List list) {
        if (list != null && !list.isEmpty()) {
            final HashSet set = new HashSet();
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final ProductItem productItem = (ProductItem) iterator.next();
                // "play_pass_subs" items are skipped, so they may be mixed with any one other
                // type. For example, types subs, subs and play_pass_subs leave the set as {subs}
                // and are accepted.
                if (!"play_pass_subs".equals(productItem.productType)) {
                    set.add(productItem.productType);
                }
            }
            // At most one distinct type passes, which includes a list made only of play_pass_subs
            // items.
            if (set.size() <= 1) {
                final BillingResultCode defaults = BillingConstants.DEFAULTS;
                CompactList target;
                if (list instanceof CompactList) {
                    target = ((CompactList) list).asCompactList();
                    // A CompactList is reused as is unless it is a partial view, which is rebuilt
                    // from its own elements; any other list is copied into a new array.
                    if (target.isPartialView()) {
                        final Object[] toArray = target.toArray(CompactList.EMPTY_ARRAY);
                        target = BillingConstants.fromArray(toArray.length, toArray);
                    }
                }
                else {
                    final Object[] toArray2 = list.toArray();
                    final int n2 = toArray2.length;
                    ArrayChecks.checkNotNull(n2, toArray2);
                    target = BillingConstants.fromArray(n2, toArray2);
                }
                this.target = target;
                return;
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        else {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
    }

    /**
     * Work happens only when the insets differ from those stored in b0; identical insets return at
     * once without a new layout pass.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(final View view, final InsetsSnapshot insets) {
        final CoordinatorLayout target = (CoordinatorLayout) this.target;
        if (!Objects.equals(target.b0, insets)) {
            target.b0 = insets;
            // For example, a top inset of 24 sets c0 to true and turns drawing on, while a zero
            // top inset with no background makes the layout skip drawing.
            final boolean drawStatusBar = insets.getTopInset() > 0;
            target.c0 = drawStatusBar;
            target.setWillNotDraw(!drawStatusBar && target.getBackground() == null);
            final InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                final int childCount = target.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    final View child = target.getChildAt(i);
                    final Field field = ViewCompatFlags.reflectedField;
                    if (child.getFitsSystemWindows()) {
                        final ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
                        if (params.behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            target.requestLayout();
        }
        return insets;
    }

    /**
     * Animator.end jumps the animation to its final values instead of leaving it partway.
     */
    @Override
    public void onCancel() {
        ((Animator) this.target).end();
    }

    /**
     * Kinds other than 9 only close the ClosableHandle target; kind 9 does its checks under the
     * controller's lock.
     */
    @Override
    public void onFailure(final Throwable t) {
        if (this.kind != 9) {
            ((ClosableHandle) this.target).close();
            return;
        }
        synchronized (((SessionController) this.target).lock) {
            ((SessionController) this.target).opener.stop();
            final int ordinal = StringFormats.ordinalOf(((SessionController) this.target).state);
            // Only state ordinals 3, 5 and 6 go on; in any other state the opener is stopped and
            // nothing else changes.
            if (ordinal != 3 && ordinal != 5 && ordinal != 6) {
                return;
            }
            // A CancellationException leaves the session open; any other failure is logged and
            // finishClose runs.
            if (!(t instanceof CancellationException)) {
                final int i = ((SessionController) this.target).state;
                LogUtils2.warn("CaptureSession");
                ((SessionController) this.target).finishClose();
            }
        }
    }

    @Override
    public void onRelease() {
        ((livekit.org.webrtc.SurfaceTextureHelper) this.target).getClass();
    }

    @Override
    public void onSuccess(final Object o) {
    }

    /**
     * The path is "/" followed by the full method name; with a payload the stream switches to GET
     * and appends the payload's base64 text as the query, giving "/" + name + "?" + encoded bytes.
     */
    public void sendRequest(final Callback2 callback2, final byte[] array) {
        TraceMarks.begin();
        try {
            String path = "/" + (String) ((ClientStreamSink) this.target).method.fullMethodName;
            if (array != null) {
                ((ClientStreamSink) this.target).useGet = true;
                path = path + "?" + Encodings.BASE64.encode(array);
            }
            // streamReady runs under the stream state's lock, so it does not interleave with other
            // holders of that lock.
            synchronized (((ClientStreamSink) this.target).state.lock) {
                StreamState.streamReady(((ClientStreamSink) this.target).state, callback2, path);
            }
        }
        catch (final Throwable t) {
            // If the trace call in the handler throws as well, that error is added as suppressed
            // so the original failure is the one rethrown.
            try {
                TraceMarks.impl.getClass();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        TraceMarks.impl.getClass();
    }

    /**
     * The method locks both this holder and the manager, so the builder is not changed by other
     * code synchronizing on the manager while the keyset is built.
     */
    public synchronized AuthListener getKeysetHandle() throws GeneralSecurityException {
        final MultiSource manager = (MultiSource) this.target;
        synchronized (manager) {
            return AuthListener.fromKeyset((ItemListMessage) ((ProtoMessageWrapper) manager.builder).build());
        }
    }

    public TaggedHolder(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 2, 13, 16, 22 and 27 have their own targets; every other kind falls to default and
     * gets a MultiSource.
     */
    public TaggedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                final int level = RuntimeInfo.VALUE;
                final InfoFactory[] instances = { HealthInsightsHelper.instanceFive, TaggedHolder.sTaskPool };
                final WireWriter instance = new WireWriter(instances, 11);
                final Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                this.target = instance;
                return;
            }
            case 13: {
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.DEVICE_QUIRKS.get(SmallDisplaySizeQuirk.class);
                return;
            }
            case 16: {
                this.target = new BackupRequest2(9);
                return;
            }
            case 22: {
                final MutableOptionsBundle config = MutableOptionsBundle.create();
                this.target = config;
                this.applyPreviewDefaults(config);
                return;
            }
            case 27: {
                this.target = new ArrayDeque();
                return;
            }
            // The default branch pairs the shared lookup with sMainPool, so all such holders share
            // that pool.
            default: {
                final SchemaDefaults defaults = SchemaDefaults.INSTANCE;
                final MessageInfoSource[] sources = { CadenceLookup.SHARED, TaggedHolder.sMainPool };
                final MultiSource multiSource = new MultiSource(sources);
                final Charset charset = TextCharsets.UTF_8;
                this.target = multiSource;
                return;
            }
        }
    }

    /**
     * Kind 0 wraps the given looper in a LooperHandler, which getInstance uses with its background
     * thread's looper.
     */
    public TaggedHolder(final Looper looper) {
        this.kind = 0;
        final LooperHandler target = new LooperHandler(looper, 3, false);
        final Looper mainLooper = Looper.getMainLooper();
        this.target = target;
    }

    public TaggedHolder(final com.google.android.gms.common.internal.a client) {
        this.kind = 6;
        // getClass() throws a NullPointerException for a null client before it is stored.
        client.getClass();
        this.target = client;
    }

    public TaggedHolder(final KeysetConfig config) {
        this.kind = 3;
        final Context context = (Context) config.context;
        final String keysetName = (String) config.keysetName;
        final String prefFileName = (String) config.prefFileName;
        // A null keyset name fails before any preferences are opened.
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        final Context applicationContext = context.getApplicationContext();
        // Without a preferences file name the default shared preferences are used; otherwise the
        // named file is opened in mode 0.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        }
        else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        // Only the keyset manager is kept as target, and getKeysetHandle reads it later.
        this.target = (MultiSource) config.keysetManager;
    }

    public TaggedHolder(final QuirkSet quirks) {
        this.kind = 15;
        this.target = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * Like the kind 22 branch of the kind constructor, but applies the preview defaults to a
     * bundle the caller supplies.
     */
    public TaggedHolder(final MutableOptionsBundle target) {
        this.kind = 22;
        this.target = target;
        this.applyPreviewDefaults(target);
    }

    // Validates the target class and fills in the preview capture type, target class, name and mode defaults.
    private void applyPreviewDefaults(final MutableOptionsBundle target) {
        Object targetName = null;
        Object targetClass = null;
        // A missing option comes back as IllegalArgumentException, which is caught so the value
        // stays null and counts as unset.
        try {
            targetClass = target.retrieveOption(TargetOptions.TARGET_CLASS);
        }
        catch (final IllegalArgumentException ex) {
        }
        final Class clazz = (Class) targetClass;
        // An unset target class is accepted; any class other than PreviewUseCase is rejected
        // before any option is written.
        if (clazz != null && !clazz.equals(PreviewUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz);
        }
        final CaptureKind d = CaptureKind.PREVIEW;
        ((MutableOptionsBundle) this.target).insertOption(UseCaseSettings.CAPTURE_TYPE_OPTION, d);
        final MutableOptionsBundle target2 = (MutableOptionsBundle) this.target;
        target2.insertOption(TargetOptions.TARGET_CLASS, PreviewUseCase.class);
        try {
            targetName = target2.retrieveOption(TargetOptions.TARGET_NAME);
        }
        catch (final IllegalArgumentException ex2) {
        }
        // A name is generated only when none is set, so a caller's name survives; the random UUID
        // makes each generated name distinct.
        if (targetName == null) {
            final String string = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptionsBundle) this.target).insertOption(TargetOptions.TARGET_NAME, string);
        }
        // The -1 start value doubles as the marker for an unset mode, so both an absent option and
        // an explicit -1 are replaced with 2.
        Object mode = -1;
        try {
            mode = target.retrieveOption(OutputConfigRules.MODE_OPTION);
        }
        catch (final IllegalArgumentException ex3) {
        }
        if (((Integer) mode).intValue() == -1) {
            target.insertOption(OutputConfigRules.MODE_OPTION, 2);
        }
    }
}
