/*
 * An abstract holder for one static vtable value. The value is built when the class initializes,
 * from five shared singletons: free, clone, and the byte-stream-opened, text-stream-opened and
 * stream-closed handlers.
 */
package io.livekit.ffi;

public abstract class IncomingDataStreamManagerHolder {
    public static final UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate.UniffiByValue vtable = new UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate.UniffiByValue(uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree.INSTANCE, uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone.INSTANCE, uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onByteStreamOpened.INSTANCE, uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onTextStreamOpened.INSTANCE, uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$onStreamClosed.INSTANCE);
}
