package unnamed

import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.Ordering

// Names UiLambdaSwitch gives to members that stand under other names.

val Ordering.key: Field get() = expr
fun Field.toSqlColumn(): String = name

fun localize(text: String): String = StringResources.localize(text)

/** A set's rep count, as the rep field shows it. */
val BestRecord.value: Int get() = reps
