package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import unnamed.AppColors as Palette
import kotlinx.coroutines.delay
import java.util.Locale

// Warm amber accent used for the morning-light highlights
private val accentColor = Color(0xFFFCD34D)

/**
 * Derives every value from uiState on each recomposition, except the sensor objects, the lux
 * value, the seconds left and the sleep comparison, which are held with remember.
 */
@Composable
fun MorningLightScreen(
    model: AppViewModel,
    uiState: UiState,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val faithMode = uiState.user.settings.faithMode()
    val today = StreakRewards.todayKey()
    val lightDays = uiState.morningLightDays
    // Today counts as done only when today's key is already in morningLightDays, so this flips
    // after the view model records a check-in and uiState updates.
    val doneToday = lightDays.contains(today)
    // Remembered so the system service lookup runs once per composition. The safe cast leaves
    // manager null if the service is missing or of another type.
    val manager = remember {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    // Null when there is no manager or the device has no light sensor. lightReadingCard then shows
    // the "go by eye" advice.
    val sensor = remember {
        manager?.getDefaultSensor(Sensor.TYPE_LIGHT)
    }
    // -1 marks "no reading yet", because a real lux value is never negative. level stays null
    // until the first sensor event arrives.
    val lux = remember {
        mutableFloatStateOf(-1.0f)
    }
    // Keyed on sensor, so the listener is registered once and removed in onDispose when the screen
    // leaves composition. If sensor is null, nothing is registered, but unregister is still called
    // on the manager.
    DisposableEffect(sensor) {
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // For a light sensor, values[0] is illuminance in lux. Writing it to the state
                // causes a recomposition, which recomputes level.
                lux.floatValue = event.values[0]
            }

            // Accuracy changes don't affect the shown reading
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        if (sensor != null) {
            manager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        onDispose {
            manager?.unregisterListener(listener)
        }
    }
    // Each band's upper bound is exclusive. For example, 999 gives INDOOR, 1000 and 5000 give DIM,
    // 10000 gives BRIGHT, and 30000 or more gives SUN.
    val level = if (lux.floatValue >= 0.0f) {
        if (lux.floatValue < 1000.0f) {
            LightLevel.INDOOR
        } else {
            if (lux.floatValue < 10000.0f) {
                LightLevel.DIM
            } else {
                if (lux.floatValue < 30000.0f) {
                    LightLevel.BRIGHT
                } else {
                    LightLevel.SUN
                }
            }
        }
    } else {
        null
    }
    // Seconds left on the outdoor timer; -1 when no timer is running
    val secondsLeft = remember {
        mutableIntStateOf(-1)
    }
    // The effect is keyed on the Boolean, not the count, so it restarts only when the timer goes
    // from stopped to running, not on every tick.
    val timerRunning = secondsLeft.intValue > 0
    LaunchedEffect(timerRunning) {
        // Counts down one second per pass. For 20 minutes, 1200 becomes 0 after about 1200 s, and
        // onCheckIn fires in that same pass. Setting the value to -1 (Stop) flips timerRunning to
        // false, which cancels the effect without a check-in.
        while (secondsLeft.intValue > 0) {
            delay(1000)
            secondsLeft.intValue = secondsLeft.intValue - 1
            if (secondsLeft.intValue == 0) {
                model.onCheckIn()
            }
        }
    }
    // Streak of consecutive logged days, counted from today or, if today isn't logged yet, from yesterday
    var day: String = if (lightDays.contains(today)) today else DayKeys.shift(-1, today)
    var streak = 0
    // Example: if today and yesterday are logged but the day before is not, streak is 2. If today
    // is not logged but the two days before it are, streak is also 2. With no logged days the loop
    // never runs and streak stays 0.
    while (lightDays.contains(day)) {
        streak++
        day = DayKeys.shift(-1, day)
    }
    val account = Wearables.connectedAccount(uiState)
    // Recomputed only when the account or the light days change. With no connected account,
    // comparison is null and the card falls back to prompts.
    val comparison = remember(account, lightDays) {
        if (account != null) {
            val list = lightDays
            // Shifts each light day forward by one day. compare therefore gets the set of days
            // that follow a light morning, together with today and the account's nights.
            val nextDays = list.map { lightDay: String ->
                DayKeys.shift(1, lightDay)
            }
            val nextDaySet = nextDays.toSet()
            SleepTimerOptions.compare(today, account.nights, nextDaySet)
        } else {
            null
        }
    }
    // The whole screen scrolls, and 60 dp of bottom padding keeps the last card clear of the
    // bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.getBgDark())
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Palette.headerBrush(
                        Brush.verticalGradient(
                            listOf(Color(0xFF3B2A06), Palette.getBgDark())
                        )
                    )
                )
                .padding(
                    start = 20.dp,
                    top = 48.dp,
                    end = 20.dp,
                    bottom = 12.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Text(
                    text = "← Back",
                    color = Palette.getTextMuted(),
                    fontSize = 13.sp,
                    modifier = Modifier.clickable(onClick = onBack)
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = "☀️ MORNING LIGHT",
                    color = accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = if (faithMode) "Greet the morning" else "Get your morning light",
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.semantics { heading() }
                )
                Spacer(modifier = Modifier.size(4.dp))
                // In faith mode, a verse is appended to the same paragraph.
                Text(
                    text = "Daylight soon after you wake sets your body clock, so you feel more awake now and sleep comes easier tonight." + (if (faithMode) " \"This is the day the Lord has made\" (Psalm 118:24)." else ""),
                    color = Color(0xFFFEF3C7),
                    fontSize = 13.sp,
                    lineHeight = 19.sp
                )
            }
        }
        GlassCards.GlassCard(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .fillMaxWidth(),
            color = accentColor.copy(alpha = 0.08f)
        ) {
            // Receives the state holders rather than their values, so the card can start or stop
            // the timer by writing secondsLeft.
            lightReadingCard(sensor, level, doneToday, streak, lux, secondsLeft, model)
        }
        GlassCards.GlassCard(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .fillMaxWidth(),
            color = Palette.NeutralOverlay(0.04f)
        ) {
            sleepResultCard(comparison, account, onNavigate)
        }
    }
}

