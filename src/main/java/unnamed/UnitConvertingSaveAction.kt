/*
 * Saves weight and height entered as text, and is called as a plain () -> Unit callback. Imperial
 * values are converted to kilograms and centimetres first, and any field that does not parse
 * counts as 0.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class UnitConvertingSaveAction(
    val isImperial: Boolean,
    val viewModel: AppViewModel,
    val weightInput: MutableState<String>,
    val heightInput: MutableState<String>,
    val heightInchesInput: MutableState<String>,
    val metricsSaved: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        var weight = weightInput.value.toIntOrNull() ?: 0
        var height = heightInput.value.toIntOrNull() ?: 0
        // Imperial input: pounds to kilograms, feet and inches to centimetres.
        if (isImperial) weight = (weight * 0.45359237).roundToInt()
        if (isImperial) {
            val inches = heightInchesInput.value.toIntOrNull() ?: 0
            // Example: 5 ft 10 in gives (5 × 12 + 10) × 2.54 = 177.8, which rounds to 178 cm.
            // Likewise 150 lb × 0.45359237 = 68.04, which rounds to 68 kg.
            height = ((height * 12 + inches) * 2.54).roundToInt()
        }

        viewModel
            .viewModelScope
            .launch {
                viewModel.saveBodyMetrics(weight, height)
            }
        // This flag is reset straight after the coroutine is launched, without waiting for
        // saveBodyMetrics to finish.
        metricsSaved.value = false
    }
}
