/*
 * Renders a home-screen app widget that shows one passage for the current time-of-day slot and
 * keeps it current with an alarm that is set again after each refresh. updateWidget reads the
 * placed widget ids and the scripture setting, picks a slot from the local hour, indexes into one
 * of six fixed pools by a local day count, fills RemoteViews, and then calls scheduleTick. When
 * that alarm fires, it broadcasts TICK_ACTION to ScriptureWidgetProvider. setWidgetEnabled changes
 * a stored flag and the provider component together, then either cancels the pending tick or
 * refreshes at once. The tick PendingIntent is built the same way in three places, so cancel and
 * set always act on the same alarm.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.alvalio.app.R
import com.alvalio.app.data.ScriptureWidgetProvider
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Home-screen scripture widget: shows one passage with a time-of-day heading
 * (Morning / Afternoon / Evening). While the scripture feature is on it cycles
 * morning/afternoon/evening scriptures; when the user turns scripture off it
 * silently swaps to short time-of-day wellness reflections instead. A "tick"
 * alarm sent to ScriptureWidgetProvider refreshes it at the next time-of-day
 * boundary, and each pool rotates by day.
 */
object ScriptureWidget {
    /**
     * Request code shared by all three tick PendingIntents. Cancel only matches the scheduled
     * alarm if this code, the provider component and TICK_ACTION are all identical.
     */
    private const val TICK_REQUEST = 3302
    /**
     * Request code for the tap-to-open activity PendingIntent. It is kept distinct from
     * TICK_REQUEST.
     */
    private const val LAUNCH_REQUEST = 3301
    /**
     * Action string that ScriptureWidgetProvider receives when the boundary alarm fires.
     */
    private const val TICK_ACTION = "com.alvalio.app.widget.TICK"

    /**
     * For reflections, ref holds a category label such as "Morning habit" rather than a citation.
     * It is shown the same way in both cases.
     */
    data class Passage(val text: String, val ref: String)

    /**
     * Pool for the MORNING slot while scripture is on. Entries are chosen by floorMod, so their
     * order fixes which passage shows on a given day.
     */
    val morningScriptures = listOf(
        Passage("It is of the LORD's mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.", "Lamentations 3:22–23"),
        Passage("My voice shalt thou hear in the morning, O LORD; in the morning will I direct my prayer unto thee, and will look up.", "Psalm 5:3"),
        Passage("This is the day which the LORD hath made; we will rejoice and be glad in it.", "Psalm 118:24"),
        Passage("Cause me to hear thy lovingkindness in the morning; for in thee do I trust: cause me to know the way wherein I should walk.", "Psalm 143:8"),
        Passage("They that wait upon the LORD shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary.", "Isaiah 40:31"),
        Passage("O satisfy us early with thy mercy; that we may rejoice and be glad all our days.", "Psalm 90:14"),
        Passage("Trust in the LORD with all thine heart; and lean not unto thine own understanding. In all thy ways acknowledge him, and he shall direct thy paths.", "Proverbs 3:5–6"),
        Passage("Be strong and of a good courage; be not afraid, neither be thou dismayed: for the LORD thy God is with thee whithersoever thou goest.", "Joshua 1:9"),
        Passage("I will sing aloud of thy mercy in the morning: for thou hast been my defence and refuge in the day of my trouble.", "Psalm 59:16"),
        Passage("Thou wilt keep him in perfect peace, whose mind is stayed on thee: because he trusteth in thee.", "Isaiah 26:3"),
        Passage("Weeping may endure for a night, but joy cometh in the morning.", "Psalm 30:5"),
        Passage("And in the morning, rising up a great while before day, he went out, and departed into a solitary place, and there prayed.", "Mark 1:35")
    )

