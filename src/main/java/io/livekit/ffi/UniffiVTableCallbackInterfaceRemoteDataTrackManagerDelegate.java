/*
 * A JNA structure describing a callback table of five function pointers: free, clone, and then the
 * remote data track manager's signal-request, track-published and track-unpublished handlers.
 * Native code sees the fields in FieldOrder sequence, so the annotation, the field declarations
 * and every constructor's argument order must stay aligned. The masked constructor nulls chosen
 * entries, and the no-argument constructors use it to start empty. UniffiByValue has the same
 * layout but is passed by value, and uniffiSetValue copies all five entries from another table.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onSignalRequest", "onTrackPublished", "onTrackUnpublished"})
public class UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate extends Structure {
    // The fields are public so JNA can read and write them by reflection, and their names must
    // match the FieldOrder strings exactly.
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished;
    public UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished;

    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onSignalRequest = onSignalRequest;
        this.onTrackPublished = onTrackPublished;
        this.onTrackUnpublished = onTrackUnpublished;
    }

    // Each set bit of mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished,
            UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // For example, mask 5 sets bits 1 and 4, which nulls uniffiFree and onSignalRequest and
        // keeps the other three; marker is ignored.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
                (mask & 4) != 0 ? null : onSignalRequest, (mask & 8) != 0 ? null : onTrackPublished,
                (mask & 0x10) != 0 ? null : onTrackUnpublished);
    }

    public UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate() {
        // Mask 31 is 0x1F, which sets all five bits, so every entry starts null.
        this(null, null, null, null, null, 31, null);
    }

    // Copies the five references field by field from other, which must not be null; only this
    // object's fields are assigned here.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onSignalRequest = other.onSignalRequest;
        this.onTrackPublished = other.onTrackPublished;
        this.onTrackUnpublished = other.onTrackUnpublished;
    }

    // Implementing Structure.ByValue makes JNA pass this table inline, by value, instead of as a
    // pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate implements com.sun.jna.Structure.ByValue {
        public UniffiByValue() {
            // Same as the outer no-argument constructor: mask 31 leaves all five entries null.
            this(null, null, null, null, null, 31, null);
        }

        // Each set bit of mask replaces the matching argument with null.
        public UniffiByValue(
                UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished,
                int mask,
                DefaultConstructorMarker marker
        ) {
            // For example, mask 24 sets bits 8 and 16, which nulls onTrackPublished and
            // onTrackUnpublished.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
                    (mask & 4) != 0 ? null : onSignalRequest, (mask & 8) != 0 ? null : onTrackPublished,
                    (mask & 0x10) != 0 ? null : onTrackUnpublished);
        }

        public UniffiByValue(
                UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 onSignalRequest,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 onTrackPublished,
                UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 onTrackUnpublished
        ) {
            // The field assignment is shared with the parent's five-argument constructor.
            super(uniffiFree, uniffiClone, onSignalRequest, onTrackPublished, onTrackUnpublished);
        }
    }
}
