// DeferredAction2's kinds other than 1, 13, 14, 15 and 21, with the typed constructors of kinds 18, 20 and 23, which no caller constructs (the one caller, the ancient writings page's back link, uses 1) and whose lines name classes or members no file declares (AppUiState.isBusy, LogTarget, ChoiceOption, ChoiceState, IntStateUtils, ...) or call declared ones in a form none has (sendMessage with one text): they can't compile.
package unnamed

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * Holds a kind code and three untyped slots. invoke switches on kind and casts first, second and
 * third to whatever that branch needs, so each constructor must fill the slots in the order its
 * branch reads them. A mismatch shows up as a ClassCastException when invoke runs, not at
 * construction.
 */
class DeferredAction2Unreached : Function0<Unit> {
    /**
     * Selects the branch in invoke. Any value without its own branch falls to the else branch,
     * which expects an InsightTopic in first, a String in second and a callback in third.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of first, second and third is set per kind, not per field. The same slot holds a
     * state in one branch and a Context or callback in another.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(scope: ColumnScope, context: Context, state: AppUiState) {
        // Kind 20 reads only first and second, so the ColumnScope kept in third is never used by
        // invoke.
        kind = 20
        third = scope
        second = context
        first = state
    }

    /**
     * Kind 18 puts the context in third and the message state in second, where branch 18 writes
     * its error text. The RowScope is not stored.
     */
    constructor(scope: RowScope, context: Context, state: AppUiState, message: MutableState<*>) {
        kind = 18
        third = context
        first = state
        second = message
    }

    /**
     * Kind 23 clears the dialog flag in second, sets the flag in first to true and keeps the
     * screen of the activity in third on.
     */
    constructor(dialogState: MutableState<*>, activeState: MutableState<*>, activity: Activity) {
        kind = 23
        second = dialogState
        first = activeState
        third = activity
    }

