package unnamed

/**
 * Auto-clear a state value after 6 seconds, but only if the value is
 * still the same one we set. Guards against clearing a value that a fresher
 * call has since overwritten during the delay window.
 */
suspend fun ClearStateAfterDelay(expected: String, state: androidx.compose.runtime.MutableState<String?>) {
    // Waits 6,000 ms; if cancelled during the delay, the value is left untouched.
    kotlinx.coroutines.delay(6000)
    if (state.value == expected) state.value = null
}
