/*
 * A JNA structure describing a callback table of five function pointers: free, clone, and then the
 * remote participant registry's client-protocol, capabilities and identities lookups. Native code
 * reads the fields in FieldOrder sequence, so the annotation, the field declarations and each
 * constructor's argument order must stay in step. The masked constructor nulls selected entries,
 * and the no-argument constructors use it to start with every entry empty. UniffiByValue keeps the
 * same layout but is passed by value, and uniffiSetValue copies all five entries from another
 * table.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "remoteClientProtocol", "remoteCapabilities", "remoteIdentities"})
public class UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate extends Structure {
    // These stay public because JNA accesses structure fields by reflection, and the names must
    // match the FieldOrder strings exactly.
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities;
    public UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities;

    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities
    ) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.remoteClientProtocol = remoteClientProtocol;
        this.remoteCapabilities = remoteCapabilities;
        this.remoteIdentities = remoteIdentities;
    }

    // Each set bit of mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate(
            UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities,
            UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // For example, mask 5 sets bits 1 and 4, which nulls uniffiFree and remoteClientProtocol
        // and keeps the other three; marker is not used.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
                (mask & 4) != 0 ? null : remoteClientProtocol, (mask & 8) != 0 ? null : remoteCapabilities,
                (mask & 0x10) != 0 ? null : remoteIdentities);
    }

    public UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate() {
        // Mask 31 is 0x1F, which sets all five bits, so the table starts with every entry null.
        this(null, null, null, null, null, 31, null);
    }

    // Copies the five references one by one from other, which must be non-null; only this object's
    // fields are assigned here.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.remoteClientProtocol = other.remoteClientProtocol;
        this.remoteCapabilities = other.remoteCapabilities;
        this.remoteIdentities = other.remoteIdentities;
    }

    // Implementing Structure.ByValue tells JNA to pass the whole table inline, by value, rather
    // than as a pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate implements com.sun.jna.Structure.ByValue {
        public UniffiByValue() {
            // Same as the outer no-argument constructor: mask 31 nulls all five entries.
            this(null, null, null, null, null, 31, null);
        }

        // Each set bit of mask replaces the matching argument with null.
        public UniffiByValue(
                UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities,
                int mask,
                DefaultConstructorMarker marker
        ) {
            // For example, mask 24 sets bits 8 and 16, which nulls remoteCapabilities and
            // remoteIdentities.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
                    (mask & 4) != 0 ? null : remoteClientProtocol, (mask & 8) != 0 ? null : remoteCapabilities,
                    (mask & 0x10) != 0 ? null : remoteIdentities);
        }

        public UniffiByValue(
                UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 remoteClientProtocol,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 remoteCapabilities,
                UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 remoteIdentities
        ) {
            // Field assignment is delegated to the parent's five-argument constructor.
            super(uniffiFree, uniffiClone, remoteClientProtocol, remoteCapabilities, remoteIdentities);
        }
    }
}
