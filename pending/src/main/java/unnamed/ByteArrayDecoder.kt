/*
 * Forwards a byte array to the storage object, cast to ManagedHandle, and suspends until its reply
 * arrives as a Result.
 */
package unnamed

import java.io.Serializable

class ByteArrayDecoder(storage: Any?) :
    StorageCodec(storage) {
    suspend fun decode(bs: ByteArray): Result<Any?> =
            (storage as ManagedHandle).sendAndWait(bs)


/**
 * Fails with ClassCastException unless the value is a ByteArray.
 */
override suspend fun loadSuspend(serializable: Serializable): Result<Any?> =
    decode(serializable as ByteArray)

}
