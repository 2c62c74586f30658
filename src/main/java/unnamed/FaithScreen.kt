/*
 * Builds the Faith screen as one vertically scrolling column: a header photo, a title block with a
 * stats pill, then a row of six sub-tabs whose content is picked by a saved tab index. All data is
 * read from the AppState passed in. The only writes, such as marking a prayer done, go to
 * AppViewModel. Navigation leaves through callbacks, and most entries call onTool with a string
 * key. PlanAccess.isAccessibleNow checks against AiQuota entries decide whether an item is shown,
 * locked with a label, or hidden. A share-dialog state lives above the column, so cards in the
 * Today tab can open it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Church
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material.icons.outlined.VolunteerActivism as OutlinedVolunteerActivism
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel

/**
 * A fixed set of tool key strings. Membership is exact string equality, so each key counts only in
 * the exact form written here.
 */
val validToolKeys = setOf(
    "bible", "bible_highlights", "bible_quiz", "bible_walk", "breath_pace",
    "breath_prayer", "calm_check", "church", "duels", "faith_leagues",
    "family_relay", "fasting", "freedom", "kids", "mind_tracks", "music",
    "music_hymns", "pray_about", "prayer_garden", "prayer_list", "prayer_walk",
    "reading_together", "sermon_notes", "sleep", "spatial_sanctuary",
    "testimony_wall", "tradition_practice", "true_stories", "verses",
    "wake_alarm", "journal", "audio", "devotional", "faith_chat", "checkin",
)


/**
 * Stateless apart from the remembered scroll, share-dialog and tab state below. Every callback
 * defaults to a no-op, so a caller may pass only the routes it handles. A tap that reaches an
 * unhandled callback does nothing.
 */
