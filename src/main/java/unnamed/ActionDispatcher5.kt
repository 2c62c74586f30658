/*
 * Turns one click into one of four actions chosen by caseIndex: submitting typed text in a
 * coroutine (0), sharing a verse through the system chooser (5), routing a parsed code to a screen
 * (13), or launching a widget-hint job with a toggled setting (16). The secondary constructors put
 * each action's captured values into the five generic slots in the order invoke reads them back,
 * so a constructor and its branch must change together. Every branch returns Unit. Any other
 * caseIndex throws IllegalArgumentException when clicked, not when the dispatcher is built.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.alvalio.app.data.AppViewModel

import java.time.LocalDate
import java.util.Collections
import java.util.Locale
import java.util.zip.CRC32

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; [caseIndex] selects the action and the
 * five slots hold what that action captured.
 */
class ActionDispatcher5(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The busy flag gates the action: while it is true, or while the text is empty, a
                // click does nothing.
                val busy = secondArg as MutableState<Boolean>
                if (!busy.value) {
                    val text = thirdArg as MutableState<String>
                    if (text.value.length != 0) {
                        // Busy is set before the launch so a second tap cannot start another
                        // submission. The error text is cleared so an earlier message does not
                        // linger.
                        busy.value = true
                        val error = fourthArg as MutableState<String>
                        error.value = ""
                        // The job gets the same text, error and busy holders that this click read
                        // and wrote.
                        val job = SubmitCoroutine3(fifthArg as Context, text, error, busy, null)
                        (firstArg as CoroutineScope).launch(block = job)
                    }
                }
                Unit
            }
            5 -> {
                val context = fifthArg as Context
                val verses = firstArg as List<*>
                // The number is 1-based, so number 3 shares verses[2].
                val number = secondArg as Int?
                val reference = thirdArg as String?
                val version = fourthArg as String?
                try {
                    // A null or out-of-range number, or a failing startActivity, lands in the
                    // empty catch, and the click then does nothing. The shared text is the quoted
                    // verse, a dash, the reference, the version in parentheses, a blank line, then
                    // the localized invitation.
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.SEND")
                                .setType("text/plain")
                                .putExtra(
                                    "android.intent.extra.TEXT",
                                    Localizer.localize("\"" + verses[number!! - 1] + "\" \u2014 " + reference + " (" + version + ")") + "\n\n" +
                                        Localizer.localize("Shared from AlvaLio. Get the app:") +
                                        " https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                                ),
                            Localizer.localize("Share verse")
                        ).addFlags(268435456)
                    )
                } catch (_: Throwable) {
                }
                Unit
            }
            13 -> {
                val parsed = thirdArg as ParsedCode
                val busy = secondArg as MutableState<Boolean>
                val viewModel = fourthArg as AppViewModel
                val navigate = fifthArg as (String) -> Any?
                val scope = firstArg as CoroutineScope
                // While busy is true, every code is ignored; in this branch, only CHURCH and READ
                // set it.
                if (!busy.value) {
                    // The type match is exact and case-sensitive: "safety" and "baby" are
                    // lowercase, the rest uppercase. Any other type falls into the empty else and
                    // does nothing.
                    when (parsed.type) {
                        "PAIR" -> {
                            // PAIR, safety and baby store the whole parsed code in
                            // SafetyHolder.pendingCode before navigating, instead of passing its
                            // code to the view model.
                            SafetyHolder.pendingCode = parsed
                            navigate.invoke("freedom_partner")
                        }
                        "safety" -> {
                            SafetyHolder.pendingCode = parsed
                            navigate.invoke("safety")
                        }
                        "LINK" -> {
                            viewModel.handlePartnerCode(parsed.code)
                            navigate.invoke("partner_coaching")
                        }
                        "CIRCLE" -> {
                            viewModel.handleCircleCode(parsed.code)
                            navigate.invoke("cycle_circles")
                        }
                        "baby" -> {
                            SafetyHolder.pendingCode = parsed
                            navigate.invoke("baby")
                        }
                        "FAITH" -> {
                            viewModel.handleFaithCode(parsed.code)
                            navigate.invoke("faith_leagues")
                        }
                        "CHURCH" -> {
                            // CHURCH and READ mark busy and hand navigate and busy to a launched
                            // job rather than navigating here.
                            busy.value = true
                            scope.launch(block = ChurchShareJob(viewModel, parsed, navigate, busy, null))
                        }
                        "HABIT" -> {
                            viewModel.handleHabitCode(parsed.code)
                            navigate.invoke("habit_circles")
                        }
                        "READ" -> {
                            busy.value = true
                            scope.launch(block = ReadTimeRequest(viewModel, parsed, navigate, busy, null))
                        }
                        "RELAY" -> {
                            viewModel.handleRelayCode(parsed.code)
                            navigate.invoke("family_relay")
                        }
                        else -> {
                        }
                    }
                }
                Unit
            }
            16 -> {
                // The job receives the opposite of the current setting: if enabled is true, it
                // starts with false.
                val enable = !(thirdArg as State<Boolean>).value
                val job = WidgetHintLoader(fifthArg as Context, enable, fourthArg as MutableIntState, secondArg as MutableState<*>, null)
                (firstArg as CoroutineScope).launch(block = job)
                Unit
            }
            else -> throw IllegalArgumentException("ActionDispatcher5 has no kind $caseIndex (kinds no caller builds are in ActionDispatcher5Unreached.kt)")
        }
    }

    /**
     * Slot order for kind 13 is scope, busy, parsed, viewModel, navigate.
     */
    constructor(parsed: ParsedCode, busy: MutableState<Boolean>, viewModel: AppViewModel, navigate: (String) -> Any?, scope: CoroutineScope) :
        this(scope, busy, parsed, viewModel, navigate, 13)

    /**
     * rowScope is not stored. Slot order for kind 5 is verses, number, reference, version,
     * context.
     */
    constructor(rowScope: RowScope, context: Context, verses: List<*>, number: Int?, reference: String?, version: String?) :
        this(verses, number, reference, version, context, 5)

    /**
     * Slot order for kind 16 is scope, hint, enabled, counter, context.
     */
    constructor(enabled: State<Boolean>, scope: CoroutineScope, context: Context, counter: MutableIntState, hint: MutableState<*>) :
        this(scope, hint, enabled, counter, context, 16)

    /**
     * The value given second in the parameter list goes back to the fifth slot, and caseIndex
     * passes through unchanged.
     */
    constructor(first: Any?, fifth: Any?, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, caseIndex: Int) :
        this(first, second, third, fourth, fifth, caseIndex)
}
