/*
 * Sends the prayer-guide items through CommonUtils.TWO, shows a short toast when that fails, and
 * always clears the loading flag afterwards.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

suspend fun loadPrayerGuide(
    context: Context,
    items: ArrayList<String>,
    isLoading: MutableState<Boolean?>
) {
    var success = false

    try {
        val appContext = context.applicationContext

        success = CommonUtils.TWO.sendHeartEvents(
            appContext,
            "prayer_guide",
            items,
            700L
        )

        if (!success) {
            Toast.makeText(
                context,
                "Mira's recording couldn't be loaded. Check your connection and try again.",
                Toast.LENGTH_SHORT
            ).show()
        }

    } finally {
        // Runs even if the send throws, so isLoading cannot stay set; the exception still reaches
        // the caller.
        isLoading.value = false
    }
}
