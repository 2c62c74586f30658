/*
 * A single function object holds two captured arguments and, depending on caseId, combines them
 * with the call argument for one of several unrelated jobs. These jobs are building a key/value
 * serial descriptor, toggling a topic in a list state, adding a reminder entry to a settings copy,
 * drawing a bar chart, setting a flag and deleting a file, or storing a count in a snapshot map.
 * The captured values are untyped, so each branch casts firstArg, secondArg and the argument to
 * what it needs and throws ClassCastException on a mismatch. Only the reminder branch returns a
 * new object; the others mutate state or draw and return Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import java.io.File
import java.time.LocalDate
import java.util.Collections
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DispatchLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val result = Unit
        val second = secondArg
        val first = firstArg
        when (caseId) {
            1 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val kSerializer: KSerializer<*> = first as KSerializer<*>
                // Elements are added as "key" then "value", and this order fixes their indices 0
                // and 1 in the descriptor.
                builder.element("key", kSerializer.descriptor)
                val kSerializer2: KSerializer<*> = second as KSerializer<*>
                builder.element("value", kSerializer2.descriptor)
                return result
            }
            4 -> {
                val intValue = o as Int
                val list = first as ArrayList<*>
                val topic = list.get(intValue) as HealthTopic
                val state = second as MutableState<List<HealthTopic>>
                val value = state.value
                val value2: List<HealthTopic>
                // Removes the topic if present and adds it otherwise, then assigns a new list
                // rather than mutating, so the MutableState registers a change.
                if (value.contains(topic)) {
                    value2 = ListUtils.minus(state.value, topic)
                } else {
                    value2 = ListUtils.plus(state.value, topic)
                }
                state.value = value2
                return result
            }
            9 -> {
                val settings = o as SettingsReminder
                val s = (first as ReminderSuggestion).reminderKey()
                val entry = second as ReminderEntry
                val current = settings.map
                val linkedHashMap: Map<String, ReminderEntry>
                // An empty map is replaced by an immutable singleton map; otherwise the map is
                // copied into an insertion-ordered LinkedHashMap, where put overwrites an existing
                // entry for the same key. The date is stamped with today's ISO yyyy-MM-dd string.
                if (current.isEmpty()) {
                    linkedHashMap = Collections.singletonMap(s, entry)
                } else {
                    val linkedHashMap2: MutableMap<String, ReminderEntry> = LinkedHashMap<String, ReminderEntry>(current)
                    linkedHashMap2.put(s, entry)
                    linkedHashMap = linkedHashMap2
                }
                return settings.copy(map = linkedHashMap, date = LocalDate.now().toString())
            }
            12 -> {
                val drawScope = o as DrawScope
                val totalWidth = drawScope.size.width
                val values = first as List<*>
                val size = values.size
                var barCount = size
                // Forcing at least one bar keeps barWidth finite when values is empty.
                if (size < 1) {
                    barCount = 1
                }
                val barWidth = totalWidth / barCount
                var index = 0
                for (value in values) {
                    val nextIndex = index + 1
                    if (index < 0) {
                        ListUtil.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    // Each value is divided by 40 and then clamped between 0.02 and 1.0, so 20
                    // draws at half the height and 100 is capped at full height.
                    val fraction = MathUtil.clamp((value as Number).toInt() / 40.0f, 0.02f, 1.0f)
                    val barHeight = drawScope.size.height * fraction
                    val barIndex = index
                    // Bars whose index is in secondArg use the fixed colour, and the rest use
                    // primary at 0.7 alpha. The top is height minus barHeight, so bars rise from
                    // the bottom, and the width is kept at 1 or more.
                    drawScope.drawRect(
                        if ((second as Set<*>).contains(barIndex)) Color(4294472049L) else AppColors.primary.copy(alpha = 0.7f),
                        Offset(barIndex * barWidth, drawScope.size.height - barHeight),
                        Size(MathUtil.atLeast(barWidth, 1.0f), barHeight)
                    )
                    index = nextIndex
                }
                return result
            }
            14 -> {
                // The flag becomes true whatever the answer is, but the file is deleted only on
                // true; the result of delete() is ignored.
                val booleanValue = o as Boolean
                (second as MutableState<Boolean>).value = true
                if (booleanValue) {
                    (first as File).delete()
                }
                return result
            }
            else -> {
                // Covers every caseId other than 1, 4, 9, 12 and 14; put overwrites any earlier
                // count for the key.
                val intValue2 = o as Int
                val counts = first as SnapshotStateMap<ItemKey, Int>
                val key = second as ItemKey
                counts.put(key, intValue2)
                return result
            }
        }
    }
}
