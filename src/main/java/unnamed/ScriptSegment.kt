package unnamed

/**
 * One piece of a guided practice script, in reading order: spoken text (TextSegment), a pause of
 * some seconds (Silence) or a number of breathing cycles in a pattern (BreatheSpec).
 */
abstract class ScriptSegment {

    /** A paragraph to be read out, its whitespace already collapsed to single spaces. */
    data class TextSegment(@JvmField val text: String) : ScriptSegment()
}