    /**
     * Despite its name, this pool is used for the AFTERNOON slot while scripture is on.
     */
    val dayScriptures = listOf(
        Passage("And let us not be weary in well doing: for in due season we shall reap, if we faint not.", "Galatians 6:9"),
        Passage("And whatsoever ye do, do it heartily, as to the Lord, and not unto men.", "Colossians 3:23"),
        Passage("Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God.", "Philippians 4:6"),
        Passage("I will lift up mine eyes unto the hills, from whence cometh my help. My help cometh from the LORD, which made heaven and earth.", "Psalm 121:1–2"),
        Passage("Come unto me, all ye that labour and are heavy laden, and I will give you rest.", "Matthew 11:28"),
        Passage("Fear thou not; for I am with thee: be not dismayed; for I am thy God: I will strengthen thee; yea, I will help thee.", "Isaiah 41:10"),
        Passage("My grace is sufficient for thee: for my strength is made perfect in weakness.", "2 Corinthians 12:9"),
        Passage("God is our refuge and strength, a very present help in trouble.", "Psalm 46:1"),
        Passage("I can do all things through Christ which strengtheneth me.", "Philippians 4:13"),
        Passage("Peace I leave with you, my peace I give unto you. Let not your heart be troubled, neither let it be afraid.", "John 14:27"),
        Passage("Cast thy burden upon the LORD, and he shall sustain thee.", "Psalm 55:22"),
        Passage("He giveth power to the faint; and to them that have no might he increaseth strength.", "Isaiah 40:29")
    )

    /**
     * Pool for the EVENING slot, including the hours before 5 AM, while scripture is on.
     */
    val eveningScriptures = listOf(
        Passage("I will both lay me down in peace, and sleep: for thou, LORD, only makest me dwell in safety.", "Psalm 4:8"),
        Passage("He that dwelleth in the secret place of the most High shall abide under the shadow of the Almighty.", "Psalm 91:1"),
        Passage("Take therefore no thought for the morrow: for the morrow shall take thought for the things of itself.", "Matthew 6:34"),
        Passage("When I remember thee upon my bed, and meditate on thee in the night watches.", "Psalm 63:6"),
        Passage("Casting all your care upon him; for he careth for you.", "1 Peter 5:7"),
        Passage("I have set the LORD always before me: because he is at my right hand, I shall not be moved.", "Psalm 16:8"),
        Passage("In the world ye shall have tribulation: but be of good cheer; I have overcome the world.", "John 16:33"),
        Passage("Be still, and know that I am God.", "Psalm 46:10"),
        Passage("The LORD bless thee, and keep thee: the LORD make his face shine upon thee, and be gracious unto thee: the LORD give thee peace.", "Numbers 6:24–26"),
        Passage("The LORD is my shepherd; I shall not want. He maketh me to lie down in green pastures: he leadeth me beside the still waters.", "Psalm 23:1–2"),
        Passage("Let my prayer be set forth before thee as incense; and the lifting up of my hands as the evening sacrifice.", "Psalm 141:2"),
        Passage("And we know that all things work together for good to them that love God.", "Romans 8:28")
    )

    // Short, non-religious wellness reflections shown when scripture is off.
    val morningReflections = listOf(
        Passage("Start with one small thing done well. Momentum follows.", "Morning intention"),
        Passage("You don't have to feel ready to begin. Beginning is what makes you ready.", "Morning intention"),
        Passage("Drink a glass of water and step into the daylight. Your body clock is listening.", "Morning habit"),
        Passage("Choose the one thing that would make today a good day, and do it first.", "Morning intention"),
        Passage("Breathe in for four, out for six. Start the day calm, not rushed.", "Morning breath"),
        Passage("Yesterday is finished. Today is a clean page.", "Morning reflection"),
        Passage("Move for five minutes before you scroll. You'll feel the difference.", "Morning habit"),
        Passage("Be kind to the first person you meet today, including yourself.", "Morning reflection"),
        Passage("Progress, not perfection.", "Morning intention"),
        Passage("Name one thing you're grateful for before you get up.", "Morning reflection"),
        Passage("Your energy is a resource. Spend it on what matters most.", "Morning intention"),
        Passage("A steady day beats a perfect day.", "Morning reflection")
    )

