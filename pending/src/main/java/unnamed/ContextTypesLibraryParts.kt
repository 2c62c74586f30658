// ContextTypes' kinds 1, 2 and 8 with their instances: copies of library internals that no file reads. Kinds 1 and
// 2 call LiveKit's room-types JSON helper and a kotlinx JSON element's serializer under their short names
// (io.livekit.android.room.types.a, kotlinx.serialization.json.a), which the served LiveKit 2.20.3 lacks (its room
// types parse with Klaxon); kind 8 sets two Json builder flags under their short names (o, g), which no file names
// otherwise (kind 21's c is ignoreUnknownKeys, as in LiveKit's own Json config); by the served JsonBuilder's field
// order they would be allowSpecialFloatingPointValues and coerceInputValues, which nothing confirms.
package unnamed

import kotlinx.serialization.json.JsonBuilder

class ContextTypesLibraryParts(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // A null string gives null without decoding.
            1 -> return (o as String?)?.let {
                io.livekit.android.room.types.a.a.a(it, kotlinx.serialization.json.a.Companion.serializer())
            }
            2 -> return (o as String?)?.let {
                io.livekit.android.room.types.a.a.a(it, kotlinx.serialization.json.a.Companion.serializer())
            }
            8 -> {
                val builder = o as JsonBuilder
                builder.o = true
                builder.g = true
                return Unit
            }
        }
        return null
    }

    companion object {
        @JvmField val DECODE_JSON = ContextTypes(1, 1)
        @JvmField val DECODE_JSON_SECOND = ContextTypes(1, 2)
        @JvmField val CONFIGURE_JSON = ContextTypes(1, 8)
    }
}
