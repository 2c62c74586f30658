/*
 * One callable dispatches many small UI actions: the kind number picks a branch, and first and
 * second are cast to whatever that branch needs. The two secondary constructors fix the kind: kind
 * 7 shares a circle invite and kind 15 opens a legal document page. Most branches set a Compose
 * state, call a navigation lambda or call a view model method, then return Unit. Kind 8 returns a
 * progress fraction and kind 14 returns a name-to-index map. If first or second does not match the
 * casts of its kind, invoking throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Kinds 0 to 28 each have their own branch in invoke. Any other kind falls through to the
 * countdown branch at the end.
 */
class MultiActionCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Any?
{
    /**
     * The context goes in first and the circle in second, which matches the casts in branch 7.
     */
    constructor(circle: HabitCircleDoc, context: Context) : this(7, context, circle)
    /**
     * The column scope is accepted but not stored; only the context and the document are kept.
     */
    constructor(columnScope: ColumnScopeInstance, context: Context, route: LegalDocument) : this(15, context, route)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The partner code is embedded in the localized message and is also passed to
                // share as its own argument.
                val p = second as PartnerLink
                CheckoutGateway.share(first as Context, "Invite a partner", localize("I'd like you to be my accountability partner in Pathway. Open Pathway, tap Profile, then Accountability partner, and enter this code: " + p.code), p.code, null)
            }
            1 -> { (first as (String) -> Unit).invoke((second as FreedomEntry).label) }
            2 -> { dialPhone(first as Context, (second as TrustedPerson).phone) }
            // Toggles membership: a tag already in the set is removed, otherwise it is added. A
            // new set is assigned each time, so the state holder receives a different value.
            3 -> { val s = second as MutableState<Set<UrgeTag>>; val v = first as UrgeTag; s.value = if (v in s.value) s.value - v else s.value + v }
            4 -> { (second as MutableState<AvoidanceTopic?>).value = first as AvoidanceTopic }
            // Sends a fixed emoji reaction for the target's message id and author id.
            5 -> { val tg = second as ReactionTarget; (first as AppViewModel).sendReaction(tg.messageId, tg.authorId, "🙏") }
            6 -> { (second as MutableState<ReactionTarget?>).value = first as ReactionTarget }
            7 -> {
                val c = second as HabitCircleDoc
                val shareText = buildString {
                    append(localize("Join my Pathway circle \u201C${c.name}\u201D.")).append("\n")
                    // A blank habit is replaced by a generic phrase about the circle's habit.
                    append(localize("Activity: " + c.habit.ifBlank { "the circle's habit" })).append("\n")
                    // The day-count line is left out when days is zero or negative.
                    if (c.days > 0) append(localize("Every day for ${c.days} days.")).append("\n")
                    append(localize("Open Pathway \u2192 Habit Circles \u2192 Join with code: ${c.inviteCode}")).append("\n")
                    append(localize("Get the app:"))
                    append(" https://play.google.com/store/apps/details?id=com.example.app")
                }
                CheckoutGateway.share(first as Context, "Invite to your circle", shareText, c.inviteCode, null)
            }
            // Progress is capped at 1.0: 5 of 10 days gives 0.5, and 12 of 10 gives 1.0. With days
            // at 0 this returns 0f.
            8 -> { val i = first as Int; val c = second as HabitCircleDoc; return if (c.days == 0) 0f else i.coerceAtMost(c.days).toFloat() / c.days }
            9 -> { (second as MutableState<HeadacheType?>).value = first as HeadacheType }
            10 -> { (second as MutableState<Medicine?>).value = first as Medicine }
            11 -> { HealthHelperStore.recordTaken(first as Context, (second as Medicine).id) }
            12 -> {
                val item = first as SanctuaryItem
                // The item is stored on SanctuaryStore before navigating to the route that carries
                // its id.
                SanctuaryStore.current = item
                (second as (String) -> Unit).invoke("sanctuary/${item.id}")
            }
            13 -> { (first as AppViewModel).setSubscription(second as ThemeMode) }
            14 -> {
                // Maps every accepted element name (alternative names, lowercased names for
                // case-insensitive enums) to the element index.
                val result = LinkedHashMap<String, Int>()
                val config = second as Json
                val descriptor = first as SerialDescriptor
                val isEnumIgnoreCase = config.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                // Validation runs before any name is collected.
                JsonNameMapping.validate(config, descriptor)
                for (i in 0 until descriptor.elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i)
                    val alters = annotations.filterIsInstance<JsonNames>()
                    // Alternative names are used only when exactly one JsonNames annotation
                    // is present.
                    val singleName = if (alters.size == 1) alters[0] else null
                    if (singleName != null) {
                        val allNames = singleName.names
                        if (allNames != null) {
                            for (name in allNames) {
                                // With case-insensitive enum decoding, alternative names are
                                // stored lowercased as well.
                                JsonNameMapping.addName(result, descriptor, if (isEnumIgnoreCase) name.lowercase() else name, i)
                            }
                        }
                    }
                    // For such enums the element's own name is also registered lowercased, so an
                    // element RED at index 0 maps "red" to 0.
                    if (isEnumIgnoreCase) {
                        val lowerCaseName = descriptor.getElementName(i).lowercase()
                        JsonNameMapping.addName(result, descriptor, lowerCaseName, i)
                    }
                }
                // An empty result is replaced by the standard empty map instead of returning the
                // empty LinkedHashMap.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            15 -> {
                val ctx = first as Context
                val doc = second as LegalDocument
                // runCatching discards any failure to start the activity, for example when no app
                // can handle the link. FLAG_ACTIVITY_NEW_TASK lets the activity start from a
                // context that is not an Activity.
                kotlin.runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs-site.example/${doc.route}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
            16 -> {
                val id = (first as AudioOutput).name
                // Both flags are set before the switch is attempted.
                RoomManager.outputPicked = true
                RoomManager.speakerAuto = false
                // Plays the room through the output with that name.
                if (RoomManager.selectAudioOutput(id)) {
                    // The task is launched only when the output was switched. The flags above and the state
                    // below are set either way.
                    RoomManager.scope.launch { delayedReset() }
                }
                (second as MutableState<Boolean>).value = false
            }
            17 -> { (second as MutableState<RoomType?>).value = first as RoomType }
            // Runs first and then second, in that order.
            18 -> { (first as () -> Unit).invoke(); (second as () -> Unit).invoke() }
            19 -> { (second as MutableState<MindItem?>).value = first as MindItem }
            20 -> {
                // The pending fraction times the duration gives the seek position: 0.25 with a
                // duration of 200000 seeks to 50000. The pending value is cleared afterwards
                // whether or not it was set.
                val seekTo = (first as MutableState<Float?>).value
                if (seekTo != null) {
                    PlaybackManager.seekTo((seekTo * (second as PlayerState2).duration).toInt())
                }
                (first as MutableState<Float?>).value = null
            }
            21 -> { (second as MutableState<ExplainerContent?>).value = first as ExplainerContent }
            22 -> {
                val bridge = first as ContextBridge
                // Navigates home only when the bridge reports it is not already at the root.
                if (!bridge.isAtRoot()) {
                    (second as (String) -> Unit).invoke("home")
                }
            }
            23 -> {
                val target = second as HeaderModel
                // Rebuilds the list without every item that shares the target's id, and keeps the
                // order of the rest.
                val current = SafetyPlan.items.value as Iterable<*>
                val arrayList = ArrayList<HeaderModel>()
                val iterator = current.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next() as HeaderModel
                    if (element.id != target.id) {
                        arrayList.add(element)
                    }
                }
                SafetyPlan.items.value = arrayList
                // Saving happens only after the new list has been assigned, so the filtered list
                // is what gets saved.
                SafetyPlan.save(first as Context)
            }
            // TextMapper(28) turns each item into one line, and the lines are joined with newlines
            // under a header.
            24 -> { shareText(first as Context, "Our night plan:\n" + (second as List<*>).joinToString("\n", transform = TextMapper(28) as (Any?) -> CharSequence)) }
            25 -> { ((first as (String) -> Unit).invoke("np_session/${(second as SessionRef).id}")) }
            26 -> { (first as (MenopauseStage) -> Unit).invoke(second as MenopauseStage) }
            27 -> { (first as (CycleType) -> Unit).invoke(second as CycleType) }
            28 -> { (first as (LinkEvent) -> Unit).invoke(second as LinkEvent) }
            else -> {
                // Counts down on each call: with 3 left, three calls bring the counter to 0 and
                // the fourth runs the lambda. The counter is left unchanged when the lambda runs.
                val counter = second as MutableIntState
                if (counter.intValue > 0) {
                    counter.intValue = counter.intValue - 1
                } else {
                    (first as () -> Unit).invoke()
                }
            }
        }
        // Kinds 8 and 14 return earlier; every other branch ends here with Unit.
        return Unit
    }
}
