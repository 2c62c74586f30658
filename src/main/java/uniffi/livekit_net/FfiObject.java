/*
 * Wraps a native handle for an object that is cloned through the WsConnection clone function, and
 * releases it through a registered cleanup action. The constructor registers that action with
 * whichever cleaner UniffiLib provides. cloneHandle asks the native library for another handle to
 * the same object. close drops the reference this wrapper owns. The destroyed flag and refCount
 * together decide when the cleanup runs.
 */
package uniffi.livekit_net;

import java.lang.ref.Cleaner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NativeHandleCleaner;
import unnamed.CleanupAction;
import unnamed.FallbackCleanable;
import unnamed.ReferenceFactory;
import unnamed.InternalException;
import unnamed.JavaCleanable;
import unnamed.ResourceHolder;
import unnamed.WsConnectionHolder;

public final class FfiObject implements AutoCloseable, WsConnectionHolder {
	/**
	 * Flipped once by close; the compare-and-set there lets only the first call drop the
	 * reference.
	 */
	public final AtomicBoolean destroyed = new AtomicBoolean(false);
	/**
	 * Starts at 1 for the reference this wrapper owns, so the first close takes it to 0 and runs
	 * the cleanup.
	 */
	public final AtomicLong refCount = new AtomicLong(1L);
	/**
	 * A value of 0 means no handle is held, and cloneHandle refuses it.
	 */
	public final long handle;
	public final NativeHandleCleaner cleanable;

	public FfiObject(long pointer) {
		this.handle = pointer;
		ResourceHolder holder = (ResourceHolder) UniffiLib.cleaner.getValue();
		CleanupAction action = new CleanupAction(pointer, 9);
		NativeHandleCleaner registered;
		// Register the cleanup with the JDK cleaner or with the fallback cleaner
		switch (holder.kind) {
			case 0:
				// Cleaner.register ties the action to this object, so it also runs after garbage
				// collection if close is never called.
				registered = new JavaCleanable(((Cleaner) holder.value).register(this, action), 11);
				break;
			default:
				registered = new FallbackCleanable(((ReferenceFactory) holder.value).register(action, this), 1);
				break;
		}
		this.cleanable = registered;
	}

	public final long cloneHandle() {
		try {
			long pointer = this.handle;
			if (pointer == 0L) {
				throw new InternalException("uniffiCloneHandle() called on NoHandle object", 6);
			}
			UnexpectedCallErrorLifter lifter = UnexpectedCallErrorLifter.INSTANCE;
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			// The native call fills status, and checkCallStatus turns a failed status into an
			// exception through the lifter, so the handle is returned only on success.
			long clonedHandle = UniffiLib.INSTANCE.uniffi_livekit_net_fn_clone_wsconnection(pointer, status);
			UniffiRustCalls.INSTANCE.checkCallStatus(lifter, status);
			return clonedHandle;
		}
		catch (Throwable throwable) {
			// Rethrows the original throwable unchanged instead of wrapping checked exceptions.
			throw rethrow(throwable);
		}
	}

	@Override
	public final synchronized void close() {
		if (this.destroyed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0L) {
			NativeHandleCleaner cleanable = this.cleanable;
			if (cleanable != null) {
				cleanable.clean();
			}
		}
	}

	/**
	 * The unchecked cast to T lets a checked exception escape without a throws clause; this method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
