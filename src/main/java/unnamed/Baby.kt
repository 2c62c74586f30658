package unnamed

/**
 * A baby in the baby log: its id (1 to 24 letters or digits), the name (at most 40 characters),
 * the birth date as "YYYY-MM-DD", and the sex, which picks the growth chart for the percentiles
 * (UNSET has none). The log keeps at most six.
 */
data class Baby(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val birthDate: String,
    @JvmField val sex: Gender,
)
