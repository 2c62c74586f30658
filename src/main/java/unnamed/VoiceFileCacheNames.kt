// Names the voice file cache (VoiceFileCache.kt) calls on the library's index items and repository.
package unnamed

import android.content.Context
import java.io.File

/** The library category the item was indexed under ("voice", "sermon", ...). */
val LibraryItem.type: String get() = category

/** The key a voice clip is found by: its id in the index (the local file is named after it too). */
val LibraryItem.key: String get() = id

/** Where the item's audio is fetched from (the index's "audio"). */
val LibraryItem.remoteUrl: String get() = audioPath

/** The item's downloaded audio file, or null while it is not downloaded. */
fun LibraryRepository.findLocalAudioFile(item: LibraryItem, context: Context): File? = getLocalAudioFile(item, context)
