package unnamed

import unnamed.CyclePhase3 as CyclePhase
import android.graphics.Color as AndroidColor
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel
import java.util.Locale

/**
 * labelsByKey is a LinkedHashMap, so the "More symptoms" headings appear in insertion order. Like
 * the two lists below, it must be assigned before this screen composes, or reading it throws
 * UninitializedPropertyAccessException.
 */
lateinit var labelsByKey: LinkedHashMap<String, List<String>>

lateinit var pcosSymptoms: List<String>

lateinit var endometriosisSymptoms: List<String>

@Composable
private fun CycleScreenBody(model: AppViewModel, u1: AppState, qf: (Int) -> Unit) {
    val scrollState = rememberScrollState()
    // A blank lastPeriodStart (empty or whitespace only) is the only test here. Any user without
    // one gets the non-woman layout, which hides flow, predictions, fertility cards and the cycle
    // map.
    val isMan = u1.user.lastPeriodStart.isBlank()
    val isWoman = !isMan
    // parseColor throws IllegalArgumentException for a string it cannot parse, so colorHex must be
    // in a form such as #RRGGBB or #AARRGGBB.
    val phaseColor = Color(AndroidColor.parseColor(u1.cyclePhase.colorHex))
    val todaysSymptoms = u1.symptomsToday
    var showLogPeriodDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val pregnancyStatus = pregnancyStatusFlow().collectAsState()
    val pregnant_value = pregnancyFlagFlow().collectAsState()

    if (showLogPeriodDialog) {
        // Both confirm and dismiss close the dialog. Confirm first saves the chosen date.
        LogPeriodDialog(
            { date ->
                model.logPeriodStart(context, date)
                showLogPeriodDialog = false
            },
            { showLogPeriodDialog = false },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgDark)
            .verticalScroll(scrollState)
    ) {
        ScreenPhoto(R.drawable.screen_cycle)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 12.dp)
        ) {
            Column {
                Text(
                    "Cycle",
                    color = TextPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Light
                )
                HarmonyItalicAccent("your rhythm & season", fontSize = 19, textAlign = TextAlign.Start)
            }
        }

        val cycleTabs = listOf("Today", "Plan", "Insights", "Mental Health", "More")
        var cycleTab by rememberSaveable { mutableIntStateOf(0) }
        SubTabs(cycleTabs, cycleTab, { cycleTab = it }, HarmonyAccent)
        // lastTab is saveable as well, so after recreation it already equals the restored cycleTab
        // and the effect below leaves the restored scroll position alone. A plain remember would
        // restart at 0 and jump to the top whenever the saved tab is not Today.
        var lastTab by rememberSaveable { mutableIntStateOf(cycleTab) }
        // Start each newly opened tab at the top.
        LaunchedEffect(cycleTab) {
            // The effect also runs on first composition, when lastTab equals cycleTab, so only a
            // real tab switch scrolls to the top.
            if (lastTab != cycleTab) {
                scrollState.scrollTo(0)
                lastTab = cycleTab
            }
        }
        // Computed before the tab switch so the plan is remembered across tabs, though only the
        // Plan tab reads it.
        val coachPlan = rememberCoachPlan(u1)

        // Indices follow cycleTabs. The else branch handles More (4) and any other value.
        when (cycleTab) {
            // Today
            0 -> {
                Spacer(modifier = Modifier.height(12.dp))
                // Opens the More tab, which ends with the privacy card.
                PrivacyPromiseBar { cycleTab = 4 }
                Spacer(modifier = Modifier.height(10.dp))
                // A non-empty status shows the loss card here. The More tab shows
                // PregnancyLossEntry only when the status is empty, so the two never appear
                // together.
                if (pregnancyStatus.value.isNotEmpty()) {
                    PregnancyLossCard(
                        pregnancyStatus.value,
                        pregnant_value.value,
                        isFaithMode(u1),
                        { openLossSupport(context) },
                        { hidePregnancyLoss(context) },
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }

                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    accentColor = CardAccent,
                    highlighted = true,
                ) {
                    // The State itself is passed, not its value, so the card reads the pregnancy
                    // flag on its own.
                    TodayCycleCard(isWoman, u1, pregnant_value) { showLogPeriodDialog = true }
                }
                Spacer(modifier = Modifier.height(12.dp))
                AboutYouCard(u1, qf)
                Spacer(modifier = Modifier.height(12.dp))
                HeadacheEntryCard(u1, qf)
                Spacer(modifier = Modifier.height(12.dp))
                CycleModeRow(u1, { model.setCycleMode(it) }, { model.setLifeStage(it) })

                if (isPerimenopause(u1)) {
                    PeriStageCard(u1.periodStarts) { model.logPeriodToday() }
                    Spacer(modifier = Modifier.height(12.dp))
                    PerimenopauseFocusCard(u1.user.perimenopause.focusEnabled) { qf(2) }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                if (u1.user.lifeStage == LifeStage.POSTPARTUM) {
                    PostpartumCard { qf(3) }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                HealthProfileCareCard(u1.user.conditions)

                if (u1.user.lifeStage == LifeStage.PREGNANT) {
                    PregnancyCard(u1) { model.setDueDate(it) }
                    Spacer(modifier = Modifier.height(8.dp))
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .clickable { qf(4) }
                    ) {
                        PregnancyToolsLinkContent()
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    NewParentsEntryCard(
                        "After the birth",
                        "Baby blues or postpartum depression? A private check-in, tips for you and your partner, and free 24/7 help",
                    ) { qf(5) }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Flow logging appears only in the menstrual phase and never during a pregnancy
                // stage.
                if (isWoman && u1.cyclePhase == CyclePhase.MENSTRUAL && !isPregnancyStage(u1.user.lifeStage)) {
                    SectionHeader("Flow today")
                    val flowLevels = listOf("Spotting", "Light", "Medium", "Heavy")
                    val todayFlow = u1.todayFlow
                    // indexOf returns -1 for a flow missing from the list, including none logged,
                    // and the slider then starts at 1f ("Light"). For example, "Heavy" gives 3f.
                    val flowIndex = flowLevels.indexOf(todayFlow)
                    // Keyed on todayFlow, so the slider resets whenever the saved flow changes,
                    // not only on first show.
                    val flowLevel = remember(todayFlow) {
                        mutableStateOf(if (flowIndex < 0) 1f else flowIndex.toFloat())
                    }
                    val flowContext = LocalContext.current
                    // Read so that a change to the saved products recomposes this card.
                    PeriodProductStore.updates.collectAsState().value
                    val products = PeriodProductStore.load(flowContext)
                    // Counts repeats of each saved product. For example, ["Pad", "Pad", "Tampon"]
                    // gives {Pad=2, Tampon=1}.
                    val productCounts = products.groupingBy { it }.eachCount()
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                    ) {
                        FlowTodayContent(flowLevel, model, productCounts, flowIndex, flowLevels, u1)
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    PeriodProductsCard(u1.periodProducts, todayFlow)
                }

                if (!isPregnancyStage(u1.user.lifeStage)) {
                    BirthControlCard()
                }

                SectionHeader("How do you feel today?")
                Text(
                    if (todaysSymptoms.isEmpty()) "Tap everything that applies — first log of the day earns +5 pts"
                    else "✓ ${todaysSymptoms.size} logged for today · saved to your history",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = if (todaysSymptoms.isEmpty()) TextMuted else PurpleText,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(8.dp))

                val conditions = u1.user.conditions
                Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                    if (isPerimenopause(u1)) {
                        Text(
                            "🌗 Perimenopause",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        SymptomChipRows(perimenopauseSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                        // Only symptoms from the perimenopause list give tips. Symptoms with no
                        // tip are dropped, and distinct shows a tip once even when several
                        // symptoms map to it.
                        val tips = todaysSymptoms
                            .filter { perimenopauseSymptoms.contains(it) }
                            .mapNotNull { perimenopauseTip(it, u1.user.perimenopause.focusEnabled) }
                        for (tip in tips.distinct()) {
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                "💡 $tip",
                                color = TextSecondary,
                                fontSize = 12.sp,
                                lineHeight = 17.sp
                            )
                        }
                        // The two spacers together leave 18dp before "Everything else".
                        Spacer(modifier = Modifier.height(6.dp))
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            "Everything else",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    SymptomChipRows(commonSymptoms, todaysSymptoms, phaseColor) {
                        model.toggleSymptom(it, todaysSymptoms)
                    }

                    // This is a case-sensitive substring match, so any label containing "Headache"
                    // or "Migraine" counts, while lowercase variants do not.
                    val hasHeadache = todaysSymptoms.any { it.contains("Headache") || it.contains("Migraine") }
                    // The check-in row stays only until a headache log dated today exists.
                    if (hasHeadache && u1.headacheLogs.none { it.date == todayIsoDate() }) {
                        Spacer(modifier = Modifier.height(8.dp))
                        HeadacheCheckInRow(model, u1, false)
                    }

                    // Plain remember: the expanded list collapses again after recreation or after
                    // leaving the Today tab.
                    var showAllSymptoms by remember { mutableStateOf(false) }
                    Text(
                        if (showAllSymptoms) "Fewer symptoms ▴"
                        else "More symptoms (${labelsByKey.values.sumOf { it.size }}) ▾",
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { showAllSymptoms = !showAllSymptoms }
                            .padding(vertical = 4.dp),
                        color = PurpleText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    if (showAllSymptoms) {
                        for ((key, symptoms) in labelsByKey) {
                            Text(
                                key,
                                modifier = Modifier.padding(top = 6.dp, bottom = 4.dp),
                                color = TextMuted,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            SymptomChipRows(symptoms, todaysSymptoms, phaseColor) {
                                model.toggleSymptom(it, todaysSymptoms)
                            }
                        }
                    }

                    if (isPerimenopause(u1)) {
                        Text(
                            "Cycle predictions are less certain while periods are changing. Once you've gone 12 months without a period, switch your life stage in Profile to get the Vitality plan.",
                            modifier = Modifier.clickable { qf(6) },
                            color = TextMuted,
                            fontSize = 11.sp,
                            lineHeight = 15.sp
                        )
                    }

                    if (conditions.contains(CycleCondition.PCOS)) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "🔄 PCOS-related",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        SymptomChipRows(pcosSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }
                    if (conditions.contains(CycleCondition.ENDOMETRIOSIS)) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "🎗\uFE0F Endometriosis-related",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        SymptomChipRows(endometriosisSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }

                    // Extra symptom groups for the user's other health conditions.
                    for ((condition, symptoms) in conditionSymptoms().filterKeys { conditions.contains(it) }) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "${condition.emoji} ${condition.label}",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        SymptomChipRows(symptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }

                    // The personalization hint appears only when no condition is set.
                    if (conditions.isEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "Living with PCOS, endometriosis, PMDD, thyroid or another condition? Personalize your tracker in Profile → Health Profile.",
                            modifier = Modifier.clickable { qf(7) },
                            color = TextMuted,
                            fontSize = 11.sp,
                            lineHeight = 15.sp
                        )
                    }
                }

                // Only symptoms with advice get a line, in the order they were logged. An empty
                // result hides the whole card.
                val adviceSymptoms = todaysSymptoms.filter { symptomAdvice(it) != null }
                if (adviceSymptoms.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .animateContentSize(),
                        accentColor = CardAccent,
                    ) {
                        for (symptom in adviceSymptoms) {
                            Text(symptomAdvice(symptom).orEmpty(), color = TextSecondary, fontSize = 12.sp)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Plan
            1 -> {
                Spacer(modifier = Modifier.height(16.dp))
                val plan = planFor(u1.cyclePhase, currentDay())
                // Not saveable and scoped to this branch, so it returns to 0 each time the Plan
                // tab is opened.
                val openPlanItem = remember { mutableStateOf(0) }
                SectionHeader("Your ${u1.cyclePhase.displayName} plan")
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .animateContentSize(),
                    accentColor = CardAccent,
                ) {
                    PhasePlanContent(plan, phaseColor, u1, qf, openPlanItem)
                }
                Spacer(modifier = Modifier.height(8.dp))
                SectionHeader("This week")
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    ComfortCard(
                        ComfortGuide.tipsFor(ComfortGuide.forState(u1, cycleDayOf(u1)), currentDay()),
                        isFaithMode(u1)
                    )
                    BodyTodayCard(u1) { model.logBodyCheckIn() }
                    if (isFaithMode(u1)) {
                        // Locale.ROOT keeps the lowercased phase name the same on every device
                        // locale.
                        val devotionalTitle = if (usesPhaseWeeks(u1)) {
                            "Today's devotional for your ${u1.cyclePhase.displayName.lowercase(Locale.ROOT)} week"
                        } else {
                            "Today's devotional"
                        }
                        PhaseDevotionalRow(coachPlan, devotionalTitle) { qf(8) }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Insights
            2 -> {
                Spacer(modifier = Modifier.height(16.dp))
                val prediction = u1.prediction
                // Predictions need a non-null prediction and are hidden during a pregnancy stage
                // even for women.
                if (isWoman && prediction != null && !isPregnancyStage(u1.user.lifeStage)) {
                    SectionHeader("Predictions")
                    val tryingToConceive = u1.user.lifeStage == LifeStage.CONCEIVE
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        PredCard(
                            "🌹",
                            "Next period",
                            formatShortDate(prediction.nextPeriod),
                            Color(0xFFF43F5E),
                            Modifier.weight(1f)
                        )
                        PredCard(
                            "✨",
                            "Ovulation",
                            formatShortDate(prediction.ovulation),
                            Color(0xFFF59E0B),
                            Modifier.weight(1f)
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    PredictionRangeCard(u1, prediction.nextPeriod)
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        accentColor = if (tryingToConceive) ConceiveAccent else CardAccent,
                    ) {
                        PredictionDetails(prediction, tryingToConceive)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // The rough-estimate warning is added only for an irregular cycle, and the
                    // birth-control disclaimer is always shown.
                    Text(
                        (if (u1.user.regularity == CycleRegularity.IRREGULAR) "Your cycle varies, so treat dates as rough estimates. " else "") +
                            "Estimates get better each time you log a period. Not a method of birth control.",
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = TextSubtle,
                        fontSize = 10.sp,
                        lineHeight = 14.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Only a full yyyy-MM-dd ovulation date is usable for the fertility cards.
                if (isWoman && prediction != null && prediction.ovulation.length == 10) {
                    FertilityCard(u1, prediction.ovulation) { model.logOvulation() }
                    Spacer(modifier = Modifier.height(12.dp))
                    SignsCard(u1) { model.logSign(it) }
                    Spacer(modifier = Modifier.height(12.dp))
                    NormalCard(u1)
                    PeriodHistoryCard(u1) { model.deletePeriod(it) }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                CycleFactsCard()
                Spacer(modifier = Modifier.height(12.dp))
                if (isWoman) {
                    SectionHeader("Your cycle map")
                    CycleStrip(u1)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                FirstCycleReportCard(model, u1)
                Spacer(modifier = Modifier.height(16.dp))
                SectionHeader("Your patterns 📊")
                val conditions = u1.user.conditions
                val dayLogs = u1.dayLogs
                // Patterns are rebuilt only when dayLogs or conditions change, not on every
                // recomposition.
                val patterns = remember(dayLogs, conditions) {
                    buildSymptomInsights(dayLogs, u1.user.conditions, u1.user.cycleLength)
                }
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    accentColor = CardAccent,
                ) {
                    PatternsContent(u1, patterns, model)
                }
                if (dayLogs.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    SectionHeader("Recent logs")
                    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                        // Shows at most the seven entries with the greatest date values, or fewer
                        // when fewer exist.
                        for (log in dayLogs.sortedByDescending { it.date }.take(7)) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(BgSurface)
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.width(64.dp)) {
                                    Text(
                                        formatShortDate(log.date),
                                        color = TextPrimary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text("Day ${log.cycleDay}", color = TextMuted, fontSize = 10.sp)
                                }
                                Text(
                                    log.symptoms.joinToString("  "),
                                    color = TextSecondary,
                                    fontSize = 12.sp,
                                    lineHeight = 17.sp
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Mental Health
            3 -> {
                val miniApp = "women"
                MindHubTab(model, u1, miniApp, qf)
            }

            // More
            else -> {
                val moreContext = LocalContext.current
                // Saveable, so the revealed tools survive recreation while this branch stays
                // composed.
                val showAllTools = rememberSaveable { mutableStateOf(false) }
                val periodCount = u1.periodStarts.size
                // The check-in count is read once per context and stays fixed while this branch
                // stays composed, so the circles threshold uses that snapshot.
                val checkInCount = remember(moreContext) { savedCheckIns(moreContext).size }
                val hasCycleCondition = u1.user.conditions.any {
                    it == CycleCondition.PCOS || it == CycleCondition.ENDOMETRIOSIS || it == CycleCondition.PMDD
                }
                // Tools appear once they become relevant, or all at once when the user asks.
                val showSeverity = showAllTools.value || hasCycleCondition || periodCount >= 3
                val showPartner = showAllTools.value || periodCount >= 7
                val showCircles = showAllTools.value || checkInCount >= 5
                val showSkinJournal = showAllTools.value || periodCount >= 10
                // Counts the tools still hidden. For example, 4 periods, no cycle condition, 2
                // check-ins and showAllTools false show only severity, so the count is 3. Once
                // showAllTools is true the count is 0 and the "more tools" button below
                // disappears.
                val hiddenTools = listOf(showSeverity, showPartner, showCircles, showSkinJournal).count { !it }

                Spacer(modifier = Modifier.height(16.dp))
                // Optional tools are spread in from one-element or empty arrays, so shown items
                // keep their fixed position in the list.
                ToolSection(
                    "Your cycle",
                    listOf(
                        *(if (showSkinJournal) arrayOf(
                            ToolItem(
                                Icons.Default.Face,
                                Color(0xFFF9A8D4),
                                "Skin Journal",
                                "A private photo a day, matched to your cycle",
                                onClick = { qf(9) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.Psychology,
                            Color(0xFFF472B6),
                            "Headaches",
                            "See if they line up with your period",
                            onClick = { qf(10) }
                        ),
                        *(if (showSeverity) arrayOf(
                            ToolItem(
                                Icons.Default.MonitorHeart,
                                ToolAccent,
                                "Symptom severity",
                                "Rate pain and mood daily, and compare the week before your period",
                                onClick = { qf(11) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.Favorite,
                            ToolAccent,
                            "Mood and tests",
                            "A daily mood scale and a pregnancy-test log",
                            onClick = { qf(12) }
                        ),
                        ToolItem(
                            Icons.Default.Checklist,
                            Color(0xFFF9A8D4),
                            "Medicines & supplements",
                            "Reminders for pills, vitamins and supplements",
                            onClick = { qf(13) }
                        ),
                    )
                )
                Spacer(modifier = Modifier.height(14.dp))
                ToolSection(
                    "Body and health",
                    listOf(
                        ToolItem(
                            Icons.Default.HealthAndSafety,
                            ToolAccent,
                            "Checkups & self-checks",
                            "Screenings and vaccines for your age",
                            "New",
                            onClick = { qf(14) }
                        ),
                        ToolItem(
                            Icons.Default.Favorite,
                            CardAccent,
                            "Blood pressure",
                            "Log, trends, reminders and warning signs",
                            onClick = { qf(15) }
                        ),
                        ToolItem(
                            Icons.Default.MonitorHeart,
                            ToolAccent,
                            "Know your numbers",
                            "Blood pressure, weight and check-ups",
                            onClick = { qf(16) }
                        ),
                        ToolItem(
                            Icons.Default.Restaurant,
                            FoodAccent,
                            "Food & water",
                            "Water, protein and real food",
                            onClick = { qf(17) }
                        ),
                        ToolItem(
                            Icons.Default.Checklist,
                            HabitAccent,
                            "Habits",
                            "Drinks, caffeine, screens and smoking",
                            onClick = { qf(18) }
                        ),
                    )
                )
                Spacer(modifier = Modifier.height(14.dp))
                ToolSection(
                    "Support",
                    listOf(
                        *(if (showPartner) arrayOf(
                            ToolItem(
                                Icons.Default.Favorite,
                                Color(0xFFF472B6),
                                "Partner Coaching",
                                "Daily tips for your partner, no raw data",
                                null,
                                if (isFeatureUnlocked(u1.user, PremiumFeature.PARTNER_COACHING)) null
                                else lockedLabel(PremiumFeature.PARTNER_COACHING),
                                { qf(19) }
                            )
                        ) else emptyArray()),
                        *(if (showCircles) arrayOf(
                            ToolItem(
                                Icons.Default.Groups,
                                ToolAccent,
                                "Cycle Circles",
                                "A small, moderated support group",
                                onClick = { qf(20) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.SelfImprovement,
                            Color(0xFFA78BFA),
                            "Mind tracks",
                            "Carrying everything, comparison, becoming a mom, saying no",
                            onClick = { qf(21) }
                        ),
                    )
                )
                if (hiddenTools > 0) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        "$hiddenTools more tools",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(NeutralOverlay(0.06f))
                            .clickable { showAllTools.value = true }
                            .padding(vertical = 12.dp),
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Pregnancy stages skip this card because the Today tab already shows its own
                // postpartum entry.
                if (!isPregnancyStage(u1.user.lifeStage)) {
                    NewParentsEntryCard(
                        "Had a baby this year?",
                        "Postpartum depression and anxiety: a private check-in, tips, and help for you and your partner",
                    ) { qf(22) }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
                InsightBubble(
                    "Your cycle is a vital sign. Tracking it helps you understand your energy, mood and health — and gives your doctor useful information.",
                    phaseColor
                )
                Spacer(modifier = Modifier.height(16.dp))
                if (!isPregnancyStage(u1.user.lifeStage)) {
                    ShareWithHusbandCard(u1)
                }
                // Mirrors the Today tab's check: a loss can be recorded only while no status is
                // stored.
                if (pregnancyStatus.value.isEmpty()) {
                    PregnancyLossEntry { model.recordPregnancyLoss(context, it) }
                    Spacer(modifier = Modifier.height(12.dp))
                }
                CyclePrivacyCard(model, u1, qf)
            }
        }

        Spacer(modifier = Modifier.height(100.dp))
    }
}
