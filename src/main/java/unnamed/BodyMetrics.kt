package unnamed

/**
 * The walker's body, for stride, speed and energy on a walk: weight and height as entered (0 when
 * not given) and the stride in metres measured on past walks (0.0 until one is measured).
 */
data class BodyMetrics(
    @JvmField val weightKg: Int,
    @JvmField val heightCm: Int,
    @JvmField val calibratedStride: Double,
) {
    /** True once past walks have given a stride length to use instead of the estimate. */
    fun isCalibrated(): Boolean = calibratedStride > 0.0

    /**
     * Walking stride from height, 0.415 × height (a 180 cm walker strides about 0.75 m); 0.75 m
     * when no usable height is known (100..230 cm, as the walk screen and the BMI rule take it).
     */
    fun estimatedStride(): Double =
        if (heightCm in 100..230) heightCm * 0.415 / 100.0 else 0.75
}
