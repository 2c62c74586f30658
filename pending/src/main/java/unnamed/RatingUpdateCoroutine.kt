/*
 * Applies an Elo update to the signed-in player's duel rating after a duel and saves it locally.
 * It then pushes the rating to the public profile and records the delta in the dialog state. The
 * local save comes before the network sync, so a failed sync still leaves the new rating stored.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlin.math.pow
import kotlin.math.roundToInt

suspend fun RatingUpdateCoroutine(model: AppViewModel, duel: DuelDoc, score1: Int, score2: Int) {
    val myUid = model.uiState.value.firebaseUid
    // Without a signed-in uid, nothing changes.
    if (StringUtils.isBlank(myUid)) return

    // Any uid that does not match player1Uid is treated as player 2.
    val iAmP1 = duel.player1Uid == myUid
    val myScore = if (iAmP1) score1 else score2
    val oppScore = if (iAmP1) score2 else score1
    val oppUid = if (iAmP1) duel.player2Uid else duel.player1Uid

    val actual = when {
        myScore > oppScore -> 1.0
        myScore < oppScore -> 0.0
        else -> 0.5
    }

    val myRating = model.uiState.value.duelRating

    val oppRating = try {
        // A missing or failing opponent profile falls back to the player's own rating, which makes
        // expected exactly 0.5.
        model.repository.getPublicProfile(oppUid)?.duelRating ?: myRating
    } catch (e: Exception) {
        myRating
    }

    // Elo expected score, K-factor 24, rating kept within 100..3000
    val expected = 1.0 / (1.0 + 10.0.pow((oppRating - myRating) / 400.0))
    val k = 24
    // For example, ratings of 1500 against 1700 give expected ≈ 0.24, so a win yields 24 × 0.76 ≈
    // 18.
    val delta = (k * (actual - expected)).roundToInt()
    val newRating = (myRating + delta).coerceIn(100, 3000)

    model.dataStore.edit(RatingSaveBlock(newRating))

    // Sync failures are swallowed, and the dialog update still runs.
    try {
        val s = model.uiState.value
        model.repository.syncUserProfile(myUid, PublicUserDoc(
            s.firebaseDisplayName,
            s.level,
            s.user.stepCount,
            newRating,
            System.currentTimeMillis()
        ))
    } catch (e: Exception) {}

    model.dialogState.update { it.copy(ratingDelta = delta, peakRating = newRating) }
}
