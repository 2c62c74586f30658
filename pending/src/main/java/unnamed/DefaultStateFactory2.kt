/*
 * Produces a default value chosen by kind. Most kinds get a fresh Compose state holder, kind 3
 * gets a color filter, and kinds 6 and 7 get combined habit lists. Kinds 2 and 5 return Unit after
 * touching a shared object. Any kind outside 0 to 9 gets an int state starting at -1.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix

class DefaultStateFactory2(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> mutableStateOf(false)
            1 -> mutableIntStateOf(0)
            2 -> {
                // Accessing the object forces its initialization; the factory itself returns Unit.
                SharedDefaults
                Unit
            }
            3 -> {
                // Hue rotated by 180 degrees
                val hueRotation = arrayOf(
                    floatArrayOf(-0.574f, 1.43f, 0.144f),
                    floatArrayOf(0.426f, 0.43f, 0.144f),
                    floatArrayOf(0.426f, 1.43f, -0.856f),
                )
                val luminance = floatArrayOf(0.213f, 0.715f, 0.072f)
                val matrix = FloatArray(20)
                // Saturation 0.8 combined with the hue rotation, then inverted and scaled by 1.1
                for (row in 0 until 3) {
                    var rowSum = 0.0f
                    for (col in 0 until 3) {
                        var value = 0.0f
                        for (k in 0 until 3) {
                            // Each term is a saturation-0.8 matrix entry times the hue entry; on
                            // the diagonal, for example row 0 and k 0, it is 0.2 × 0.213 + 0.8 =
                            // 0.8426.
                            value += (0.19999999f * luminance[k] + (if (row == k) 0.8f else 0.0f)) * hueRotation[k][col]
                        }
                        matrix[row * 5 + col] = -1.1f * value
                        rowSum += value
                    }
                    // The offset 280.5 equals 1.1 × 255, so the inversion balances out: white (255
                    // on each channel) maps to -1.1 × rowSum × 255 + 280.5 × rowSum + 20 = 20, and
                    // black maps to 280.5 × rowSum + 20.
                    matrix[row * 5 + 4] = 280.5f * rowSum + 20.0f
                }
                // Index 18 is alpha's own coefficient, so alpha passes through unchanged; every
                // other alpha entry stays zero.
                matrix[18] = 1.0f
                ColorFilter.colorMatrix(ColorMatrix(matrix))
            }
            4 -> mutableIntStateOf(0)
            5 -> {
                IntDefaults.value
                Unit
            }
            6 -> HabitCatalog.builtInHabits + ExtraHabits.habits + FeaturedHabits.habits + GuidedHabits.habits
            7 -> {
                val customHabits = HabitCatalog.customHabits.value
                SavedHabits.ids
                customHabits + SavedHabits.list()
            }
            8 -> mutableIntStateOf(-1)
            9 -> mutableStateOf(false)
            else -> mutableIntStateOf(-1)
        }
    }
}
