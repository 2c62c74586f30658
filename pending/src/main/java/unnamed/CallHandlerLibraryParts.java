// Copies of library internals, with CallHandler's implements list: no file constructs these kinds, and their lines name classes no file declares, so they cannot compile. Kind 1 is camera-view's preview stream state observer (setState, onNewData, onError), kind 3 camera-camera2's zoom control, kind 4 a callback of Play services' API manager (postMessage, deliver; the key is its API key), kind 5 a two-receiver broadcast holder (Play Billing's, by its shape); parseFrom and wrapMessage are grpc-protobuf-lite's message marshaller.
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.camera.view.PreviewView;
import com.google.protobuf.ExtensionRegistryLite;
import io.grpc.KnownLength;
import io.grpc.MethodDescriptor;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Each constructor stamps a kind and fills type, key, state, marshaller, owner and ready with
 * objects whose role depends on that kind, and each method casts those fields back to what its
 * kind stored there.
 */
final class CallHandlerLibraryParts implements Observable.Observer, FailureHandler {
   /**
    * Kind 4: the host must be non-null and is kept as owner, so postMessage can post through its
    * handler and deliver can look up a subscriber in it by the stored composite key.
    */
   public CallHandler(ChannelHost host, MethodTypeHolder typeHolder, CompositeKey compositeKey) {
      this.kind = 4;
      Objects.requireNonNull(host);
      this.owner = host;
      this.state = null;
      this.marshaller = null;
      this.ready = false;
      this.type = typeHolder;
      this.key = compositeKey;
   }

