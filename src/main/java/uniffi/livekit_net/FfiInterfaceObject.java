/*
 * Abstract base that is both AutoCloseable and an InterfaceHandle, with no members.
 */
package uniffi.livekit_net;

import unnamed.InterfaceHandle;

public abstract class FfiInterfaceObject implements AutoCloseable, InterfaceHandle {

}
