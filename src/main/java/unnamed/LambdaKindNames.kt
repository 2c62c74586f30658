package unnamed

import com.google.firebase.firestore.RealtimePipeline
import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.Ordering
import com.google.firebase.firestore.pipeline.SortStage
import com.google.firebase.firestore.pipeline.Stage

// Names that TaskRunner2's kind 24 uses for the Firestore pipeline classes' members.

val RealtimePipeline.c: List<Stage> get() = stages()
val SortStage.c: Array<Ordering> get() = orderings
val SortStage.b: Map<String, Any?> get() = options
val SortStage.Companion.d: SortStage get() = SortStage.BY_DOCUMENT_ID
val Ordering.a: Field get() = expr
val Field.b: String get() = name
val Field.Companion.c: Field get() = Field.DOCUMENT_ID
