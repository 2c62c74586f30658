/*
 * Routes each new call through the picker held in an atomic reference, where LE0.j0 marks that no
 * picker exists yet. resolve starts a stream at once when a picker is present. Otherwise it runs a
 * refresh task on the channel's m executor and checks again. If there is still no picker, it fails
 * the call when the channel's G flag is set, and else returns a queued PendingStream. updatePicker
 * swaps the picker in, and on the first swap away from the marker it makes every stream in the
 * channel's B collection reprocess.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthorityChannel extends ReplyResolver {
    public final LE0 channel;
    public final AtomicReference pickerRef;
    public final QueuedPicker pendingPicker;
    public final String authority;

    public AuthorityChannel(LE0 managedChannel, String str) {
        this.channel = managedChannel;
        // Starting at the marker makes resolve take the slow path until updatePicker installs a
        // real picker.
        this.pickerRef = new AtomicReference(LE0.j0);
        this.pendingPicker = new QueuedPicker(this);
        com.google.common.base.Preconditions.checkNotNull(str, "authority");
        this.authority = str;
    }

    @Override
    public final ResultCallback2 resolve(CallHandler callHandler, vB callOptions) {
        if (this.pickerRef.get() != LE0.j0) {
            return newStreamWithPicker(callHandler, callOptions);
        }
        LE0 managedChannel = this.channel;
        managedChannel.m.execute(new PickerRefreshTask(this, 2));
        // Checked again because the refresh task just handed to the executor may already have
        // installed a picker.
        if (this.pickerRef.get() != LE0.j0) {
            return newStreamWithPicker(callHandler, callOptions);
        } else if (managedChannel.G.get()) {
            return new ImmediateFailure(2);
        } else {
            // Queue the call until a picker is available.
            io.grpc.Context current = io.grpc.Context.current();
            PendingStream pendingStream = new PendingStream(this, current, callHandler, callOptions);
            // The stream goes back to the caller at once, while the work CallbackRunnable wraps
            // around it runs on the channel's executor.
            CallbackRunnable callbackRunnable = new CallbackRunnable(17, this, false, pendingStream);
            managedChannel.m.execute(callbackRunnable);
            return pendingStream;
        }
    }

    public final ResultCallback2 newStreamWithPicker(CallHandler callHandler, vB callOptions) {
        MethodConfig resolvedConfig;
        // A null picker sends the call straight to the queued picker with its options unchanged.
        ChannelPicker channelPicker = (ChannelPicker)this.pickerRef.get();
        QueuedPicker queuedPicker = this.pendingPicker;
        if (channelPicker != null) {
            if (channelPicker instanceof MethodConfigPicker) {
                // Per-method config first, then per-service, then the default.
                MethodConfigTable methodConfigTable = ((MethodConfigPicker)channelPicker).configTable;
                MethodConfig methodConfig = (MethodConfig) methodConfigTable.byMethod.get(callHandler.key);
                if (methodConfig == null) {
                    resolvedConfig = (MethodConfig) methodConfigTable.byService.get(callHandler.state);
                } else {
                    resolvedConfig = methodConfig;
                }
                if (resolvedConfig == null) {
                    resolvedConfig = methodConfigTable.defaultConfig;
                }
                // A config that is found is attached to the call options under MethodConfig.KEY
                // before the queued picker resolves the call. When all three lookups miss, the
                // original options go through.
                return queuedPicker.resolve(callHandler, (resolvedConfig != null) ? callOptions.c(MethodConfig.KEY, resolvedConfig) : callOptions);
            } else {
                // Any other kind of picker gets a PickerStream tied to the channel's h value and
                // to the queued picker.
                return new PickerStream(channelPicker, queuedPicker, this.channel.h, callHandler, callOptions);
            }
        } else {
            return queuedPicker.resolve(callHandler, callOptions);
        }
    }

    public final void updatePicker(ChannelPicker channelPicker) {
        ChannelPicker channelPicker2 = (ChannelPicker)this.pickerRef.get();
        this.pickerRef.set(channelPicker);
        // Only the transition away from the marker triggers reprocessing; later swaps just replace
        // the reference. A null B collection is skipped.
        if (channelPicker2 == LE0.j0) {
            Collection collection = this.channel.B;
            if (collection != null) {
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    ((PendingStream) iterator.next()).reprocess();
                }
            }
        }
    }
}