    /**
     * Every branch returns Unit and works only through side effects: state writes, dialogs, share
     * sheets or launched coroutines.
     */
    override fun invoke() {
        when (kind) {
            // Sends only when the input is non-blank and the state is not busy, and the text sent
            // is trimmed. The field is cleared only after a send, so a blank or busy tap leaves
            // the typed text in place.
            0 -> {
                val input = second as MutableState<String>
                if (!StringUtils.isBlank(input.value) && !(first as AppUiState).isBusy) {
                    val text = StringUtils.trim(input.value).toString()
                    (third as AppViewModel).sendMessage(text)
                    input.value = ""
                }
            }
            // Hands the target from third and the current int from the state in second to the
            // two-argument callback in first.
            2 -> {
                val selectedLogDate = (second as MutableIntState).intValue
                (first as Function2<LogTarget, Int, Unit>).invoke(third as LogTarget, selectedLogDate)
            }
            // Opens a time picker preset from the stored reminder time, with a listener built from
            // the context and settings.
            3 -> {
                val settings = second as ReminderSettings
                val context = first as Context
                val listener = ReminderTimeListener(context, settings)
                val minutes = (third as ReminderTime).minutes
                // The stored minutes are split into hour and minute: 450 gives hour 7 and minute
                // 30.
                val hour = minutes / 60
                val minute = minutes % 60
                val is24HourFormat = DateFormat.is24HourFormat(context)
                TimePickerDialog(
                    context, listener, hour, minute, is24HourFormat
                ).show()
            }
            // The tone's key is written under "tone" in the "baby_art" preferences before the UI
            // state changes. apply writes to disk asynchronously, so the state update does not
            // wait on it.
            4 -> {
                val edit = (first as Context).getSharedPreferences("baby_art", 0).edit()
                val tone = third as ArtTone
                edit.putString("tone", tone.key).apply()
                (second as MutableState<ArtTone>).value = tone
            }
            // Style and size come from one read of the config state, and the index is read at tap
            // time, so save gets the values current when the action runs.
            5 -> {
                val config = third as State<ArtConfig>
                val style = config.value.style
                val size = config.value.size
                val selectedIndex = (second as MutableIntState).intValue
                ArtActions.save(
                    first as Context,
                    style,
                    size,
                    selectedIndex,
                    true
                )
            }
            // Falls back to "our baby" when there is no profile or its name is null or blank, so
            // the invite text always names someone.
            6 -> {
                val profile = third as BabyProfile?
                var babyName = "our baby"
                if (profile != null) {
                    val name = profile.name
                    if (name != null && !StringUtils.isBlank(name)) {
                        babyName = name
                    }
                }
                // The raw code from second goes through InviteCodes.format before it is placed in
                // the message.
                ShareUtils.shareText(
                    first as Context,
                    "Join $babyName in AlvaLio: open the baby tracker, tap Share, then Join, and enter this code:\n\n${InviteCodes.format(second as String)}\n\nKeep it private: anyone with it can see and add to the baby's log.",
                    "Baby invite"
                )
            }
            // Stores the option from first as the chosen one, then sets the flag in third to
            // false.
            7 -> {
                (second as MutableState<SheetOption>).value = first as SheetOption
                (third as MutableState<Boolean>).value = false
            }
            // Works in two passes: first it collects the entries within the window after the mark,
            // then it folds each one into EntryStore.entries with updatedWith.
            8 -> {
                val entries = first as List<TimedEntry>
                val recent = ArrayList<TimedEntry>()
                // Entries from the mark onwards, at most ten minutes later.
                for (entry in entries) {
                    val mark = third as TimeMark
                    val time = entry.time
                    // With a startTime of 1,000,000, an entry at 1,600,000 is kept because the
                    // difference is exactly 600,000. Entries at 1,600,001 or 999,999 are dropped.
                    if (time >= mark.startTime && time - mark.startTime <= 600000L) {
                        recent.add(entry)
                    }
                }
                // persist runs once per kept entry. When nothing falls in the window, the store is
                // neither changed nor persisted.
                for (entry in recent) {
                    val stored = EntryStore.entries
                    stored.value = ListUtils.updatedWith(stored.value, entry)
                    EntryStore.persist(second as Context)
                }
            }
            // Builds a plain-text report over a 30-day window ending at the date in second, then
            // shares it through the context in third.
            9 -> {
                val state = first as AppUiState
                val entries = state.bodyLogEntries
                val ownerName = state.profile.name
                val endDate = second as String
                val tracked = state.trackedConditions
                val summary = BodyLogReport.summarize(endDate, entries, tracked)
                // The window is endDate plus the 29 days before it, 30 days in all, which matches
                // the "of 30 days" line below.
                val startDate = DateStrings.plusDays(-29, endDate)
                val windowEntries = BodyLogReport.entriesInRange(endDate, entries)
                val dailySteps = ArrayList<Int>()
                val stepsByDate = state.stepsByDate
                // Dates with no stored count, or a count of zero, are skipped. As a result,
                // dailySteps.size counts only days with steps, and the average ignores empty days.
                for (daysBack in Ranges.until(0, 30)) {
                    val steps = stepsByDate[DateStrings.plusDays(-daysBack, endDate)] as Int?
                    if (steps != null && steps > 0) {
                        dailySteps.add(steps)
                    }
                }
                val report = StringBuilder()
                // A " for <name>" suffix with the trimmed name is added only when the owner name
                // is non-blank. Otherwise the heading stands alone.
                val forName = if (StringUtils.isBlank(ownerName)) {
                    ""
                } else {
                    " for " + StringUtils.trim(ownerName).toString()
                }
                report.append("Body & energy log$forName")
                report.append('\n')
                report.append("$startDate to $endDate (${summary.daysLogged} of 30 days logged)")
                report.append('\n')
                // The Tracking line appears only when at least one condition is tracked.
                if (!tracked.isEmpty()) {
                    report.append(
                        "Tracking: " + ListUtils.joinToString(tracked, null, null, null, LabelFormatter(29), 31),
                    )
                    report.append('\n')
                }
                report.append("\nAverages (energy, sleep and mood 1 = very low … 5 = great; pain 1 = none … 5 = severe)\n")
                report.append("• Energy: " + BodyLogReport.formatAverage(summary.energy))
                report.append('\n')
                report.append("• Pain: " + BodyLogReport.formatAverage(summary.pain))
                report.append('\n')
                report.append("• Sleep: " + BodyLogReport.formatAverage(summary.sleep))
                report.append('\n')
                report.append("• Mood: " + BodyLogReport.formatAverage(summary.mood))
                report.append('\n')
                report.append("• Flare days: " + summary.flareDays)
                report.append('\n')
                // The hot-flash and stiffness lines appear only when the summary has a value for
                // them. The dose line needs at least one day with dose data logged.
                val hotFlashes = summary.hotFlashes
                if (hotFlashes != null) {
                    report.append("• Hot flashes: ${BodyLogReport.formatDecimal(hotFlashes.toDouble())} a day on average")
                    report.append('\n')
                }
                val morningStiffness = summary.morningStiffness
                if (morningStiffness != null) {
                    report.append("• Morning stiffness: ${MathUtils.round(morningStiffness.toDouble())} minutes on average")
                    report.append('\n')
                }
                val doseDaysLogged = summary.doseDaysLogged
                if (doseDaysLogged > 0) {
                    report.append("• Daily dose: taken on " + summary.doseTakenDays + " of " + doseDaysLogged + " days logged")
                    report.append('\n')
                }
                // %,d uses the default locale's grouping. In an English locale, a rounded average
                // of 8413 prints as 8,413, followed by the count of days that had steps.
                if (!dailySteps.isEmpty()) {
                    report.append(
                        String.format(
                            "• Steps: %,d a day on average (%d days with steps)",
                            MathUtils.round(ListUtils.average(dailySteps)),
                            dailySteps.size
                        )
                    )
                    report.append('\n')
                }
                val topSymptoms = summary.topSymptoms
                if (!topSymptoms.isEmpty()) {
                    report.append("\nMost logged symptoms\n")
                    // Each pair is a name and a day count. A count of 1 reads "1 day"; any other
                    // count, including 0, gets "days".
                    for (symptom in topSymptoms as List<Pair<Any?, Any?>>) {
                        val name = symptom.first as String
                        val days = (symptom.second as Number).toInt()
                        val plural = if (days == 1) "" else "s"
                        report.append("• $name: $days day$plural")
                        report.append('\n')
                    }
                }
                // The patterns section is added only when findPatterns returns at least one line.
                val patterns = BodyLogReport.findPatterns(endDate, stepsByDate, entries)
                if (!patterns.isEmpty()) {
                    report.append("\nPatterns in this log\n")
                    for (pattern in patterns) {
                        report.append("• " + (pattern as String))
                        report.append('\n')
                    }
                }
                // Only window entries with a non-blank note qualify. ListUtils.take(10, …) limits
                // how many of them are listed.
                val withNotes = ArrayList<BodyLogEntry>()
                for (entry in windowEntries as List<BodyLogEntry>) {
                    if (!StringUtils.isBlank(entry.note)) {
                        withNotes.add(entry)
                    }
                }
                val notes = ListUtils.take(10, withNotes)
                if (!notes.isEmpty()) {
                    report.append("\nNotes\n")
                    for (entry in notes as List<BodyLogEntry>) {
                        report.append("• ${entry.date}: ${entry.note}")
                        report.append('\n')
                    }
                }
                // The disclaimer closes every report, whatever sections came before it.
                report.append("\nLogged by the person in the AlvaLio app. Not a medical record or a diagnosis.")
                ShareUtils.shareText(
                    third as Context,
                    report.toString(),
                    "Body & energy log"
                )
            }
            // Calls the callback only if the selection is non-empty or the state allows an empty
            // one. Otherwise nothing happens and the selection stays as it is.
            10 -> {
                val selection = second as MutableState<Set<Any?>>
                if (!selection.value.isEmpty() || StateChecks.allowsEmptySelection(first as AppUiState)) {
                    val value = selection.value
                    (third as Function1<Set<Any?>, Unit>).invoke(value)
                }
            }
            // Opens a time picker preset to the stored pair, or to 07:00 when none is set. The
            // chosen time goes to the callback in second through TimePickedListener.
            11 -> {
                var time = first as Pair<Any?, Any?>?
                if (time == null) {
                    // Default to 07:00.
                    time = Pair(7, 0)
                }
                val hour = (time.first as Number).toInt()
                val minute = (time.second as Number).toInt()
                val onTimePicked = second as Function1<Any?, Unit>
                val context = third as Context
                TimePickerDialog(
                    context,
                    TimePickedListener(onTimePicked, 1),
                    hour,
                    minute,
                    DateFormat.is24HourFormat(context)
                ).show()
            }
            // When the flag in second is true, the mode switches to CameraMode. Otherwise only the
            // camera permission is requested and the mode is left unchanged.
            12 -> {
                if ((second as MutableState<Boolean>).value) {
                    (third as MutableState<Any?>).value = CameraMode
                } else {
                    (first as PermissionRequester).request("android.permission.CAMERA")
                }
            }
            // Tapping the option that is already selected clears the selection to null. Tapping
            // any other option selects its id.
            16 -> {
                val option = first as ChoiceOption
                val newValue = if (option.id != (third as ChoiceState).selected.id) option.id else null
                (second as MutableState<Any?>).value = newValue
            }
            // Resets the counter in first to 0, clears the flag in second and adds 1 to the
            // counter in third.
            17 -> {
                (first as MutableIntState).intValue = 0
                (second as MutableState<Boolean>).value = false
                IntStateUtils.add(third as MutableIntState, 1)
            }
            // Writes the cycle CSV into a "share" folder under the cache directory, turns it into
            // a content URI and opens a chooser. Any throwable on this path is caught. The message
            // state then gets an error text on failure, or null on success, which clears an
            // earlier error.
            18 -> {
                val context = third as Context
                val state = first as AppUiState
                val outcome: Any = try {
                    val shareDir = File(context.cacheDir, "share")
                    // mkdirs returns false when the folder already exists; the result is not
                    // checked.
                    shareDir.mkdirs()
                    // A timestamp in the name gives each export its own file rather than reusing
                    // one name.
                    val fileName = "alvalio-cycle-" + Timestamps.fileStamp() + ".csv"
                    val file = File(shareDir, fileName)
                    FileIo.writeText(file, CycleCsv.build(state, context))
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // when no provider matches it, and that case ends in the failure text.
                    val uri = FileProvider.getUriForFile(
                        context, "${context.packageName}.fileprovider", file
                    )
                    context.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.SEND").setType("text/csv").putExtra(
                                "android.intent.extra.STREAM",
                                uri
                            ).addFlags(1),
                            Localization.translate("Save or send your cycle spreadsheet")
                        ).addFlags(268435456),
                    )
                    Unit
                } catch (e: Throwable) {
                    CaughtFailure(e)
                }
                (second as MutableState<String?>).value =
                    if (outcome is CaughtFailure) "Couldn't open sharing on this phone." else null
            }
            // Text that cannot be parsed, or a reading out of range, saves the entry with
            // temperature null rather than keeping the old value. For example, "98.6" is stored,
            // while "102" and "abc" both clear it.
            19 -> {
                val parsed = NumberParsing.toDoubleOrNull((second as MutableState<String>).value)
                var temperature: Double? = null
                if (parsed != null) {
                    val value = parsed.toDouble()
                    // Readings outside 94.0..101.5 are dropped.
                    if (94.0 <= value && value <= 101.5) {
                        temperature = parsed
                    }
                }
                (first as Function1<CycleDayEntry, Unit>).invoke(
                    (third as CycleDayEntry).copy(temperature = temperature),
                )
            }
            // Shares a report for the state over 30 days using the context in second.
            20 -> {
                val context = second as Context
                val state = first as AppUiState
                try {
                    ReportSharing.share(context, state, 30)
                } catch (e: Throwable) {
                    // Failures are ignored here.
                }
            }
            // The slider value is truncated to an int and clamped to 0..3 before indexing the
            // roles, so 2.7 becomes 2 and 5.0 becomes 3. The list in first needs at least four
            // entries.
            22 -> {
                val selectedRole = Ranges.coerceIn((second as MutableState<Number>).value.toFloat().toInt(), 0, 3)
                val role = (first as List<String>)[selectedRole]
                val model = third as AppViewModel
                // The role update runs in the view model's scope, so it is cancelled with the view
                // model rather than with the screen.
                model.viewModelScope.launch(block = RoleUpdate(null, model, role))
            }
            23 -> {
                (second as MutableState<Boolean>).value = false
                (first as MutableState<Boolean>).value = true
                ScreenUtils.keepOn(third as Activity, true)
            }
            // Starts TaskAction 18 with the store and the result state, then sets the flag in
            // third to false.
            24 -> {
                val store = first as SessionStore
                BackgroundTasks.run(TaskAction(18, store, second as MutableState<Any?>))
                (third as MutableState<Boolean>).value = false
            }
            // In SESSION mode the store and mode go to handleSession. Any other mode only invokes
            // the callback in first.
            25 -> {
                val mode = second as MutableState<SignInMode>
                if (mode.value == SignInMode.SESSION) {
                    SessionFlows.handleSession(third as SessionStore, mode)
                } else {
                    (first as Function0<Unit>).invoke()
                }
            }
            // Switches to tab 5 only when the task result is exactly true. A false, null or any
            // other result leaves the tab as it is.
            26 -> {
                val code = first as String
                if (BackgroundTasks.runForResult(TaskAction(20, code, second as SessionStore)) == true) {
                    (third as AppViewModel).selectTab(5)
                }
            }
            // A blank family code means no submission is launched and the user is asked to retry.
            // In both cases the pending value in second is cleared.
            27 -> {
                val appViewModel = third as AppViewModel
                val familyCode = (appViewModel.uiState.value as AppUiState).familyCode
                if (StringUtils.isBlank(familyCode)) {
                    appViewModel.showMessage("Still connecting. Try again in a moment.")
                } else {
                    appViewModel.viewModelScope
                        .launch(block = CodeSubmission(first as CodeCallback, appViewModel, familyCode, null))
                }
                (second as MutableState<Any?>).value = null
            }
            // Clears the prompt flag before passing the text in third to onSubmit.
            28 -> {
                (second as MutableState<Boolean>).value = false
                (first as PromptCallbacks).onSubmit.invoke(third as String)
            }
            else -> {
                // Topic ordinal 1 resets the tab index to 0, and ordinals 2 and 7 set the range
                // index to 1. Other ordinals change neither. In every case the string in second is
                // then passed to the callback.
                val ordinal = (first as InsightTopic).ordinal
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 7) {
                        InsightViewModel.rangeIndex.value = 1
                    }
                } else {
                    InsightViewModel.tabIndex.value = 0
                }
                (third as Function1<String, Unit>).invoke(second as String)
            }
        }
    }
}
