// The Done and See my trends labels of WellbeingComposables.kt under the names the Java dispatchers call.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object WellbeingComposables {
    @JvmStatic @Composable
    fun doneContent(scope: RowScope): Any = doneTextLambda(scope)

    @JvmStatic @Composable
    fun seeTrendsContent(scope: RowScope): Any = seeTrendsLambda(scope)
}
