package unnamed

object TextLimit {
    /** The text without surrounding blanks, cut to at most [max] characters. */
    fun clip(max: Int, text: String): String = text.trim().take(max).trim()
}