   /**
    * Returns a message in one of three ways: straight from a lazy stream made by the same parser,
    * by parsing a known-length stream copied into a reused per-thread buffer, or by parsing
    * directly from the stream; a parse failure leaves as a WrappedException carrying gRPC status
    * UNKNOWN.
    */
   public ProtoMessage parseFrom(InputStream stream) {
      MethodConfig config = (MethodConfig) this.owner;
      // The parser must be the very same object, so a lazy stream built for another message type
      // falls through to byte parsing.
      if (stream instanceof LazyMessageInputStream && ((LazyMessageInputStream) stream).parser == config.parser) {
         try {
            ProtoMessage message = ((LazyMessageInputStream) stream).message;
            // This exception is caught just below, so a stream whose message is gone is parsed
            // from its bytes like any other.
            if (message == null) {
               throw new IllegalStateException("message not available");
            }
            return message;
         } catch (IllegalStateException e) {
            // the stream no longer holds its message; parse its bytes instead
         }
      }

      CodedInput input = null;
      try {
         if (stream instanceof KnownLength) {
            int available = stream.available();
            // Only a positive size of at most 4194304 bytes (4 MiB) is buffered; a larger size
            // goes to stream parsing, and a size of zero means an empty message.
            if (available > 0 && available <= 4194304) {
               ThreadLocal bufferCache = MethodConfig.bufferCache;
               Reference reference = (Reference) bufferCache.get();
               byte[] buffer;
               // The cached buffer is reused while it is still reachable and big enough: after a
               // 1500-byte message, an 800-byte one reuses that buffer and only its first 800
               // bytes are parsed, while a 2000-byte one replaces it.
               if (reference == null || (buffer = (byte[]) reference.get()) == null || buffer.length < available) {
                  buffer = new byte[available];
                  bufferCache.set(new WeakReference<>(buffer));
               }

               int remaining;
               int read;
               // A read may return fewer bytes than asked, so the next read starts at offset
               // available - remaining; with 10 bytes and a first read of 6, the second asks for 4
               // at offset 6.
               for (remaining = available; remaining > 0; remaining -= read) {
                  read = stream.read(buffer, available - remaining, remaining);
                  if (read == -1) {
                     break;
                  }
               }

               // A stream that ends before its announced length is rejected rather than parsed as
               // a truncated message.
               if (remaining != 0) {
                  throw new RuntimeException("size inaccurate: " + available + " != " + (available - remaining));
               }

               input = CodedInput.newInstance(buffer, 0, available, false);
            } else if (available == 0) {
               // A known-length empty stream is the default instance, with no parsing.
               return config.defaultInstance;
            }
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      // Streams without a known length, or with a size over the cap, are parsed straight from the
      // stream.
      if (input == null) {
         input = new StreamCodedInput(stream);
      }

      int recursionLimit = config.recursionLimit;
      if (recursionLimit >= 0) {
         if (recursionLimit < 0) {
            throw new IllegalArgumentException(TextUtil.concat(recursionLimit, "Recursion limit cannot be negative: "));
         }
         input.recursionLimit = recursionLimit;
      }

      try {
         LiteMessage message = LiteMessage.parsePartialFrom(((DefaultParser) config.parser).sourceFactory, input, ExtensionRegistryLite.getEmptyRegistry());
         // A message that fails the initialization check goes through the same catch as malformed
         // bytes, so callers see one error type.
         if (!LiteMessage.isInitialized(message, true)) {
            throw new ParseException2(new UninitializedMessage().getMessage());
         }

         input.checkLastTag(0);
         return message;
      } catch (ParseException2 e) {
         io.grpc.Status status = io.grpc.Status.UNKNOWN.withDescription("Invalid protobuf byte sequence").withCause(e);
         throw new WrappedException(status);
      }
   }

   /**
    * Pairs the message with the parser held in marshaller; parseFrom returns it without reparsing
    * only when its own config's parser is that same object.
    */
   public LazyMessageInputStream wrapMessage(LiteMessage message) {
      return new LazyMessageInputStream(message, ((MethodConfig) this.marshaller).parser);
   }

   /**
    * Kind 1: the compare and the store run under the object's lock, so a repeated state is dropped
    * and each change is published to the LiveData once; the current state must already be
    * non-null, since equals is called on it.
    */
   public void setState(PreviewView.StreamState newState) {
      synchronized (this) {
         if (((PreviewView.StreamState) this.state).equals(newState)) {
            return;
         }

         this.state = newState;
      }

      newState.toString();
      Logger2.debug("StreamStateObserver");
      ((MutableLiveData) this.key).setValue(newState);
   }

   @Override
   public void onNewData(Object value) {
      // Any closing or released camera state sets IDLE and cancels the pending future chain; an
      // opening, open or pending-open state on an object that is not yet ready sets IDLE and
      // starts one chain.
      CameraInternal.State phase = (CameraInternal.State) value;
      CameraInternal.State closing = CameraInternal.State.CLOSING;
      PreviewView.StreamState idle = PreviewView.StreamState.IDLE;
      if (phase != closing && phase != CameraInternal.State.CLOSED && phase != CameraInternal.State.RELEASING && phase != CameraInternal.State.RELEASED) {
         // ready keeps repeated open notifications from starting a second chain, so OPENING
         // followed by OPEN starts only one.
         if ((phase == CameraInternal.State.OPENING || phase == CameraInternal.State.OPEN || phase == CameraInternal.State.PENDING_OPEN) && !this.ready) {
            this.setState(idle);
            ArrayList list = new ArrayList<>();
            CallbackHost host = (CallbackHost) this.type;
            // The same list is handed to the resolver here and to the database access step below;
            // the resolver's future is then transformed twice.
            ChainedFuture future = ChainedFuture.from(ResultWrapper.execute(new FutureResolver(this, host, list, 14)));
            StateListener listener = new StateListener(this);
            Executor2 executor = Dispatchers2.executor();
            TransformedFuture transformed = FutureUtils.transform(future, listener, executor);
            StateListener secondListener = new StateListener(this);
            Executor2 secondExecutor = Dispatchers2.executor();
            ChainedFuture chained = FutureUtils.transform(transformed, new HighPassFilter(secondListener, 12), secondExecutor);
            // The chain is kept in owner so the closing branch and onError can cancel it.
            this.owner = chained;
            DatabaseAccess access = new DatabaseAccess(this, list, host, false, 5);
            Executor2 listenerExecutor = Dispatchers2.executor();
            chained.addListener(new FutureListener(0, chained, access), listenerExecutor);
            this.ready = true;
         }
      } else {
         this.setState(idle);
         if (this.ready) {
            this.ready = false;
            Future pending = (ChainedFuture) this.owner;
            if (pending != null) {
               // cancel(false) does not interrupt work already running; owner is cleared so a
               // later close has nothing left to cancel.
               pending.cancel(false);
               this.owner = null;
            }
         }
      }
   }

   @Override
   public void postMessage(PendingCallback callback) {
      // Delivery is posted to the host's handler instead of running on the caller's thread.
      FutureListener task = new FutureListener(this, callback);
      ((ChannelHost) this.owner).handler.post(task);
   }

   public void deliver(PendingCallback callback) {
      // With no subscriber registered under the key, the callback is dropped without notice.
      CallSubscriber subscriber = (CallSubscriber) ((ChannelHost) this.owner).subscribers.get((CompositeKey) this.key);
      if (subscriber != null) {
         subscriber.handleResult(callback);
      }
   }

   @Override
   public void onError(Throwable error) {
      // Cancels the chain and shows IDLE like the closing branch, but leaves ready set, so a later
      // open state starts no new chain until a closing state clears it.
      Future pending = (ChainedFuture) this.owner;
      if (pending != null) {
         pending.cancel(false);
         this.owner = null;
      }

      this.setState(PreviewView.StreamState.IDLE);
   }

   /**
    * Kind 5: two HostCallback objects, built with true and false, go into marshaller and owner
    * beside the context, configuration and listener.
    */
   public CallHandler(Context context, HostConfig config, HostListener listener) {
      this.kind = 5;
      this.type = context;
      this.key = config;
      this.state = listener;
      this.marshaller = new HostCallback(this, true);
      this.owner = new HostCallback(this, false);
   }

   /**
    * Kind 1: the starting state is read from the LiveData under the same lock that setState uses.
    */
   public CallHandler(CallbackHost host, MutableLiveData valueHolder, WorkRequestHolder requestHolder) {
      this.kind = 1;
      this.ready = false;
      this.type = host;
      this.key = valueHolder;
      this.marshaller = requestHolder;
      synchronized (this) {
         this.state = (PreviewView.StreamState) valueHolder.getValue();
      }
   }

   /**
    * Kind 3: from API 30 the zoom-ratio backend is chosen when the characteristics report a zoom
    * ratio range, an AssertionError from that lookup counting as no range; otherwise Callback2 is
    * used.
    */
   public CallHandler(CameraControlHost control, CameraInfoSource info, SerialExecutor3 executor) {
      this.kind = 3;
      this.ready = false;
      this.owner = new CameraCaptureListener(this);
      this.type = control;
      ZoomBackend backend = null;
      if (Build.VERSION.SDK_INT >= 30) {
         Range range;
         try {
            range = (Range) info.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
         } catch (AssertionError e) {
            Logger2.warn("ZoomControl");
            range = null;
         }

         if (range != null) {
            backend = new ZoomControlApi30(info);
         }
      }

      if (backend == null) {
         backend = new Callback2(info, 12);
      }

      this.marshaller = backend;
      this.key = new ZoomValues(backend.getExposureCompensation(), backend.getFocusDistance());
      ((ZoomValues) this.key).resetZoom();
      this.state = new MutableLiveData(new ZoomSnapshot(((ZoomValues) this.key).getZoomRatio(), ((ZoomValues) this.key).getMaxZoomRatio(), ((ZoomValues) this.key).getMinZoomRatio(), ((ZoomValues) this.key).getLinearZoom()));
      // The capture listener is registered only after marshaller, key and state are set.
      control.addCaptureCallback((CameraCaptureListener) this.owner);
   }
}
