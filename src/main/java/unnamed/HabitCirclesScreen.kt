// Habit circles: the user's circles with today's check-ins, starting one and getting its invite code, joining with a code,
// checking in, and leaving.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch

/** One circle's card: its habit, today's check-ins, the invite code, Check in now and Leave circle. */
@Composable
private fun HabitCircleCard(viewModel: AppViewModel, uid: String, circleId: String, circle: HabitCircleDoc) {
    // This scope belongs to the card's composition, so a check-in or leave started here is
    // cancelled if the card leaves the screen before the call finishes.
    val scope = rememberCoroutineScope()
    // Read on every recomposition. The same key filters the check-ins and dates the new check-in,
    // so the button's done state matches what it writes.
    val today = StreakRewards.todayKey()
    // The query is remembered per circleId, so it is rebuilt only when the card is for another
    // circle. Only the documents are kept, and only those dated today, so earlier days never count
    // toward the line below.
    val checkins = rememberQueryDocs(
        remember(circleId) { FirebaseFirestore.getInstance().collection("habitCircles").document(circleId).collection("checkins") },
        HabitCheckinDoc::class.java,
    ).map { it.second }.filter { it.date == today }
    Column(
        Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(Color.White.copy(alpha = 0.1f)).padding(14.dp)
    ) {
        Text((circle.emoji + " " + circle.name).trim(), color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        if (circle.habit.isNotBlank()) Text(circle.habit, color = textSecondary, fontSize = 13.sp)
        // The two numbers come from different sources: today's check-in documents over the uids in
        // memberUids. For example, one check-in in a two-member circle reads "Today: 1 of 2
        // checked in".
        Text("Today: ${checkins.size} of ${circle.memberUids.size} checked in", color = textMuted, fontSize = 13.sp)
        // A check-in with a blank name is listed as "Friend".
        for (c in checkins) Text("\u2713 " + c.name.ifBlank { "Friend" }, color = textSecondary, fontSize = 13.sp)
        InviteCodeRow(circle.inviteCode, label = "Invite code")
        Row(verticalAlignment = Alignment.CenterVertically) {
            // True once any of today's check-ins carries this user's uid. It changes only when the
            // query returns the new document, not when the button is tapped.
            val done = checkins.any { it.uid == uid }
            Button(onClick = {
                scope.launch {
                    // The check-in records the uid, display name, today's key and the current
                    // wall-clock time in milliseconds.
                    viewModel.repository.recordHabitCheckin(circleId, HabitCheckinDoc(uid, viewModel.displayName, today, false, "", System.currentTimeMillis()))
                }
            }, enabled = !done) { Text(if (done) "Checked in \u2713" else "Check in now") }
            // Leaving is launched in the card's scope, and nothing here reports whether it worked.
            TextButton(onClick = { scope.launch { viewModel.repository.removeHabitCircleMember(uid, circleId) } }) { Text("Leave circle") }
        }
    }
}

/** Habit circles (habit_circles): the circles the user belongs to, Start a circle and Join a circle. */
@Composable
fun HabitCirclesScreen(viewModel: AppViewModel, state: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // This is blank while signed out. The query on the next line is then null, and the Create
    // button stays disabled.
    val uid = state.firebaseUid.orEmpty()
    val circles = rememberQueryDocs(
        remember(uid) { uid.takeIf { it.isNotEmpty() }?.let { FirebaseFirestore.getInstance().collection("habitCircles").whereArrayContains("memberUids", it) } },
        HabitCircleDoc::class.java,
    )
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        TogetherHeader("\uD83E\uDD1D HABIT CIRCLES", "Habit Circles", "Keep a habit with friends", onBack)
        // Each entry pairs a document id with its circle and gets its own card, keyed to that id.
        for ((circleId, circle) in circles) HabitCircleCard(viewModel, uid, circleId, circle)
        TogetherSection("Start a circle") {
            // The fields live inside the section, so they keep their text across recompositions
            // until a create clears them.
            var name by remember { mutableStateOf("") }
            var habit by remember { mutableStateOf("") }
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Circle name") }, singleLine = true)
            OutlinedTextField(habit, { habit = it }, Modifier.fillMaxWidth(), label = { Text("Daily habit (e.g. \u201cNo phone first hour\u201d)") }, singleLine = true)
            // The document is built from the trimmed fields before they are cleared. The fields
            // empty at once, before the create call returns.
            Button(onClick = {
                val circle = HabitCircleDoc(name = name.trim(), habit = habit.trim(), startDate = StreakRewards.todayKey())
                name = ""; habit = ""
                scope.launch {
                    // Only the invite code from the result is used, and it is shown in the
                    // confirmation message.
                    val (_, code) = viewModel.repository.createHabitCircle(uid, viewModel.displayName, 0, circle)
                    viewModel.showMessage("Circle created \u2014 invite code $code")
                }
            }, enabled = name.isNotBlank() && habit.isNotBlank() && uid.isNotEmpty()) { Text("Create & get invite code") }
        }
        TogetherSection("Join a circle") {
            // The entered code goes to the join call exactly as the row hands it over.
            TogetherFieldRow("HABIT-XXXXXX", "Join") { code ->
                scope.launch {
                    val result = viewModel.repository.joinHabitCircle(0, uid, viewModel.displayName, code)
                    // Any result other than HabitJoined shows an error. INVALID_CODE gets its own
                    // wording, and every other status gets the generic one.
                    if (result !is HabitJoined) viewModel.showError(if (result == HabitStatus.INVALID_CODE) "No circle found for that code." else "Couldn't join right now.")
                }
            }
        }
    }
}
