package unnamed

import android.content.Intent
import android.telephony.TelephonyManager
import com.alvalio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Rules of a low body day's step goal, About you's day plan and the depression topic's crisis line. */
@RunWith(RobolectricTestRunner::class)
class DayPlanCrisisRulesTest {
    /** A low body day (energy "Low") eases the step goal by the ratio DateUtil's worked example uses (8000 × 0.9 = 7200). */
    @Test
    fun aLowBodyDayEasesTheStepGoal() {
        val day = StreakRewards.todayKey()
        val state = initialAppState().copy(user = UserProfile(stepGoal = 8000), bodyConditions = setOf(Condition.CHRONIC_PAIN),
            bodyDays = listOf(DailyCheck(day, 2, 0, 0, 0, false, emptySet(), 0, 0, null, "")))
        assertEquals(7200, SleepInsights.computeLimitedAmount(state, day))
    }

    /**
     * On screens: About you's "Your day so far" shows DateUtil.buildDayPlan's label and score (nothing done yet is 10,
     * "Rest & Reset"); the depression topic's crisis card dials the country's number (FormatUtils.emergencyNumber: 119 in Japan).
     */
    @Test
    fun aboutYouShowsTheDayPlanAndTheCrisisCardDialsTheCountrysNumber() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(TelephonyManager::class.java)).apply { setNetworkCountryIso("jp"); setSimCountryIso("jp") }
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        press(controller.get().window.decorView, "Get Started")
        idle()
        val shows = { route: String ->
            controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route))
            idle()
            texts(controller.get().window.decorView)
        }
        val aboutYou = shows("about_you")
        assertTrue(aboutYou.toString(), "Rest & Reset" in aboutYou && "10" in aboutYou)
        shows("pray_about")
        press(controller.get().window.decorView, "Heaviness and depression")
        idle()
        val crisis = texts(controller.get().window.decorView)
        assertTrue(crisis.toString(), "Call 119" in crisis)
    }
}
