// The lazy list that the AppComponents class of this shape builds (a header, a badge row and the entries), which no caller constructs and whose lines name content classes no file declares (ChurchScreenRecompose, BadgeContentLambda, MindItemContent) (the built AppComponents holds the shared components the screens call): it can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.alvalio.app.data.AppViewModel

object AppComponentsUnreached {
class AppComponents(val items: ArrayList<Any?>, val onAction: Function0<Unit>, val title: String, val badgeItems: List<Any?>, val badgeState: MutableState<Any?>, val referenceTime: Long, val appState: AppState, val viewModel: AppViewModel, val onItemAction: Function1<Any?, Any?>, val itemState: MutableState<Any?>) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        val list = p1 as LazyListScope
        // Header and badge rows come first without keys; the entries follow.
        list.item(null, null, composableLambdaInstance(-1817234073, true,
            ChurchScreenRecompose(12, onAction, title)
        ))
        list.item(null, null, composableLambdaInstance(-1068801520, true,
            BadgeContentLambda(badgeItems, badgeState, referenceTime, 2)
        ))
        // keys come from the entries' ids, content types from the list
        list.items(items.size, ItemKeyLambda(9, AgeRuleFilter(28), items), ItemTypeLambda(11, items), composableLambdaInstance(-632812321, true,
            MindItemContent(items, appState, referenceTime, viewModel, onItemAction, itemState)
        ))
        return Unit
    }
}
}
