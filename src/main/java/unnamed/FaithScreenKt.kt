/*
 * Draws two kinds of card body for a faith screen: a status card for a prayer preset and a daily
 * reading card for a one-year Bible plan. Each card depends on a `done` flag passed in by the
 * caller, which picks its icons, colours and labels. Tapping the reading text hands the day's list
 * to a callback, and tapping the round button asks the `AppViewModel` to mark today read. The
 * public wrappers adapt their arguments to the private rows: a title and subtitle become a `Pair`,
 * and a reading list loses its null entries and is paired with a handler that opens the first
 * `Chapter` as a `bible?book=…&ch=…` route.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.VolunteerActivism
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/**
 * Lays out a badge row above the pair's first string as the title and its second as the
 * description. `done` is the only thing that changes the look.
 */
@Composable
private fun statusRow(pair: Pair<String, String>, done: Boolean, scope: ColumnScope) {
	Row(
		modifier              = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment     = Alignment.CenterVertically,
	) {
		// A done card shows a gold check badge; an open one shows a bronze hand badge.
		HarmonyIconBadge(
			icon      = if (done) Icons.Outlined.CheckCircle else Icons.Outlined.VolunteerActivism,
			tint      = if (done) ThemeKt.goldLight           else ThemeKt.bronzeLight,
			size      = 32.dp,
		)
		if (done) {
			Text("Done", fontSize = 11.sp, color = ThemeKt.greenText, fontWeight = FontWeight.SemiBold)
		}
	}
	Spacer(Modifier.height(10.dp))
	Text(
		text       = pair.first,
		color      = if (done) ThemeKt.greenText else TextMuted,
		fontSize   = 14.sp,
		fontWeight = FontWeight.SemiBold,
	)
	Spacer(Modifier.height(2.dp))
	Text(
		text       = pair.second,
		color      = ThemeKt.textMuted,
		fontSize   = 12.sp,
		lineHeight = 16.sp,
	)
}

/**
 * The whole reading card: a tappable text block with a mark-read button beside it, then a year
 * progress bar and a day count.
 */
@Composable
private fun dailyReadingRow(
    dayIndex: Int,
    onTap: (List<Any>) -> Unit,
    list: List<Any>,
    done: Boolean,
    model: AppViewModel,
    scope: ColumnScope
) {
	Row(
		modifier              = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment     = Alignment.CenterVertically,
	) {
		// The weight gives this column all the width left after the 44dp button, so the button
		// stays at the row's end. A tap passes the full list to `onTap`, which decides what to
		// open.
		Column(
			modifier = Modifier
				.weight(1f)
				.clickable { onTap(list) },
		) {
			// The day label adds a done-today suffix only when `done` is true. Otherwise it is
			// just the day number.
			Text(
				text       = if (done) PluralFormatter.format(dayIndex, "Day ", " · done today") else ComposeNodeUpdater.dayLabel(dayIndex, "Day "),
				color      = ThemeKt.goldText,
				fontSize   = 12.sp,
				fontWeight = FontWeight.SemiBold,
			)
			Text(
				text       = BiblePlans.formatReadingRange(list),
				fontSize   = 16.sp,
				fontWeight = FontWeight.SemiBold,
				color      = ThemeKt.textPrimary,
			)
			// The singular noun is used only for a list of exactly one item. For example, three
			// items give "chapters".
			Text(
				text     = EncoderBuilder.join(list.size, "Whole Bible in a year • ", " ", if (list.size == 1) "chapter" else "chapters", " · tap to read"),
				fontSize = 12.sp,
				color    = ThemeKt.textMuted,
			)
		}
		// The round button is filled with a neutral colour and has a transparent border when done,
		// and takes a resolved colour with a faint accent border when not.
		Box(
			modifier = Modifier
				.size(44.dp)
				.clip(CircleShape)
				.background(if (done) neutralColor() else ColorResolver.resolve())
				.border(
					1.dp,
					if (done) Color.Transparent else ThemeKt.accentMuted().copy(alpha = 0.35f),
					CircleShape,
				)
				.clickable {
					// Only the view model is told. The icon changes once the caller passes `done`
					// as true on a later composition.
					model.markTodayRead()
				},
			contentAlignment = Alignment.Center
		) {
			if (done) {
				Icon(
					imageVector        = Icons.Default.Check,
					contentDescription = "Completed",
					tint               = ThemeKt.premiumTextDark,
					modifier           = Modifier.size(20.dp),
				)
			} else {
				Icon(
					imageVector        = Icons.Outlined.MenuBook,
					contentDescription = "Mark read",
					tint               = ThemeKt.goldDark(),
					modifier           = Modifier.size(20.dp),
				)
			}
		}
	}
	// The bar fills by `dayIndex` out of 365. For example, day 73 gives 73 / 365 = 0.2, a fifth of
	// the bar.
	Spacer(Modifier.height(12.dp))
	// Progress through the one-year reading plan
	ProgressBar(
		progress         = dayIndex / 365f,
		color            = ThemeKt.harmonyAccent,
		modifier         = Modifier.fillMaxWidth(),
	)
	Spacer(Modifier.height(6.dp))
	Text("${dayIndex} of 365 days", fontSize = 11.sp, color = ThemeKt.textMuted)
}

/** A Prayer Log preset's card: its title and line, marked once prayed today. */
@Composable
fun ColumnScope.PrayerPresetContent(title: String, subtitle: String, done: Boolean) =
	statusRow(Pair(title, subtitle), done, this)

/** The one-year plan's reading for the day; tapping the reading opens its first chapter in the Bible. */
@Composable
fun readingPlanContent(day: Int, onTool: (String) -> Unit, reading: List<*>, done: Boolean, model: AppViewModel, scope: ColumnScope) =
	dailyReadingRow(
		day,
		{ chapters -> (chapters.firstOrNull() as? Chapter)?.let { onTool("bible?book=" + android.net.Uri.encode(it.book) + "&ch=" + it.number) } },
		reading.filterNotNull(), done, model, scope,
	)
