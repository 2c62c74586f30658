package unnamed

/**
 * An invite code with the kind of group it joins: "FAITH", "HABIT", "RELAY", "CHURCH", "READ",
 * "CIRCLE", "LINK" or "PAIR" (the code's own prefix), or "baby" and "safety" (named by the link).
 */
data class ParsedCode(val kind: String, val code: String) {
    val type: String
        get() = kind
}
