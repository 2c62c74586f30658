/*
 * Lays out the new parents' screen and the cards it is built from. Two saved values drive it. role
 * picks the tips, the saved check shown and whether the dad signs appear, and checking swaps the
 * result block for the question form. A finished check goes up through onSaveCheck as a
 * SettingsRequest. The screen keeps none itself and reads saved checks back from
 * u.postpartumChecks. The help-line chips hand dial, SMS and web intents to startActivitySafely.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The new parents' screen (the cycle screen's postpartum card and the Mind hub's postpartum
 * check-in open it): who is using it, the one-tap daily mood, the PHQ-9 and GAD-2 self-check with
 * the last saved one, the urgent signs and help lines, the tips for the chosen role, the dad signs
 * for a partner, the next check-up, and the new parents' tools.
 */
@Composable
fun PostpartumScreen(
    u: AppState,
    pf: () -> Unit,
    onSaveCheck: (SettingsRequest) -> Unit,
    onClearChecks: () -> Unit,
    onHabits: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    // rememberSaveable keeps the chosen role when the screen is recreated, and it starts as MOM.
    var role by rememberSaveable { mutableStateOf(ParentRole.MOM) }
    // While this is true, the question form stands in place of the result block; saving or
    // cancelling sets it back to false.
    var checking by rememberSaveable { mutableStateOf(false) }
    DetailScreen("🤱 NEW PARENTS", "New parents", "Postpartum check-in, tips and help", screenBackground, pf) {
        Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ParentRole.values().forEach {
                // The chip label comes from the enum name, so PARTNER shows as "Partner".
                ParentChip(it.name.lowercase().replaceFirstChar { c -> c.uppercase() }, role == it, screenBackground, true) { role = it }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The mood card's callback opens the full check, just as the result block's button does.
        DailyMoodCard(role) { checking = true }
        Spacer(Modifier.height(12.dp))
        // onSaveCheck runs before the form closes. The form keeps its answers in remember, so once
        // it leaves composition they are dropped and the next check starts blank.
        if (checking) showSelfCheckDialog(role, { onSaveCheck(it); checking = false }, { checking = false })
        else showResultBlock(u.postpartumChecks.lastOrNull { it.role == role }, { checking = true }, onClearChecks)
        Spacer(Modifier.height(12.dp))
        showEmergencyStrip()
        Spacer(Modifier.height(12.dp))
        // The when is an expression over the enum, so it must cover every ParentRole; a new role
        // will not compile until it gets its tips here.
        showTipsCard(
            when (role) {
                ParentRole.MOM -> PostpartumSupportContent.momTips
                ParentRole.PARTNER -> PostpartumSupportContent.partnerTips
                ParentRole.SUPPORTER -> PostpartumSupportContent.supporterTips
            },
        )
        if (role == ParentRole.PARTNER) {
            Spacer(Modifier.height(12.dp))
            DadSignsCard(onHabits)
        }
        Spacer(Modifier.height(12.dp))
        CheckupCard(u, role)
        Spacer(Modifier.height(12.dp))
        SectionHeader("For you")
        // Each pair is a route for onNavigate and the title shown, and the routes are passed on as
        // they stand.
        listOf("np_helpers" to "Your help list", "np_nights" to "Night shifts", "np_sessions" to "Five minutes for you", "np_safety" to "For the hardest moments")
            .forEach { (route, title) -> PostpartumLink(title) { onNavigate(route) } }
    }
}

/** The check: each PHQ-9 and GAD-2 question with its four answers; Save sends the answers once all are given. */
@Composable
fun showSelfCheckDialog(role: ParentRole, onSave: (SettingsRequest) -> Unit, onDismiss: () -> Unit) {
    // The PHQ-9 questions come first and the GAD-2 after. The split before Save depends on this
    // order.
    val questions = PostpartumSupportContent.phq9Questions + PostpartumSupportContent.gad2Questions
    // There is one slot per question, and null means not yet answered.
    val answers = remember { mutableStateListOf<Int?>().apply { repeat(questions.size) { add(null) } } }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("Over the last 2 weeks, how often have you been bothered by:", color = getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        questions.forEachIndexed { index, question ->
            Spacer(Modifier.height(10.dp))
            Text(question, color = getTextPrimary(), fontSize = 14.sp, lineHeight = 20.sp)
            // An option's position is the stored score. With four options each answer runs 0 to 3,
            // which is where the totals of 27 (9 × 3) and 6 (2 × 3) come from.
            PostpartumSupportContent.frequencyOptions.forEachIndexed { value, label ->
                ParentChip(label, answers[index] == value, screenBackground, true) { answers[index] = value }
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ParentChip("Cancel", false, screenBackground, true, onDismiss)
            // Save appears only once every slot holds an answer, so the !! below cannot throw.
            if (answers.all { it != null }) {
                val given = answers.map { it!! }
                // With 11 answers, take(9) gives the PHQ-9 part and drop(9) leaves the two GAD-2
                // answers.
                val phq9 = given.take(PostpartumSupportContent.phq9Questions.size)
                val gad2 = given.drop(PostpartumSupportContent.phq9Questions.size)
                // The date key is read when Save is tapped, not when the form opened.
                ParentChip("Save", true, screenBackground, true) { onSave(SettingsRequest(StreakRewards.todayKey(), role, phq9, gad2)) }
            }
        }
    }
}

/** The last saved check for the role, with its PHQ-9 and GAD-2 totals; none yet offers the check. */
@Composable
fun showResultBlock(check: ScreeningEntry?, onCheck: () -> Unit, onClear: () -> Unit) {
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("Postpartum check-in", color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (check != null) {
            Text(check.date, color = getTextMuted(), fontSize = 12.sp)
            Text("PHQ-9: ${check.phq9Answers.sum()} of 27", color = getTextPrimary(), fontSize = 14.sp)
            Text("GAD-2: ${check.gad2Answers.sum()} of 6", color = getTextPrimary(), fontSize = 14.sp)
            // The ninth PHQ-9 question asks about thoughts of self-harm: any answer but the first points to the help lines.
            if ((check.phq9Answers.getOrNull(8) ?: 0) > 0) {
                // last() needs urgentSigns to hold at least one entry, and it shows whichever sign
                // is listed last.
                Text(PostpartumSupportContent.urgentSigns.last(), color = screenBackground.readable(), fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ParentChip("Take the full check", true, screenBackground, true, onCheck)
            // Clear is offered only when a saved check is shown.
            if (check != null) ParentChip("Clear", false, screenBackground, true, onClear)
        }
    }
}

/** The urgent signs and the help lines, each line's call, text and web link. */
@Composable
fun showEmergencyStrip() {
    // The context is read during composition and captured by the chip callbacks below.
    val context = LocalContext.current
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        PostpartumSupportContent.urgentSigns.forEach {
            Text("• $it", color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
        }
        PostpartumSupportContent.resources.forEach { line ->
            Spacer(Modifier.height(8.dp))
            Text(line.name, color = getTextPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(line.detail, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Call, text and web are each optional, and a null one drops its chip. A line with
                // none of them shows only its name and detail.
                line.call?.let { number -> ParentChip("Call", false, screenBackground, true) { dialPhoneNumber(context, number) } }
                line.text?.let { number -> ParentChip("Text", false, screenBackground, true) { sendSms(context, number) } }
                line.web?.let { url -> ParentChip("Website", false, screenBackground, true) { openUrl(context, url) } }
            }
        }
    }
}

@Composable
fun showTipsCard(tips: List<String>) {
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        tips.forEach { Text("• $it", color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp, modifier = Modifier.padding(vertical = 2.dp)) }
    }
}

/**
 * ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in; it does not place the
 * call.
 */
fun dialPhoneNumber(context: Context, number: String) = startActivitySafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

/**
 * ACTION_SENDTO with an "smsto:" URI aims the intent at messaging apps, with the number as
 * recipient.
 */
fun sendSms(context: Context, number: String) = startActivitySafely(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))

/**
 * The url is parsed as given, with no scheme added.
 */
fun openUrl(context: Context, url: String) = startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

@Composable
private fun PostpartumLink(title: String, onClick: () -> Unit) {
    // The outer padding comes before clip, background and clickable, so the rounded surface is
    // what takes the tap, not the 20 dp margin. The inner 16 dp padding sits inside it.
    Text(
        "$title ›",
        color = getTextPrimary(),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(getBgSurface()).clickable(role = Role.Button, onClick = onClick).padding(16.dp),
    )
}
