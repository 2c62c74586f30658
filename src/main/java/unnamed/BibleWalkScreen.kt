/*
 * Draws the walk-through-the-Bible screen, where distance walked opens chapters, plus helpers that
 * turn the same progress into a reader route and a one-line subtitle. The screen reads UiState and
 * asks the view model to turn its walk fields into a BibleWalkSummary. It then draws the header,
 * progress, reading and start-over sections from that summary alone. Every change goes back
 * through model calls (startBibleWalk, markChapterRead, undoRead, startOver), and the next UiState
 * redraws the screen. Chapters are one running number counted from Genesis 1, which BibleWalkBooks
 * maps to a book and a chapter for display and for the route openChapter builds.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * "Walk through the Bible": every kilometer walked opens the next chapter, from Genesis to
 * Revelation.
 */
@Composable
fun BibleWalkScreen(
    model: AppViewModel,
    u: UiState,
    onBack: () -> Unit,
    onOpenBible: (String) -> Unit = {},
) {
    val context = LocalContext.current
    val startDate = u.bibleWalkStart
    // The summary is rebuilt only when one of these six fields changes, and any other UiState
    // change reuses the cached value. A new field read by buildSummary must be added to these
    // keys, or the screen shows stale progress.
    val gw = remember(
        u.bibleWalkStart,
        u.bibleWalkBank,
        u.bibleWalkBankedTo,
        u.bibleWalkRead,
        u.todaySteps,
        u.stepHistory,
    ) { model.buildSummary(u) }

    // Keyed on the opened-chapter count and start date, so claimPendingBibleEntry runs on first
    // display, again each time walking opens another chapter, and again after the walk is started
    // or restarted.
    LaunchedEffect(gw.unlocked, startDate) {
        model.claimPendingBibleEntry()
    }

    val unit = u.user.distanceUnit
    // Held with remember, so it survives recomposition, but a configuration change closes the
    // dialog.
    var showStartOver by remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.bgDark),
        contentPadding = PaddingValues(bottom = 100.dp),
    ) {
        item {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp),
            ) {
                Text(
                    "← Back",
                    color = AppColors.textMuted, fontSize = 13.sp,
                    modifier = Modifier.clickable { onBack() },
                )
                Spacer(Modifier.height(10.dp))
                GlassCard(modifier = Modifier.fillMaxWidth(), tint = AppColors.accentDark(), highlighted = true) {
                    Text(
                        "📖 WALK THROUGH THE BIBLE",
                        color = AppColors.harmonyAccent, fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Picks one of three headlines. Before starting it shows a unit-specific
                    // pitch. With nothing opened yet it shows the steps left to Genesis 1.
                    // Otherwise it names the highest opened chapter, gw.unlocked.
                    val headline = if (!gw.started)
                        if (unit == DistanceUnit.MILES) "About 1,300 steps, one chapter" else "One kilometer, one chapter"
                    else if (gw.unlocked == 0) "Genesis 1 is ${"%,d".format(gw.stepsToNext)} steps away"
                    else "You've walked into ${BibleWalkBooks.formatReference(gw.unlocked)}"
                    Text(headline, color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Light,
                        modifier = Modifier.semantics { heading() })
                    HarmonyItalicAccent("step by step through Scripture", fontSizeSp = 18, textAlign = TextAlign.Start)
                    Spacer(Modifier.height(8.dp))
                    // 1312.3359580052493.toInt() truncates to 1312, which the grouping format
                    // prints as "1,312"; the miles wording rounds this to about 1,300.
                    Text(
                        "${if (unit == DistanceUnit.MILES) "Every 1,300 steps or so (about 0.6 mile)" else "Every kilometer you walk"} " +
                            "opens the next chapter, from Genesis to Revelation: " +
                            "${"%,d".format(BibleWalkBooks.TOTAL_CHAPTERS)} chapters, " +
                            "${DistanceFormatter.formatKilometers(unit, BibleWalkBooks.TOTAL_CHAPTERS)}. " +
                            // Steps in one kilometer
                            "About ${"%,d".format(1312.3359580052493.toInt())} steps a chapter, wherever you walk.",
                        color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
                    )
                }
            }
        }

        // Before the walk starts, only the start button is shown; once started, the progress,
        // reading and start-over items take its place.
        if (!gw.started) {
            item {
                Button(
                    onClick = { model.startBibleWalk() },
                    modifier = Modifier.padding(20.dp).fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentDark(), contentColor = AppColors.premiumTextDark),
                ) { Text("Start walking through the Bible", fontWeight = FontWeight.SemiBold) }
            }
        } else {
            // ── Your progress ─────────────────────────────────────────────────────────
            item {
                GlassCard(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
                    tint = AppColors.accentDark(),
                ) {
                    // Opened chapters as a fraction of all chapters; with half of TOTAL_CHAPTERS
                    // opened the bar is half full, and 0 gives an empty bar.
                    ProgressBar(
                        progress = gw.unlocked.toFloat() / BibleWalkBooks.TOTAL_CHAPTERS,
                        color = AppColors.accentDark(),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.height(8.dp))
                    val chaptersWalked = "%,d".format(gw.unlocked)
                    val chaptersTotal = "%,d".format(BibleWalkBooks.TOTAL_CHAPTERS)
                    // Count the books whose chapters are all open.
                    var booksAtReducedPace = 0
                    // Subtracts whole books in BOOKS order until the remaining count is smaller
                    // than the next book. For example, with books of 50 and 40 chapters and 60
                    // opened, the first book is subtracted, 10 remain, 10 < 40 stops the loop, and
                    // the count is 1.
                    var walked = gw.unlocked
                    for (book in BibleWalkBooks.BOOKS) {
                        if (walked < book.chapters) break
                        walked -= book.chapters
                        booksAtReducedPace++
                    }
                    // Distance comes from the summary's total meters, formatted in the user's unit
                    // with one decimal place requested.
                    val distanceWalked = DistanceFormatter.formatMeters(unit, gw.totalDistanceM, 1)
                    Text(
                        "$chaptersWalked of $chaptersTotal chapters · $booksAtReducedPace of 66 books · $distanceWalked ${unit.label} walked",
                        color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    )
                    // The next-chapter hint is hidden once gw.isUnlocked is set, the same state
                    // the subtitle reports as having walked through the whole Bible.
                    if (!gw.isUnlocked) {
                        // gw.unlocked + 1 is the chapter the next stretch of walking will open.
                        Text(
                            "${"%,d".format(gw.stepsToNext)} more steps opens ${BibleWalkBooks.formatReference(gw.unlocked + 1)}.",
                            color = AppColors.textMuted, fontSize = 12.sp,
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // LocalDate.parse expects an ISO date. A same-year start leaves out the year,
                    // and Locale.US keeps month abbreviations in English on any device.
                    val formattedStart = try {
                        val date = LocalDate.parse(startDate)
                        val sameYear = date.year == LocalDate.now().year
                        date.format(DateTimeFormatter.ofPattern(if (sameYear) "MMM d" else "MMM d, yyyy", Locale.US))
                    } catch (e: Throwable) {
                        // Any parse failure falls back to the stored text, so a malformed start
                        // date still renders instead of crashing the screen.
                        startDate
                    }
                    Text(
                        "Started $formattedStart. It's always on: every step you take counts, whether you record a walk or not.",
                        color = AppColors.textSubtle, fontSize = 11.sp, lineHeight = 15.sp,
                    )
                    // The general Open the Bible button goes to the reader's plain route and is
                    // shown only while chapters remain to be opened.
                    if (!gw.isUnlocked) {
                        Spacer(Modifier.height(10.dp))
                        Button(
                            onClick = { onOpenBible("bible") },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(14.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentDark(), contentColor = AppColors.premiumTextDark),
                        ) { Text("Open the Bible", fontWeight = FontWeight.SemiBold) }
                    }
                }
            }

            // ── Your reading ──────────────────────────────────────────────────────────
            item {
                GlassCard(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
                ) {
                    Text("Your reading", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.semantics { heading() })
                    Spacer(Modifier.height(4.dp))
                    val unreadCount = gw.unreadCount
                    val read = gw.read
                    // The branches are checked in order. Unread chapters take priority, so the
                    // "walk your first kilometer" text appears only when nothing is unread and
                    // nothing is opened.
                    when {
                        unreadCount > 0 -> {
                            // Chapters are read in running order from Genesis 1, so gw.read is
                            // both the number of chapters read and the number of the last one. For
                            // example, read 3 makes next 4.
                            val next = read + 1 // the chapter after the last one read
                            // If unreadCount is 2, the line names the next chapter and adds "2
                            // chapters ready"; when only one chapter is waiting, the count is left
                            // off.
                            Text(
                                "Next to read: ${BibleWalkBooks.formatReference(next)}" +
                                    if (gw.unreadCount > 1) " · ${gw.unreadCount} chapters ready" else "",
                                color = AppColors.textSecondary, fontSize = 14.sp,
                            )
                            Spacer(Modifier.height(10.dp))
                            // Read the next chapter, or mark it as read.
                            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                                Button(
                                    onClick = { openChapter(next, onOpenBible) },
                                    shape = RoundedCornerShape(14.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentDark(), contentColor = AppColors.premiumTextDark),
                                ) {
                                    Text(
                                        "Read ${BibleWalkBooks.formatReference(next)}",
                                        color = AppColors.premiumTextDark, fontWeight = FontWeight.SemiBold,
                                    )
                                }
                                OutlinedButton(
                                    onClick = { model.markChapterRead() },
                                    shape = RoundedCornerShape(12.dp),
                                ) { Text("I read it") }
                            }
                        }
                        // Reached only when no chapter is waiting and walking has not opened
                        // Genesis 1 yet.
                        gw.unlocked == 0 -> Text(
                            if (unit == DistanceUnit.MILES) "Walk your first 0.6 mile to open Genesis 1."
                            else "Walk your first kilometer to open Genesis 1.",
                            color = AppColors.textSecondary, fontSize = 14.sp,
                        )
                        else -> Text(
                            if (gw.isUnlocked) "You've read every chapter. Well done, good and faithful servant."
                            else "You're all caught up. Keep walking to open ${BibleWalkBooks.formatReference(gw.unlocked + 1)}.",
                            color = AppColors.textSecondary, fontSize = 14.sp,
                        )
                    }
                    // Undo the most recently read chapter.
                    if (gw.read > 0) {
                        // Captured here so the label names the same chapter that undoRead is
                        // expected to take back.
                        val lastRead = gw.read
                        Spacer(Modifier.height(6.dp))
                        Text(
                            "Undo: I didn't read ${BibleWalkBooks.formatReference(lastRead)}",
                            color = AppColors.textSubtle, fontSize = 12.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable { model.undoRead() }
                                .padding(vertical = 4.dp),
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Each chapter opens in the AlvaLio Bible.",
                        color = AppColors.textSubtle, fontSize = 11.sp,
                    )
                }
            }

            // The same button restarts either a finished walk or one in progress; only its label
            // changes with gw.isUnlocked.
            item {
                OutlinedButton(
                    onClick = { showStartOver = true },
                    modifier = Modifier.padding(20.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                ) {
                    Text(
                        if (gw.isUnlocked) "Walk through the Bible again" else "Start over at Genesis 1",
                        color = AppColors.harmonyAccent,
                    )
                }
            }
        }
    }

    if (showStartOver) {
        // Confirm calls startOver before closing. Dismissing by tapping outside or choosing Not
        // now only hides the dialog and leaves progress as it is.
        AlertDialog(
            onDismissRequest = { showStartOver = false },
            confirmButton = { TextButton(onClick = { model.startOver(); showStartOver = false }) { Text("Start over") } },
            dismissButton = { TextButton(onClick = { showStartOver = false }) { Text("Not now") } },
            title = { Text("Start over at Genesis 1?") },
            text = { Text("Your reading goes back to Genesis 1. Your steps and walks stay as they are.") },
        )
    }
}

/** Opens the given chapter (counted from Genesis 1) in the Bible reader. */
fun openChapter(chapter: Int, onOpenBible: (String) -> Unit) {
    // findBook splits the running chapter number into its book and the chapter inside that book.
    val (book, ch) = BibleWalkBooks.findBook(chapter)
    // Uri.encode percent-encodes the book name, so spaces or ampersands cannot break the query;
    // for example "1 Samuel" becomes "1%20Samuel". The chapter number is appended as-is.
    onOpenBible("bible?book=" + Uri.encode(book.name) + "&ch=" + ch)
}

/** One-line summary of the Bible walk progress. */
fun bibleWalkSubtitle(gw: BibleWalkSummary, unit: DistanceUnit): String =
    if (!gw.started) {
        // The branch order matters. The started check comes first, then the finished state, then
        // zero opened. A started walk with 3 chapters opened reads "In" plus the reference for
        // chapter 3, followed by "3 of" the grouped total.
        if (unit == DistanceUnit.MILES) "About 1,300 steps opens each chapter, Genesis to Revelation"
        else "1 km walked = 1 chapter opened, Genesis to Revelation"
    } else if (gw.isUnlocked) {
        "You walked through the whole Bible!"
    } else if (gw.unlocked == 0) {
        "Walking toward Genesis 1"
    } else {
        "In ${BibleWalkBooks.formatReference(gw.unlocked)} · ${"%,d".format(gw.unlocked)} of ${"%,d".format(BibleWalkBooks.TOTAL_CHAPTERS)} chapters"
    }

/** The start-over dialog's Not now button: it closes the dialog. */
@Composable
fun dismissDialogButton(showStartOver: androidx.compose.runtime.MutableState<Boolean>): Any =
    TextButton(onClick = { showStartOver.value = false }) { Text("Not now") }
