package unnamed

/** Who is using the new-parent care screens: the mother, her partner, or someone supporting her. */
enum class ParentRole {
    MOM,
    PARTNER,
    SUPPORTER,
}