    /**
     * AFTERNOON counterpart used when scripture is off. Every pool must stay non-empty, because
     * floorMod by a size of zero throws ArithmeticException.
     */
    val afternoonReflections = listOf(
        Passage("Stand up, stretch, and take ten slow breaths. Then carry on.", "Afternoon reset"),
        Passage("Halfway through the day: what's one thing you can still finish?", "Afternoon check-in"),
        Passage("Drink some water. Tired is often thirsty.", "Afternoon habit"),
        Passage("Step outside for five minutes. Daylight lifts an afternoon slump.", "Afternoon reset"),
        Passage("Done is better than perfect. Ship the small thing.", "Afternoon check-in"),
        Passage("Unclench your jaw, drop your shoulders, and breathe.", "Afternoon reset"),
        Passage("If it can't be fixed today, set it down until tomorrow.", "Afternoon reflection"),
        Passage("A short walk is the best afternoon coffee.", "Afternoon habit"),
        Passage("Notice one thing that's going well right now.", "Afternoon reflection"),
        Passage("You've already done more today than you think.", "Afternoon reflection"),
        Passage("Pause before you react. The space between is where calm lives.", "Afternoon reflection"),
        Passage("Keep going. Steady steps add up.", "Afternoon check-in")
    )

    /**
     * EVENING counterpart used when scripture is off, covering 17:00 through 04:59.
     */
    val eveningReflections = listOf(
        Passage("Name three good things from today, however small.", "Evening reflection"),
        Passage("Dim the lights an hour before bed. Your sleep starts now.", "Evening habit"),
        Passage("Whatever didn't get done can wait for morning.", "Evening reflection"),
        Passage("Put the phone down, take a slow breath, and let the day go.", "Evening wind-down"),
        Passage("Forgive yourself for today's mistakes. Tomorrow is new.", "Evening reflection"),
        Passage("Breathe in for four, hold for seven, out for eight.", "Evening breath"),
        Passage("Rest is not a reward. It's part of the work.", "Evening reflection"),
        Passage("Write down tomorrow's first task, then close the notebook.", "Evening habit"),
        Passage("Thank someone who made today better.", "Evening reflection"),
        Passage("Let your shoulders fall and your breathing slow.", "Evening wind-down"),
        Passage("You did enough today.", "Evening reflection"),
        Passage("Sleep is when your body repairs. Give it the hours it needs.", "Evening habit")
    )

    /**
     * A missing value counts as on in observePreferences. It is written only by setWidgetEnabled.
     */
    val widgetEnabledKey = booleanPreferencesKey("scripture_widget_on")

    /**
     * Because of the SupervisorJob, one failed child coroutine does not cancel its siblings. With
     * no dispatcher in the context, launches default to Dispatchers.Default.
     */
    val scope = CoroutineScope(SupervisorJob())

    /**
     * Runs for the life of the process: whenever the scripture setting or the widget switch
     * changes, the placed widgets are refreshed, so a toggle shows without waiting for the tick.
     */
    suspend fun observePreferences(context: Context) {
        // Maps each preferences snapshot to the pair (scriptureEnabled, widget flag).
        // distinctUntilChanged then drops edits to unrelated keys. The first snapshot also
        // triggers the job once.
        DataStores.get(context, "alvalio_prefs").data
            .map { p ->
                SettingsRepository.from(p).scriptureEnabled to (p[widgetEnabledKey] ?: true)
            }
            .distinctUntilChanged()
            .collect { StartupCheckJob(context).invoke() }
    }

    /**
     * Only startHour feeds tick scheduling, while updateWidget chooses the slot with literal hour
     * ranges. Those ranges must stay equal to these start hours. Declaration order matters too,
     * because ordinal offsets the daily rotation.
     */
    enum class TimeSlot(val startHour: Int, val label: String) {
        MORNING(5, "Morning"),
        AFTERNOON(12, "Afternoon"),
        EVENING(17, "Evening")
    }

