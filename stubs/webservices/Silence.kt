// Short silence for the stand-in server's audio (WebServices): MPEG-1 Layer III frames whose side
// information is all zero, which decode to silence.
package webservices

object Silence {
    /** One frame: 32 kbit/s, 44.1 kHz, mono, no CRC; 104 bytes, 1152 samples (about 26 ms). */
    private val frame = ByteArray(104).also {
        it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x10; it[3] = 0xC0.toByte()
    }

    /** The number of milliseconds [mp3] plays. */
    fun millis(frames: Int): Int = frames * 1152 * 1000 / 44100

    /** An MP3 of [frames] silent frames. */
    fun mp3(frames: Int = 38): ByteArray = ByteArray(frame.size * frames).also { out ->
        repeat(frames) { frame.copyInto(out, it * frame.size) }
    }
}
