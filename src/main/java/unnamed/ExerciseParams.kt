package unnamed

/**
 * One pose of the exercise figure: the angle of each body segment in degrees, the way
 * angleDirection reads them (0 points straight down, 90 forward, 180 straight up), for the torso,
 * the neck's bend against the torso, the near (n) and far (f) leg as thigh, shin and foot, and the
 * near and far arm as upper arm and forearm, plus how far the pelvis is lifted in body units.
 * Left out, the figure stands upright with its feet flat and its arms hanging.
 */
data class ExerciseParams(
    @JvmField val torso: Float = UPRIGHT,
    @JvmField val neck: Float = 0f,
    @JvmField val nThigh: Float = 0f,
    @JvmField val nShin: Float = 0f,
    @JvmField val nFoot: Float = FOOT_FLAT,
    @JvmField val fThigh: Float = 0f,
    @JvmField val fShin: Float = 0f,
    @JvmField val fFoot: Float = FOOT_FLAT,
    @JvmField val nUpperArm: Float = 0f,
    @JvmField val nForearm: Float = 0f,
    @JvmField val fUpperArm: Float = 0f,
    @JvmField val fForearm: Float = 0f,
    @JvmField val pelvisLift: Float = 0f,
) {
    /**
     * The pose tables' form: bit i of [defaults] set gives the i-th value (in the order of the
     * primary constructor) its default, whatever was passed for it.
     */
    constructor(
        torso: Float, neck: Float, nThigh: Float, nShin: Float, nFoot: Float, fThigh: Float, fShin: Float, fFoot: Float,
        nUpperArm: Float, nForearm: Float, fUpperArm: Float, fForearm: Float, pelvisLift: Float, defaults: Int,
    ) : this(
        pick(defaults, 0, torso, UPRIGHT), pick(defaults, 1, neck, 0f),
        pick(defaults, 2, nThigh, 0f), pick(defaults, 3, nShin, 0f), pick(defaults, 4, nFoot, FOOT_FLAT),
        pick(defaults, 5, fThigh, 0f), pick(defaults, 6, fShin, 0f), pick(defaults, 7, fFoot, FOOT_FLAT),
        pick(defaults, 8, nUpperArm, 0f), pick(defaults, 9, nForearm, 0f),
        pick(defaults, 10, fUpperArm, 0f), pick(defaults, 11, fForearm, 0f), pick(defaults, 12, pelvisLift, 0f),
    )

    companion object {
        private const val UPRIGHT = 180f
        private const val FOOT_FLAT = 90f

        private fun pick(defaults: Int, bit: Int, value: Float, default: Float): Float =
            if ((defaults and (1 shl bit)) != 0) default else value

        /**
         * A pose built on [base]: bit i of [defaults] set keeps base's i-th value (same bit order
         * as the constructor), a clear bit takes the value passed. Both feet share [foot], which
         * applies to whichever foot has its bit (4 near, 7 far) clear; the pelvis lift always
         * stays base's.
         */
        @JvmStatic
        fun derive(
            base: ExerciseParams, torso: Float, neck: Float, nThigh: Float, nShin: Float, fThigh: Float, fShin: Float,
            foot: Float, nUpperArm: Float, nForearm: Float, fUpperArm: Float, fForearm: Float, defaults: Int,
        ): ExerciseParams = ExerciseParams(
            pick(defaults, 0, torso, base.torso), pick(defaults, 1, neck, base.neck),
            pick(defaults, 2, nThigh, base.nThigh), pick(defaults, 3, nShin, base.nShin), pick(defaults, 4, foot, base.nFoot),
            pick(defaults, 5, fThigh, base.fThigh), pick(defaults, 6, fShin, base.fShin), pick(defaults, 7, foot, base.fFoot),
            pick(defaults, 8, nUpperArm, base.nUpperArm), pick(defaults, 9, nForearm, base.nForearm),
            pick(defaults, 10, fUpperArm, base.fUpperArm), pick(defaults, 11, fForearm, base.fForearm), base.pelvisLift,
        )
    }
}
