package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.alvalio.app.data.AppViewModel

/** The app's shared components, as the screens call them. */
object AppComponents {
    /** The offline banner with the chat screen's message. */
    @Composable
    fun OfflineBanner(modifier: Modifier = Modifier, message: String) = unnamed.OfflineBanner(modifier, message)
}
