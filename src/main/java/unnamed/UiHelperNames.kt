package unnamed

import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.Ordering

// Names UiLambdaSwitch gives to classes that stand under other names.

/** A query ordering: a field and its direction. */
typealias SortKey = Ordering
typealias SortDirection = Ordering.Direction
val Ordering.key: Field get() = expr
fun Field.toSqlColumn(): String = name

fun localize(text: String): String = StringResources.localize(text)

/** A set's rep count, as the rep field shows it. */
val BestRecord.value: Int get() = reps
