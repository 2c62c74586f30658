package unnamed

/**
 * A one-argument function; kind selects the mapping. Kind 0 gives a program's list key (its id).
 * Kinds 1 (QueryPart.describe) and 18 (TtsVoiceLoader's fallback progress) have no case here.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as ProgramPlan).id
        else -> throw UnsupportedOperationException("ValueMapper kind $kind")
    }
}
