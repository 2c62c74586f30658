/*
 * Owns a native incoming-data-stream manager through a handle and controls when that handle is
 * released. The constructor stores the handler in FfiConverterBase.handleMap and passes the map
 * key, with the lowered options, to the native constructor. It then registers a cleaner.
 * callCounter works as a reference count: 1 for the live object, plus one for each running call.
 * destroy drops the object's own share, and whichever step brings the count to 0 runs the cleaner,
 * so the handle is never freed while a call is still using it.
 */
package io.livekit.ffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CleanupAction;
import unnamed.CountEntry;
import unnamed.Destroyable;
import unnamed.UniffiHandleMap;
import unnamed.InternalException;
import unnamed.StreamHandler;
import unnamed.NativeHandleCleaner;

public final class IncomingDataStreamManager implements Destroyable, AutoCloseable {
  public final AtomicBoolean destroyed;
  public final AtomicLong callCounter;
  public final long handle;
  public final NativeHandleCleaner cleaner;

  public IncomingDataStreamManager(StreamHandler handler, CountEntry options) {
    UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    UniffiLib lib = UniffiLib.INSTANCE;
    UniffiHandleMap handleMap = FfiConverterBase.handleMap;
    long newHandle = lib.uniffi_livekit_ffi_fn_constructor_incomingdatastreammanager_new(Long.valueOf(FfiConverterBase.handleMap.insert(handler)),
            LiftHelper.lower(OptionalCountConverter.INSTANCE, options), status);
    // The status is checked before any field is set. If the native call failed, this throws and no
    // cleaner is registered.
    RustCallChecker.check(errorHandler, status);
    destroyed = new AtomicBoolean(false);
    // The starting count of 1 stands for the object itself until destroy releases it.
    callCounter = new AtomicLong(1L);
    this.handle = newHandle;
    cleaner = UniffiLib.cleaner().register(new CleanupAction(this.handle, 3), this);
  }

  public final void abortAllStreams() {
    NativeHandleCleaner cleaner = this.cleaner;
    while (true) {
      AtomicLong counter = this.callCounter;
      long count = counter.get();
      if (count == 0L) {
        throw new IllegalStateException(IncomingDataStreamManager.class.getSimpleName().concat(" object has already been destroyed"));
      }
      // At Long.MAX_VALUE the count is not incremented, so it cannot wrap; breaking out of the
      // loop leads to the overflow exception.
      if (count == Long.MAX_VALUE) {
        break;
      }
      // If another thread changed the count in the meantime, the loop reads it again and retries.
      if (counter.compareAndSet(count, 1L + count)) {
        try {
          // Each call clones the handle and passes the clone, not the stored handle, to native
          // code.
          long clonedHandle = uniffiCloneHandle();
          UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_incomingdatastreammanager_abort_all_streams(clonedHandle, status);
          RustCallChecker.check(errorHandler, status);
        } finally {
          // The last call to finish after destroy() releases the native handle.
          if (counter.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    throw new IllegalStateException(IncomingDataStreamManager.class.getSimpleName().concat(" call counter would overflow"));
  }

  @Override
  public final synchronized void close() {
    destroy();
  }

  @Override
  public final void destroy() {
    // Only the first destroy decrements the count. Example: the count is 1; a call starts (2);
    // destroy runs (1); the call ends (0) and that call runs the cleaner.
    if (destroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
      NativeHandleCleaner cleaner = this.cleaner;
      if (cleaner != null) {
        cleaner.clean();
      }
    }
  }

  public final long uniffiCloneHandle() {
    try {
      long handle = this.handle;
      // A zero handle has nothing to clone, so this fails before reaching native code.
      if (handle == 0L) {
        throw new InternalException("uniffiCloneHandle() called on NoHandle object", 7);
      }
      UnexpectedCallErrorLifter errorHandler = UnexpectedCallErrorLifter.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long clonedHandle = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_clone_incomingdatastreammanager(handle, status);
      RustCallChecker.check(errorHandler, status);
      return clonedHandle;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
