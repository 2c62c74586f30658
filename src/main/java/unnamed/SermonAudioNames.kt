// Names for the sermon audio cache (SermonAudio): a cached encrypted file with its key and IV, and what a fetch returns.
package unnamed

import java.io.File

class CachedAudio(val file: File, val key: ByteArray, val iv: ByteArray)

enum class FirebaseFetchError { AUTH, NETWORK, PAYMENT, NOT_FOUND, SERVER }

sealed class AudioFetchResult

class AudioSuccess(val audio: CachedAudio) : AudioFetchResult()

class AudioError(val reason: FirebaseFetchError) : AudioFetchResult()

/** The failure as a number from 1 (AUTH) to 5 (SERVER); SermonAudioLoader falls back to the default-language file on 1, 4 and 5. */
val AudioError.code: Int get() = reason.ordinal + 1
