/*
 * Abstract base that is both AutoCloseable and an ObjectHandle, with no members.
 */
package uniffi.livekit_net;

import unnamed.ObjectHandle;

public abstract class FfiObject2 implements AutoCloseable, ObjectHandle {

}
