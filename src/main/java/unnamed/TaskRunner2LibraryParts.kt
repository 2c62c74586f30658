// TaskRunner2's kinds 9 and 24, copies of Firestore's pipeline internals (kind 9: the allowed-ids set of the documents stage DocumentsFilter, constructed only by that stage, which nothing constructs; kind 24: the sort rewrite over a RealtimePipeline's stages, with SortStage, Ordering, Field and the limit stage LimitFunction): no caller constructs them; they run on the in-memory stand-in's pipeline stages.
package unnamed

import com.google.firebase.firestore.RealtimePipeline
import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.Ordering
import com.google.firebase.firestore.pipeline.SortStage
import com.google.firebase.firestore.pipeline.Stage

@Suppress("UNCHECKED_CAST")
class TaskRunner2LibraryParts(
    val args: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> (args as DocumentsFilter).paths.map { it.canonicalString() }.toHashSet()
        24 -> buildList<Stage> {
            // Every sort gets a trailing ascending "__name__" ordering; a default sort precedes the first Mv0.
            var hasSort = false
            for (stage in (args as RealtimePipeline).stages()) {
                if (stage !is LimitFunction) {
                    if (stage is SortStage) {
                        var sort: SortStage = stage
                        val orderings = sort.orderings
                        // A sort that already orders by "__name__" keeps that ordering where it
                        // is.
                        val index = orderings.indexOfFirst { (it.expr as? Field)?.name == "__name__" }
                        if (index < 0) {
                            sort = SortStage((orderings.asList() + Ordering(Field.DOCUMENT_ID, Ordering.Direction.ASCENDING)).toTypedArray(), sort.options)
                        }
                        add(sort)
                        hasSort = true
                        continue
                    }
                    add(stage)
                    continue
                }
                if (!hasSort) {
                    add(SortStage.BY_DOCUMENT_ID)
                    hasSort = true
                }
                add(stage)
            }
            // With no sort stage and no Mv0 at all, the default sort is still appended at the end.
            if (!hasSort) {
                add(SortStage.BY_DOCUMENT_ID)
            }
        }
        else -> Unit
    }
}
