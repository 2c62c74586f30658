package unnamed

/**
 * kotlin.Result as the Java code sees it. A raw result is the value itself or, after a failure,
 * the Result.Failure that holds the exception. Kotlin boxes and reads such a raw value with
 * functions whose JVM names Java cannot write (box-impl, exceptionOrNull-impl); these reach them.
 */
object ResultBoxes {
    /**
     * Boxes a raw result as kotlin.Result, the form a continuation passes on for a call that
     * returns a Result. A Result.Failure given here makes a failed Result.
     */
    @JvmStatic
    fun box(raw: Any?): Any = Result.success(raw)

    /** The exception of a raw result that holds a Result.Failure; null for any other value. */
    @JvmStatic
    fun exceptionOrNull(raw: Any?): Throwable? = Result.success(raw).exceptionOrNull()
}