@Composable
fun FaithScreen(
    model: AppViewModel,
    state: AppState,
    onFaithChat: () -> Unit = {},
    onDevotionalPlans: () -> Unit = {},
    onAudio: () -> Unit = {},
    onJournal: () -> Unit = {},
    onTool: (String) -> Unit = {},
) {
    // One scroll state serves every tab. Switching tabs therefore keeps the old offset unless it
    // is reset, which the LaunchedEffect keyed on the tab does.
    val faithScroll = rememberScrollState()
    // Verse-to-image share dialog, opened from the step card and the scripture card.
    var shareContent by remember { mutableStateOf<ShareContent?>(null) }
    // Composed ahead of the column and only while shareContent is non-null. Dismissing sets it
    // back to null, which removes the dialog on the next recomposition.
    shareContent?.let {
        VerseImageDialog(content = it, onDismiss = { shareContent = null })
    }
    // Read once per recomposition and used by the Today tab's prayer cards and reading plan below.
    val prayerDone = state.prayerDone
    val checkedToday = state.isBibleReadToday
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(faithScroll)) {
        // The header image depends only on isFaithMode(state): the faith picture when true, the
        // calm picture otherwise.
        ScreenPhoto(if (isFaithMode(state)) R.drawable.screen_faith else R.drawable.screen_calm)
        Box(Modifier.fillMaxWidth().padding(start = 20.dp, top = 44.dp, end = 20.dp, bottom = 14.dp)) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HarmonyIconBadge(Icons.Outlined.OutlinedVolunteerActivism, bronzeLightColor(), size = 30.dp)
                    Spacer(Modifier.width(8.dp))
                    Text("Faith", color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.6.sp)
                }
                Spacer(Modifier.height(10.dp))
                Text("Daily Devotion", color = textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Normal)
                HarmonyItalicAccent("Grow closer to God, one day at a time", fontSize = 17, textAlign = TextAlign.Start)
                Spacer(Modifier.height(12.dp))
                // The middle figure is bibleReadingDay minus one, floored at zero. For example, a
                // reading day of 1 shows 0 and a reading day of 12 shows 11.
                FaithStatsPill(state.prayerStreakDays, (state.bibleReadingDay - 1).coerceAtLeast(0), state.user.faithPoints)
            }
        }
        Spacer(Modifier.height(4.dp))

        // --- Sub-tab pills -------------------------------------------------------
        var faithTab by rememberSaveable { mutableIntStateOf(0) }
        // Label order must match the when branches. The label at position n selects branch n, with
        // the sixth label landing in else.
        val faithTabs = listOf("Today", "Pray", "Bible", "Listen", "Mind", "Together")
        SubTabs(faithTabs, faithTab, { faithTab = it })
        // Each tab starts scrolled to the top.
        LaunchedEffect(faithTab) { faithScroll.scrollTo(0) }
        Spacer(Modifier.height(16.dp))
        // Counts answered prayer requests, not days. The Prayer List subtitle uses it as the
        // answered figure. For example, 7 requests with 2 answered read "5 praying · 2 answered".
        val daysActive = state.prayerRequests.count { it.answered }
        // True when the user's plan cannot reach the Prayer Walk Map quota now. It only sets that
        // item's lock label.
        val premiumLocked = !PlanAccess.isAccessibleNow(state.user, AiQuota.PRAYER_WALK_MAP)
        when (faithTab) {
        0 -> {        // Today
            FaithYourTools(state, onTool)
            // The step card passes up a value that streakShareContent turns into the content for
            // the shared share dialog.
            TodayStepCard(model, state, onAudio) { shareContent = streakShareContent(it) }
            Spacer(Modifier.height(12.dp))
            FriendStreakCard(model, state)
            Spacer(Modifier.height(12.dp))
            // The quiz card and its spacer appear only when the user's bibleQuizEnabled preference
            // is on.
            if (state.user.preferences.bibleQuizEnabled) {
                BibleQuizCard(state) { onTool("bible_quiz") }
                Spacer(Modifier.height(16.dp))
            }
            SectionHeader("Today's Scripture")
            // ScripturePanel hands over ready-made ShareContent, so it is stored directly, unlike
            // the step card's value.
            GlassCard(Modifier.padding(horizontal = 20.dp)) { ScripturePanel(state, onFaithChat) { shareContent = it } }
            Spacer(Modifier.height(16.dp))
            // The third argument is false here and true in the Listen tab. Access to the full
            // sanctuary quota is checked the same way in both places.
            WeeklySermonCard(onTool, PlanAccess.isAccessibleNow(state.user, AiQuota.SANCTUARY_FULL), false)
            Spacer(Modifier.height(16.dp))

            SectionHeader("Prayer Log")
            val prayerPresets = listOf(
                "Morning Prayer" to "Start the day with God",
                "Gratitude" to "Thank God for 3 things",
                "Intercession" to "Pray for others",
                "Evening Prayer" to "Close the day with reflection",
            )
            // Two cards per row; fillMaxHeight with the row's intrinsic min height gives both the same height.
            Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // withIndex runs before chunked, so i is the position in prayerPresets (0 to 3).
                // This keeps prayerDone[i] and markPrayerDone(i) pointing at the same preset. Four
                // presets make two rows of two cards.
                prayerPresets.withIndex().chunked(2).forEach { rowCards ->
                    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                        rowCards.forEach { (i, pair) ->
                            val (t, sub) = pair
                            // prayerDone must hold at least as many entries as there are presets,
                            // or this lookup fails for the last cards.
                            val done = prayerDone[i]
                            val status = if (done) "Prayed" else "Mark as prayed"
                            // Tapping always calls markPrayerDone with the card's index. The click
                            // label switches between the two status phrases, so accessibility
                            // services announce what the tap means.
                            GlassCard(Modifier.weight(1f).fillMaxHeight().clickable(onClickLabel = status) { model.markPrayerDone(i) }) {
                                PrayerPresetContent(t, sub, done)
                            }
                        }
                    }
                }
            }

            // --- Bible Reading Plan -------------------------------
            Spacer(Modifier.height(16.dp))
            SectionHeader("Bible Reading Plan")
            // Reading is always taken from the plan found under the "bible_365" id. Only its
            // dayCount and daily readings are used here.
            val bf365 = BiblePlans.findPlan("bible_365")
            // Once today's reading is checked off, the plan stays on today's day; past the last day it wraps around.
            val currentDay = (if (checkedToday) state.bibleReadingDay - 1 else state.bibleReadingDay).coerceAtLeast(1)
            // Wraps the day into 1..dayCount. With 365 days: day 365 stays 365, day 366 gives (365
            // % 365) + 1 = 1, and day 400 gives 35. Example: checkedToday true with
            // bibleReadingDay 10 gives currentDay 9. A reading day of 0 or 1 is floored to day 1.
            val capped = ((currentDay - 1) % bf365.dayCount) + 1
            val todayReading = BiblePlans.dailyReading(bf365, capped)
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                // readingPlanContent gets the card's content receiver passed explicitly as the
                // last argument, so it can lay out inside the GlassCard.
                readingPlanContent(capped, onTool, todayReading, checkedToday, model, this)
            }
            Spacer(Modifier.height(16.dp))

            SectionHeader("Prayer Streak")
            GlassCard(Modifier.padding(horizontal = 20.dp)) { SpiritualStreakCard(model, state) }
            // --- Daily insight ------------------------------------------------------
            Spacer(Modifier.height(16.dp))
            // A fixed verse, tinted with the bronze accent, closes the Today tab.
            InsightBubble(
                "\"The Lord is near to all who call on him, to all who call on him in truth.\" — Psalm 145:18",
                bronzeLightColor()
            )
        }
        1 -> {        // Pray
            // --- Prayer Garden ------------------------------------------------------
            Spacer(Modifier.height(4.dp))
            // Opens the prayer garden tool by its key. The card reads only state.
            PrayerGardenCard(state) { onTool("prayer_garden") }
            Spacer(Modifier.height(12.dp))

            SpiritStressCard(model, state)
            Spacer(Modifier.height(16.dp))
            // Built step by step so the tradition entry can be left out. The list holds five items
            // when the user has a denomination other than NON_DENOMINATIONAL, otherwise four. The
            // entries keep the order they are added.
            val wayItems = mutableListOf<ToolItem>()
            if (state.user.denomination != Denomination.NON_DENOMINATIONAL) {
                // The title and badge come from the user's denomination, through its displayName
                // and badge.
                wayItems += ToolItem(Icons.Filled.Church, goldDark(), "${state.user.denomination.displayName} practice",
                    "Today's prayers from your tradition", state.user.denomination.badge) { onTool("tradition_practice") }
            }
            wayItems += ToolItem(Icons.Filled.VolunteerActivism, bronzeLightColor(), "Pray about…",
                "Sickness, a job, grief: words and verses to pray, for you or someone", "New") { onTool("pray_about") }
            wayItems += ToolItem(Icons.Filled.Checklist, goldDark(), "Prayer List",
                "${state.prayerRequests.size - daysActive} praying · $daysActive answered") { onTool("prayer_list") }
            wayItems += ToolItem(Icons.Filled.DirectionsWalk, skyBlueColor(), "Prayer Walk",
                "Pray as you walk · ${state.prayerWalksDone} done", "+40 pts") { onTool("prayer_walk") }
            wayItems += ToolItem(Icons.Filled.Map, bronzeLightColor(), "Prayer Walk Map",
                "A prayer for each place you pass", null,
                lockReason = if (!premiumLocked) null else
                    PlanAccess.getDefaultLockLabel(AiQuota.PRAYER_WALK_MAP)) { onTool("prayer_walk_map") }
            // maxVisible of 8 is above both possible list sizes (four or five).
            ToolSection(
                "Ways to pray", wayItems, maxVisible = 8,
            )
            Spacer(Modifier.height(10.dp))
            ToolSection("Practices", listOf(
                ToolItem(Icons.Filled.Restaurant, calmAccentColor(), "Fasting",
                    "Set a fast and pray through it") { onTool("fasting") },
                ToolItem(Icons.Filled.Alarm, goldDark(), "Wake-up alarm",
                    "Wake to scripture and prayer") { onTool("wake_alarm") },
            ))
        }

        2 -> {        // Bible
            // --- Bible ---------------------------------------------------------------
            ToolSection("Read", listOf(
                ToolItem(Icons.Filled.MenuBook, goldDark(), "Read the Bible",
                    "37 translations in 30 languages · works offline", "New") { onTool("bible") },
                ToolItem(Icons.Filled.MenuBook, bronzeLightColor(), "Devotional Plans",
                    buildString {
                        // The subtitle has three forms. Without firebaseDisplayName it shows the
                        // plan lengths. If the devotional is done today it shows the previous day,
                        // floored at 1: devotionalDay 5 gives "Day 4 · done today" and
                        // devotionalDay 1 gives "Day 1 · done today". Otherwise it shows
                        // devotionalDay itself, such as "Day 5 · continue".
                        if (state.firebaseDisplayName != null) {
                            if (state.devotionalDoneToday) {
                                append("Day "); append((state.devotionalDay - 1).coerceAtLeast(1)); append(" · done today")
                            } else {
                                append("Day "); append(state.devotionalDay); append(" · continue")
                            }
                        } else append("21 and 30-day plans")
                    },
                    if (state.devotionalDoneToday) "✓" else null,
                    lockReason = if (state.firebaseDisplayName != null) null else
                        if (!PlanAccess.isAccessibleNow(state.user, AiQuota.DEVOTIONAL_PLANS))
                            PlanAccess.getDefaultLockLabel(AiQuota.DEVOTIONAL_PLANS)
                        else null,
                    action = onDevotionalPlans),
                ToolItem(Icons.Filled.MenuBook, skyBlueColor(), "Walk through the Bible",
                    model.bibleWalkProgress(state).subtitleFor(state.user.bibleTranslation), "Free") { onTool("bible_walk") },
                ToolItem(Icons.Filled.Psychology, goldDark(), "Verse Memory",
                    "${state.masteredVerses.size} of ${VerseDay.verses.size} mastered", "+30 pts") { onTool("verses") },
                ToolItem(Icons.Filled.EditNote, skyBlueColor(), "Highlights and notes",
                    "Every verse you marked, in one place") { onTool("bible_highlights") },
                ToolItem(Icons.Filled.School, goldDark(), "Bible studies",
                    "61 studies read by Grace, with questions and a prayer", "New") { onTool("bible_stories?topic=bible_study_intro") },
                ToolItem(Icons.Filled.AutoStories, goldDark(), "Bible stories for hard days",
                    "Grace reads Scripture stories about anxiety, grief, burnout and more") { onTool("bible_stories") },
                ToolItem(Icons.Filled.AutoStories, bronzeLightColor(), "Other ancient writings",
                    "1 Enoch and the Apocrypha, kept apart from the Bible", "New") { onTool("other_writings") },
            ))
            Spacer(Modifier.height(12.dp))
            ProgramsEntryCard(state, onTool)
            Spacer(Modifier.height(16.dp))
            // Null when Faith Chat is turned off in state, and listOfNotNull then drops it from
            // the Reflect section. With unlimited access the item has no badge. Otherwise it shows
            // the remaining free questions and a FREE badge.
            val faithChatItem = if (state.faithChatEnabled) {
                val unlimited = PlanAccess.isAccessibleNow(state.user, AiQuota.AI_UNLIMITED)
                ToolItem(Icons.Filled.Forum, goldDark(), "Faith Chat",
                    if (unlimited) "Ask anything about faith" else "${state.freeQuestionsLeft} free questions left",
                    if (unlimited) null else "FREE", action = onFaithChat)
            } else null
            ToolSection("Reflect", listOfNotNull(
                ToolItem(Icons.Filled.Book, skyBlueColor(), "Faith Journal",
                    "${state.journalEntries.size} entries", "+10 pts", action = onJournal),
                ToolItem(Icons.Filled.EditNote, bronzeLightColor(), "Sermon notes",
                    "Private notes, kept on this phone", null) { onTool("sermon_notes") },
                faithChatItem,
            ))
            Spacer(Modifier.height(16.dp))
        }

        3 -> {        // Listen
            // Same sermon card as on Today, but with true as the last argument. The access check
            // is the same.
            WeeklySermonCard(onTool, PlanAccess.isAccessibleNow(state.user, AiQuota.SANCTUARY_FULL), true)
            Spacer(Modifier.height(16.dp))
            ToolSection("Audio", listOf(
                ToolItem(Icons.Filled.Headphones, calmAccentColor(), "Audio Sanctuary",
                    "Guided prayer and soundscapes", "+15 pts", action = onAudio),
                ToolItem(Icons.Filled.Bedtime, calmAccentColor(), "Bible Sleep Stories",
                    "Stories and night prayers for sleep") { onTool("sleep_stories") },
                ToolItem(Icons.Filled.MusicNote, goldDark(), "Hymns", "Classic hymns like Amazing Grace, instrumental") { onTool("music_hymns") },
                ToolItem(Icons.Filled.MusicNote, goldDark(), "Gospel songs", "Songs on Bible passages, and your own music") { onTool("music_gospel") },
            ))
            Spacer(Modifier.height(16.dp))
        }

        4 -> {        // Mind
            // The crisis box sits first in the Mind tab, above every check-in and support entry.
            CrisisBox()
            ToolSection("Check in", listOf(
                ToolItem(Icons.Filled.Psychology, calmAccentColor(), "Mood check-in",
                    "A private 1-minute check, kept on this phone") { onTool("mood") },
                ToolItem(Icons.Filled.Favorite, heartAccentColor(), "Calm Check", "See your heart settle as you pray") { onTool("calm_check") },
                ToolItem(Icons.Filled.Air, calmAccentColor(), "Breathing Pace", "Count your breaths, then slow them") { onTool("breath_pace") },
            ))
            Spacer(Modifier.height(10.dp))
            ToolSection("Support", listOf(
                ToolItem(Icons.Filled.SelfImprovement, goldDark(), "Mind tracks",
                    "Short daily tracks for what you're carrying") { onTool("mind_tracks") },
                ToolItem(Icons.Filled.Shield, skyBlueColor(), "Freedom", "Private help to break free") { onTool("freedom") },
                ToolItem(Icons.Filled.AutoStories, goldDark(), "True stories",
                    "Real stories of coming through — and how it worked out") { onTool("true_stories") },
                ToolItem(Icons.Filled.Headphones, calmAccentColor(), "Anxious moments", "Guided audio to settle your heart",
                    null, action = onAudio),
            ))
            Spacer(Modifier.height(10.dp))
            ToolSection("Calm", listOf(
                ToolItem(Icons.Filled.TouchApp, calmAccentColor(), "Breath prayer",
                    "Your phone breathes with you, eyes closed", "New") { onTool("breath_prayer") },
                ToolItem(Icons.Filled.Headphones, bronzeLightColor(), "Spatial Sanctuary",
                    "Rain, creek and chapel bell all around you", "New") { onTool("spatial_sanctuary") },
            ))
            Spacer(Modifier.height(16.dp))
        }

        else -> {        // Together
            // Unlike Family Faith Relay, which shows a lock label, My church is left out entirely
            // when the CHURCH quota is not reachable. listOfNotNull removes the null.
            val churchItem = if (PlanAccess.isAccessibleNow(state.user, AiQuota.CHURCH)) {
                ToolItem(Icons.Filled.Church, goldDark(), "My church",
                    "Follow the sermon: passages and outline") { onTool("church") }
            } else null
            ToolSection("Community", listOfNotNull(
                churchItem,
                ToolItem(Icons.Filled.Favorite, heartAccentColor(), "Prayer Wall",
                    "Testimonies, requests and today's question") { onTool("testimony_wall") },
                ToolItem(Icons.Filled.Groups, bronzeLightColor(), "Faith Leagues",
                    "Weekly board with your group") { onTool("faith_leagues") },
                ToolItem(Icons.Filled.FlashOn, goldDark(), "Scripture Duels",
                    "Head-to-head verse recall") { onTool("duels") },
            ))
            Spacer(Modifier.height(10.dp))
            ToolSection("Family and friends", listOf(
                ToolItem(Icons.Filled.Groups, calmAccentColor(), "Read together",
                    "A Bible plan with friends: see who has read today", "Free") { onTool("reading_together") },
                ToolItem(Icons.Filled.LocalFireDepartment, heartAccentColor(), "Family Faith Relay",
                    "Pass the baton daily", null,
                    lockReason = if (!PlanAccess.isAccessibleNow(state.user, AiQuota.FAMILY_RELAY))
                        PlanAccess.getDefaultLockLabel(AiQuota.FAMILY_RELAY) else null) { onTool("family_relay") },
                ToolItem(Icons.Filled.Groups, skyBlueColor(), "Kids Profiles",
                    "A safe space for each child", "New") { onTool("kids") },
            ))
        }
    }
        // Sits after the when, so every tab ends with the same 100dp of empty space inside the
        // scrolling column.
        Spacer(Modifier.height(100.dp))
    }
}
