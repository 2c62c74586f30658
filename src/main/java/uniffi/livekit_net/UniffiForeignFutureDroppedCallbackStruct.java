/*
 * Mirrors a native struct that pairs a handle with a free callback for a dropped foreign future.
 * The field order fixes the native layout, and the UniffiByValue subclass is the form passed by
 * value. The mask constructors supply the defaults, 0 for handle and null for free.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
	public long handle;
	public UniffiForeignFutureDroppedCallback free;

	public UniffiForeignFutureDroppedCallbackStruct() {
		// Mask 3 has both bits set, so handle becomes 0 and free null whatever the first two
		// arguments hold.
		this(0, null, 3, null);
	}

	// Copies both fields; the callback reference is shared with other, not duplicated.
	public final void uniffiSetValue$livekit_ffi_android_release(
			UniffiForeignFutureDroppedCallbackStruct other) {
		this.handle = other.handle;
		this.free = other.free;
	}

	public UniffiForeignFutureDroppedCallbackStruct(long handle,
			UniffiForeignFutureDroppedCallback free) {
		this.handle = handle;
		this.free = free;
	}

	public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct
			implements Structure.ByValue {

		public UniffiByValue() {
			this(0, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
			// For example, mask 1 forces handle to 0 but keeps free, and mask 2 keeps handle but
			// clears free.
			this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
		}

		public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
			super(handle, free);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
	}
}