/**
 * Draws the reading section: device advice when there is no sensor, otherwise the live level and
 * lux. Below that it shows the first match of three cases: done today, timer running, or a start
 * button with a manual check-in.
 */
@Composable
private fun ColumnScope.lightReadingCard(
    sensor: Sensor?,
    level: LightLevel?,
    doneToday: Boolean,
    streak: Int,
    lux: MutableFloatState,
    secondsLeft: MutableIntState,
    model: AppViewModel
) {
    if (sensor == null) {
        Text(
            text = "This phone can't measure light, so go by eye: about 10 minutes in sun, 30 on a cloudy day.",
            color = Palette.getTextSecondary(),
            fontSize = 13.sp
        )
    } else {
        Text(
            text = "Point the top of your phone at the sky (not at the sun).",
            color = Palette.getTextMuted(),
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.size(6.dp))
        // level is null only while lux is still -1, which is before the first sensor event.
        val reading: String = if (level == null) {
            "Reading the light…"
        } else {
            // Formats in the US locale with grouping and no decimals. For example, 12345.6 becomes
            // "12,346".
            val luxText = String.format(Locale.US, "%,.0f", lux.floatValue)
            level.icon + " " + level.label + " · " + luxText + " lux"
        }
        Text(
            text = reading,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.semantics { heading() }
        )
        if (level != null) {
            Text(
                text = level.hint,
                color = Palette.getTextSecondary(),
                fontSize = 13.sp,
                lineHeight = 19.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
    Spacer(modifier = Modifier.size(12.dp))
    // The done state wins over a running timer. After the countdown's check-in updates
    // morningLightDays, this branch shows even though secondsLeft is 0.
    if (doneToday) {
        // The streak text appears only from two days on, because a streak of 1 is just today.
        val doneText = "✓ Morning light done today" + (if (streak > 1) " · " + streak + " mornings in a row" else "")
        Text(
            text = doneText,
            color = accentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    } else if (secondsLeft.intValue > 0) {
        Text(
            text = "Stay out: " + secondsLeft.intValue / 60 + ":" + String.format(Locale.US, "%02d", secondsLeft.intValue % 60),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Walking counts too. Stop anytime",
            color = Palette.getTextMuted(),
            fontSize = 12.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { secondsLeft.intValue = -1 }
                .padding(vertical = 4.dp)
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Falls back to 20 minutes when there is no reading yet or the level's minutes value
            // is not positive.
            val minutes = if (level != null && level.minutes > 0) level.minutes else 20
            val pillText = "Start " + minutes + " minutes outside"
            LightPill(pillText) {
                // A positive value flips timerRunning to true, which launches the countdown effect
                // in MorningLightScreen.
                secondsLeft.intValue = minutes * 60
            }
            Text(
                text = "I already did",
                color = Palette.getTextMuted(),
                fontSize = 13.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { model.onCheckIn() }
                    .padding(10.dp)
            )
        }
    }
}

/**
 * A rounded amber button with dark text. The whole padded area is clickable.
 */
@Composable
private fun LightPill(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(22.dp))
            .background(accentColor)
            .clickable(onClick = onClick)
            .padding(
                horizontal = 18.dp,
                vertical = 10.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = Color(0xFF422006),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Picks one message: a gain of at least 10 minutes, a plain side-by-side comparison, a prompt to
 * log light days when a device is connected, or a prompt to connect a device. The connect link
 * shows only when there is no account.
 */
@Composable
private fun ColumnScope.sleepResultCard(comparison: SleepComparison?, account: BillingAccount?, onNavigate: (String) -> Unit) {
    Text(
        text = "⌚ Does it help you sleep?",
        color = Palette.getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.size(4.dp))
    val message: String = run {
        if (comparison != null) {
            val withLight = comparison.lightMinutes
            val without = comparison.otherMinutes
            // Example: 450 versus 430 minutes gives a difference of 20, so the "about 20 minutes
            // more" sentence is shown. 440 versus 435 falls through to the next branch.
            if (withLight - without >= 10) {
                return@run "After mornings with light you slept " + Durations.format(withLight) + ", about " + (withLight - without) + " minutes more than other nights."
            }
        }
        // Reached with a comparison only when the gain is under 10 minutes or negative. The two
        // durations are then shown side by side without claiming a benefit.
        if (comparison != null) {
            "After mornings with light you slept " + Durations.format(comparison.lightMinutes) + ", compared with " + Durations.format(comparison.otherMinutes) + " on other nights."
        } else if (account != null) {
            "Get morning light on a few days and your ring or watch will show whether you sleep better after them."
        } else {
            "Connect a ring or watch to see whether you sleep better after mornings with light."
        }
    }
    Text(
        text = message,
        color = Palette.getTextSecondary(),
        fontSize = 13.sp,
        lineHeight = 18.sp
    )
    if (account == null) {
        Text(
            text = "Connect a ring or watch ›",
            modifier = Modifier
                .padding(top = 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable { onNavigate("health_connect") }
                .padding(vertical = 4.dp),
            color = Palette.getPurpleText(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
