/*
 * Holds one by-value vtable for the remote participant registry delegate, built from the singleton
 * free, clone, remoteClientProtocol, remoteCapabilities and remoteIdentities handlers in that
 * argument order; all of these handlers find their delegates through
 * FfiStreamConverterBase.handleMap.
 */
package io.livekit.ffi;

public abstract class RemoteParticipantRegistryVTables {
    public static final UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate.UniffiByValue vtable = new UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate.UniffiByValue(uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiFree.INSTANCE, uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$uniffiClone.INSTANCE, uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol.INSTANCE, uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities.INSTANCE, uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities.INSTANCE);
}
