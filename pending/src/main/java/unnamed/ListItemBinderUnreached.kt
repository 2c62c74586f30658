// ListItemBinder's case 4 (the memory-verse list with its count header) and the constructor that makes it, which no caller uses (callers use cases 0, 2 and 3) and whose lines name a header class no file declares (BadgeCountText): it can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class ListItemBinderUnreached private constructor(
    val caseIndex: Int,
    val index: Int,
    val source: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    constructor(index: Int, source: AppState, extra: MutableState<*>) : this(4, index, source, extra)

    override fun invoke(arg: Any?): Any? {
        val position = index
        val target = source
        val payload = extra
        when (caseIndex) {
            4 -> {
                val scope = arg as LazyListScope
                scope.item(content = composableLambdaInstance(1987477832, true, BadgeCountText(position, 7)))
                val verses = DateUtil.memoryVerses
                val keyLambda = VerseKeyLambda(2)
                val count = verses.size
                val keyOf = ListIndexLambda(17, keyLambda, verses)
                val typeOf = ListIndexLambda(verses, 18)
                val state = payload as MutableState<Any>
                val appState = target as AppState
                scope.items(count, keyOf, typeOf, composableLambdaInstance(-632812321, true, VerseListItem(verses, appState, state)))
                return Unit
            }
            else -> throw IllegalArgumentException("case $caseIndex")
        }
    }
}
