package unnamed

import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * Each route that MainActivity.safeRoute lets through opens its own screen from the started app, as the start command
 * opens one: the open_route extra after onboarding. One app runs them all, because the app's singletons
 * (its DataStores) stay bound to the first Application of the process. season/{id} takes a walk the walk catalog
 * holds with its days (an unknown id goes back to the screen before).
 */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    private val routes = ("bring_data,calm_check,challenges,cycle_circles,cycle_log,duels,faith_leagues,family_relay,form_coach," +
        "health_connect,how_it_works,leagues,legal/privacy,mens_health,partner_coaching,pray_about,preg_tools,profile,rewards," +
        "symptom_severity,testimony_wall,walk,breath_prayer,spatial_sanctuary,adaptive_coach,fasting,about_you,strength_log," +
        "mind_tracks,true_stories,app_update,plans,faith,audio,coach,trends,health_helper,programs,vitality,blood_pressure,cycle,habit_circles," +
        "devotional,journal,chat,prayer_list,prayer_garden,headaches,backup,temperature,rhythms,sermon_topics,bible_sermons," +
        "men_care,women_care,men_mood,her_cycle,bible_quiz,year_review,my_reminders,food_water,verses,journeys,prayer_walk," +
        "mindful_walk,walk_session,breath_pace,bible_walk,bible_highlights,kids,skin_journal,new_parents,baby,body,freedom," +
        "freedom_urge,freedom_partner,freedom_block,safety,music,sleep,weekly_report,morning_light,wake_alarm,bible,ancient," +
        "pricing,reading_together,reading_together/abcdef12,church,church/abcdef12,sermon_notes,sanctuary/test_1," +
        "walk_live,walk_summary/test_1,walk_stats,coach_routine/test_1,live_room,season/lent_2027").split(',')

    @Test
    fun everyRouteOpensItsScreen() {
        val context = RuntimeEnvironment.getApplication()
        initWorkManager(context)
        ShadowChoreographer.setPaused(true) // as the start command: frames come as idle() moves the clock
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        idle()
        var shown = texts(controller.get().window.decorView)
        val failures = routes.mapNotNull { route ->
            runCatching {
                controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route))
                idle()
                // a screen that draws after a read on another thread gets up to 5 s of real time
                var now = texts(controller.get().window.decorView)
                repeat(50) { if (now.isEmpty() || now == shown) { Thread.sleep(100); idle(); now = texts(controller.get().window.decorView) } }
                now
            }.fold({ (if (it.isEmpty() || it == shown) "$route: still shows ${it.take(5)}" else null).also { _ -> shown = it } }, { "$route: $it" })
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // With faith content off, the faith route is the menu's Mind entry.
        CoroutineScope(Dispatchers.IO).launch { controller.get().vm.dataStore.edit { it[PrefKeys.CONTENT_MODE] = JourneyMode.WELLNESS.name } }
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", "faith"))
        var mind = false
        repeat(50) { if (!mind) { idle(); mind = "Daily Reflection" in texts(controller.get().window.decorView); Thread.sleep(100) } }
        assertTrue(mind)
    }
}
