/*
 * Packs many unrelated one-argument lambdas into one Function1 class: the kind fixed at
 * construction selects which branch invoke runs, and each branch casts its argument to the type it
 * expects. Branches cover pair projection, workout labels, pruning per-day preference sets,
 * base-36 and hex formatting, Compose layer and drawing callbacks, semantics blocks, a JSON serial
 * descriptor and entry rendering, id and title selectors, and full-width grid spans. Kinds without
 * their own branch, such as 5, 6 or 26, fall to the last branch, which expects a Participant.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.util.Locale

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/**
 * An argument of the wrong type for the chosen kind throws ClassCastException at the cast.
 */
class DrawerRendererSwitch(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The HeartBeatStore argument is not kept; this constructor only selects kind 3, the
     * preference-pruning branch.
     */
    constructor(store: HeartBeatStore) : this(3)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as Pair<Any?, Any?>).first
        1 -> (p as Pair<Any?, Any?>).second
        2 -> {
            val workout = p as WorkoutSummary
            // Joins the activity label, lowercased in the US locale so the text does not vary with
            // device language, a space, the minutes and " min".
            TextConcat.concat(
                TextConcat.concat((RecoveryInsights.activityLabel(workout.type).first as String).lowercase(Locale.US), " "),
                workout.minutes,
                " min"
            )
        }
        // Works as a DataStore edit block: a Set-valued preference survives only if it contains
        // today's date, and is then cut down to that one date; sets without it are removed, and
        // non-set values are left alone.
        3 -> {
            val allPrefs = (p as MutablePreferences).asMap()
            var keptCount = 0L
            allPrefs.forEach { (prefKey, prefValue) ->
                if (prefValue is Set<*>) {
                    val today = HeartBeatStore.formatDate(System.currentTimeMillis())
                    if (today in prefValue) {
                        p[prefKey as Preferences.Key<Set<String>>] = setOf(today)
                        keptCount++
                    } else {
                        p.remove(prefKey)
                    }
                }
            }
            // fireCountKey then holds how many sets were kept, e.g. three sets of which two
            // contain today give 2; with none kept the key is removed rather than set to 0.
            val key = HeartBeatStore.fireCountKey
            if (keptCount == 0L) {
                p.remove(key)
            } else {
                p[key] = keptCount
            }
            // Returns null because the edit takes effect through changes made to p.
            null
        }
        // Base-36 text of a Long, e.g. 35 gives "z" and 36 gives "10"; negatives keep a leading
        // minus.
        4 -> (p as Long).toString(36)
        7 -> {
            p as String
            Unit
        }
        8 -> {
            (p as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            Unit
        }
        9 -> {
            val drawScope2 = p as ContentDrawScope
            drawScope2.drawContent()
            // Content is drawn first; DstIn then keeps it only where the gradient is opaque, fully
            // visible through the top half and fading to transparent at the bottom.
            drawScope2.drawRect(
                brush = Brush.verticalGradient(*arrayOf(Pair(0f, Color.Black), Pair(0.5f, Color.Black), Pair(1f, Color.Transparent))),
                blendMode = BlendMode.DstIn
            )
            Unit
        }
        10 -> run {
            val ds = p as DrawScope
            val width = ds.size.width
            val height = ds.size.height
            // A flat line at 55% of the height with one pulse between 22% and 74% of the width: up
            // to 15%, down to 90%, up to 25%, then back; y grows downward, so 0.15 lies near the
            // top.
            val baseline = height * 0.55f
            val linePath = Path().apply {
                moveTo(0f, baseline)
                lineTo(width * 0.22f, baseline)
                lineTo(width * 0.34f, height * 0.15f)
                lineTo(width * 0.48f, height * 0.9f)
                lineTo(width * 0.62f, height * 0.25f)
                lineTo(width * 0.74f, baseline)
                lineTo(width, baseline)
            }
            ds.drawPath(
                path = linePath,
                color = ThemeKt.goldDark().copy(alpha = 0.75f),
                style = Stroke(
                    width = with(ds) { 1.6.dp.toPx() },
                    cap = StrokeCap.Round,
                )
            )
        }
        // Kinds 11 to 14 mark the node as a button and give it a translated description for screen
        // readers.
        11 -> (p as SemanticsPropertyReceiver).run {
            role = Role.Button
            contentDescription = Localization.translate("Search")
        }
        12 -> (p as SemanticsPropertyReceiver).run {
            role = Role.Button
            contentDescription = Localization.translate("Scan a QR code")
        }
        13 -> (p as SemanticsPropertyReceiver).run {
            role = Role.Button
            contentDescription = Localization.translate("Switch theme")
        }
        14 -> (p as SemanticsPropertyReceiver).run {
            role = Role.Button
            contentDescription = Localization.translate("Waiting for you today")
        }
        15 -> (p as ExplainerContent).body
        16 -> (p as ImportedRecord).id
        17 -> {
            val builder = p as ClassSerialDescriptorBuilder
            // Each name is paired with the element of JsonElement's serializer descriptor at the
            // same position, 0 through 4.
            builder.element("JsonPrimitive", JsonElement.serializer().descriptor.getElementDescriptor(0))
            builder.element("JsonNull", JsonElement.serializer().descriptor.getElementDescriptor(1))
            builder.element("JsonLiteral", JsonElement.serializer().descriptor.getElementDescriptor(2))
            builder.element("JsonObject", JsonElement.serializer().descriptor.getElementDescriptor(3))
            builder.element("JsonArray", JsonElement.serializer().descriptor.getElementDescriptor(4))
            Unit
        }
        18 -> run {
            val entry = p as Map.Entry<*, *>
            val key = entry.key as String
            val element = entry.value as JsonElement
            // Writes the key with JsonStringWriter, then a colon and the element's own text,
            // giving one key:value member.
            buildString {
                JsonStringWriter.write(this, key)
                append(':')
                append(element)
            }.toString()
        }
        // Two lowercase hex digits per byte; %x formats a negative Byte as its unsigned value, so
        // -1 gives "ff" and 10 gives "0a".
        19 -> "%02x".format(p as Byte)
        // Kinds 20 to 22 do the same thing: mark the node as a heading.
        20 -> (p as SemanticsPropertyReceiver).heading()
        21 -> (p as SemanticsPropertyReceiver).heading()
        22 -> (p as SemanticsPropertyReceiver).heading()
        23 -> (p as UserProfile2).id
        24 -> (p as Session).id
        25 -> (p as BibleStory).title
        // maxLineSpan makes the item take every column of its row; kinds 27 and 28 are identical.
        27 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        28 -> GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        else -> "s_" + (p as Participant).uid
    }
}