    /**
     * Counts the widgets placed from ScriptureWidgetProvider. Any Throwable from the manager
     * yields 0.
     */
    fun getWidgetCount(context: Context): Int = try {
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, ScriptureWidgetProvider::class.java)).size
    } catch (e: Throwable) {
        0
    }

    /**
     * Returns true only if the SDK is at least 26, pinning is supported, no widget is placed yet,
     * and NotificationChannels2.requestWidgetPin returns true. An exception from that call counts
     * as false.
     */
    @JvmStatic fun canRequestPinWidget(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        // The SDK check comes first, and && short-circuits, so isRequestPinAppWidgetSupported (an
        // API 26 member) is never reached on older devices.
        return Build.VERSION.SDK_INT >= 26 &&
            manager.isRequestPinAppWidgetSupported &&
            getWidgetCount(context) <= 0 &&
            runCatching {
                NotificationChannels2.requestWidgetPin(manager, ComponentName(context, ScriptureWidgetProvider::class.java))
            }.getOrDefault(false)
    }

    suspend fun setWidgetEnabled(context: Context, enabled: Boolean): Boolean {
        // The flag is persisted before the component state changes, so observePreferences sees the
        // edit even if a later step throws.
        DataStores.get(context, "alvalio_prefs").edit { it[widgetEnabledKey] = enabled }
        // Enables or disables the provider component itself. DONT_KILL_APP keeps the running
        // process alive across the change.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, ScriptureWidgetProvider::class.java),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        if (!enabled) {
            // Cancels the tick alarm so no further boundary broadcasts are delivered to the
            // disabled provider. Failures are ignored.
            runCatching {
                context.getSystemService(AlarmManager::class.java)?.cancel(
                    PendingIntent.getBroadcast(
                        context,
                        TICK_REQUEST,
                        Intent(context, ScriptureWidgetProvider::class.java).setAction(TICK_ACTION),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            return false
        } else {
            // Renders at once, which also schedules the next tick. The return value then reports
            // whether a pin request went out.
            updateWidget(context)
            return canRequestPinWidget(context)
        }
    }

    suspend fun updateWidget(context: Context) {
        // Nothing is drawn when the id lookup fails; it falls back to an empty array, which takes
        // the cancel branch.
        val manager = AppWidgetManager.getInstance(context)
        val ids = runCatching {
            manager.getAppWidgetIds(ComponentName(context, ScriptureWidgetProvider::class.java))
        }.getOrDefault(intArrayOf())
        if (ids.isEmpty()) {
            // With no widgets placed, the pending tick is cancelled and no new one is scheduled.
            // The refresh cycle stays stopped until something calls updateWidget again.
            runCatching {
                context.getSystemService(AlarmManager::class.java)?.cancel(
                    PendingIntent.getBroadcast(
                        context,
                        TICK_REQUEST,
                        Intent(context, ScriptureWidgetProvider::class.java).setAction(TICK_ACTION),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            return
        }
        // Suspends to read one current DataStore snapshot. Toggling scripture therefore takes
        // effect on the next refresh.
        val scriptureOn = SettingsRepository.from(DataStores.get(context, "alvalio_prefs").data.first()).scriptureEnabled
        val now = System.currentTimeMillis()
        val zone = TimeZone.getDefault()
        val cal = Calendar.getInstance(zone).apply { timeInMillis = now }
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        // Counts local days since the epoch; getOffset includes DST. Example: now = 338_400_000
        // (day 3 at 22:00 UTC) with a +3h offset gives 349_200_000 / 86_400_000 = 4, and the local
        // hour is 1.
        val dayIndex = ((now + zone.getOffset(now)) / 86_400_000L).toInt()
        // These ranges mirror TimeSlot.startHour. Hours 0–4 fall to EVENING, so late night
        // continues the evening slot.
        val timeSlot = when (hour) {
            in 5..11 -> TimeSlot.MORNING
            in 12..16 -> TimeSlot.AFTERNOON
            else -> TimeSlot.EVENING
        }
        // Before 5 AM the night still counts as the previous day.
        val dayRotation = if (hour < 5) dayIndex - 1 else dayIndex
        // Each slot has one scripture pool and one reflection pool. scriptureOn alone decides
        // which of the two is used.
        val pool: List<Passage> = when (timeSlot) {
            TimeSlot.MORNING -> if (scriptureOn) morningScriptures else morningReflections
            TimeSlot.AFTERNOON -> if (scriptureOn) dayScriptures else afternoonReflections
            TimeSlot.EVENING -> if (scriptureOn) eveningScriptures else eveningReflections
        }
        // The ordinal*5 offset keeps the three slots on different entries for the same day.
        // floorMod keeps the index non-negative. Worked through the earlier example: EVENING
        // ordinal 2, dayRotation 3, so floorMod(13, 12) = 1, which picks eveningScriptures[1].
        val lines = pool[Math.floorMod(timeSlot.ordinal * 5 + dayRotation, pool.size)]
        val views = RemoteViews(context.packageName, R.layout.widget_scripture)
        // Locale.ROOT keeps uppercasing independent of the device locale.
        views.setTextViewText(R.id.widget_slot, DisplayText.format(timeSlot.label).uppercase(Locale.ROOT))
        views.setTextViewText(
            R.id.widget_kind,
            DisplayText.format(if (scriptureOn) "Scripture" else "Reflection").uppercase(Locale.ROOT)
        )
        // Curly quotes wrap the text only for scripture; reflections are shown bare.
        views.setTextViewText(
            R.id.widget_text,
            if (scriptureOn) "“${DisplayText.format(lines.text)}”" else DisplayText.format(lines.text)
        )
        // ref is set as stored, without going through DisplayText.format.
        views.setTextViewText(R.id.widget_ref, lines.ref)
        // The accessibility description uses the raw, unformatted text and lowercase kind words.
        views.setContentDescription(
            R.id.widget_root,
            "${timeSlot.label} ${(if (scriptureOn) "scripture" else "reflection")}: ${lines.text}. ${lines.ref}. Opens AlvaLio."
        )
        // If the package reports no launch intent, this falls back to an explicit component by
        // class name.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setClassName(context, "com.alvalio.app.MainActivity")
        // The tap opens the app with open_route "faith" whatever the pool shown.
        // FLAG_UPDATE_CURRENT refreshes the extras on the existing PendingIntent for
        // LAUNCH_REQUEST.
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(
                context,
                LAUNCH_REQUEST,
                launch.putExtra("open_route", "faith").addFlags(
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                        android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // An update failure is ignored and the tick is still scheduled, so the next boundary
        // retries.
        runCatching { manager.updateAppWidget(ids, views) }
        // Each refresh sets the next alarm, which is what keeps the widget advancing slot by slot.
        scheduleTick(context)
    }

    private fun scheduleTick(context: Context) {
        // Without an AlarmManager, the refresh still happens but no further tick is set.
        val alarm = context.getSystemService(AlarmManager::class.java) ?: return
        runCatching {
            val now = System.currentTimeMillis()
            val zone = TimeZone.getDefault()
            // Takes the soonest of the three slot starts, as computed by
            // ReminderNotifications.nextTimeInMillis, so the alarm lands on the next boundary
            // whichever slot is current.
            val next = TimeSlot.values().minOf { slot ->
                ReminderNotifications.nextTimeInMillis(now, slot.startHour, 0, zone)
            }
            // RTC does not wake the device, and set is inexact, so delivery may come later than
            // requested. The extra second puts the target past the boundary, so the hour read on
            // refresh already falls in the new slot. Setting an alarm with an equal PendingIntent
            // replaces the earlier one, so only one tick is ever pending.
            alarm.set(
                AlarmManager.RTC,
                next + 1_000L,
                PendingIntent.getBroadcast(
                    context,
                    TICK_REQUEST,
                    Intent(context, ScriptureWidgetProvider::class.java).setAction(TICK_ACTION),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }
}
