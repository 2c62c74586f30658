/*
 * Creates a Compose mutable state seeded from AppUiState and picked by kind; a null text source
 * starts as an empty string.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class StateInitializer(
    val holder: AppUiState,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(holder.freedomEntry()?.text ?: "")
        1 -> mutableStateOf(holder.trustedPerson?.name ?: "")
        2 -> mutableStateOf(holder.trustedPerson?.phone ?: "")
        else -> mutableStateOf(!holder.isTrustedPersonSet())
    }
}
