package unnamed

/**
 * One listening session: a script read by a narrator over a scene, for a goal. The script holds
 * the spoken text with "[PAUSE n SECONDS]" and "[BREATHE PATTERN cycles]" markers; breath is the
 * pattern those markers name, if any. A recorded session carries its audio as one URL or a list.
 */
data class Session(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val goal: Goal,
    @JvmField val script: String,
    @JvmField val narrator: Narrator,
    @JvmField val theme: SceneTheme,
    @JvmField val breath: BreathPattern? = null,
    @JvmField val featured: Boolean = false,
    @JvmField val voice: String? = null,
    @JvmField val audioUrl: String? = null,
    @JvmField val audioUrls: List<String>? = emptyList(),
) {
    /**
     * The form the catalogs call: every argument, then a mask whose bits 7 to 11 (0x80 to 0x800)
     * leave breath, featured, voice, audioUrl and audioUrls at their defaults.
     */
    constructor(
        id: String,
        title: String,
        subtitle: String,
        goal: Goal,
        script: String,
        narrator: Narrator,
        theme: SceneTheme,
        breath: BreathPattern?,
        featured: Boolean,
        voice: String?,
        audioUrl: String?,
        audioUrls: List<String>?,
        mask: Int,
    ) : this(
        id,
        title,
        subtitle,
        goal,
        script,
        narrator,
        theme,
        if (mask and 0x80 != 0) null else breath,
        if (mask and 0x100 != 0) false else featured,
        if (mask and 0x200 != 0) null else voice,
        if (mask and 0x400 != 0) null else audioUrl,
        if (mask and 0x800 != 0) emptyList() else audioUrls!!,
    )
}
