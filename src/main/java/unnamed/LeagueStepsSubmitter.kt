/*
 * Computes a step allowance for a league mission, passing a cap of 100,000, and writes it with the
 * display name, start and shared flag to faithLeagues/{leagueId}/missionSteps/{missionId}. It
 * returns the count it wrote. When signed is true, the document also carries a sig hash over
 * leagueId, start and steps.
 */
package unnamed

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class LeagueStepsSubmitter(
    private val context: Context,
    private val startMillis: Long,
    private val league: MissionRecord,
    private val firestore: FirebaseFirestore,
    private val missionId: String,
) {
    suspend fun submit(signed: Boolean): Long {
        val steps = StepTrustHelper.computeAllowance(
            context = context,
            startMillis = startMillis,
            missionStart = league.start,
            cap = 100_000,
            allowIceSeed = signed,
        )
        // displayName is cut to its first 100 characters before upload.
        val data = mapOf(
            "displayName" to league.displayName.take(100),
            "steps" to steps,
            "start" to league.start,
            "shared" to true,
        ).let { base ->
            signed
                .takeIf { it }
                ?.let { StepTrustHelper.computeHash(context, "${league.leagueId}:${league.start}:$steps") }
                ?.let { signature ->
                    if (base.isEmpty()) mapOf("sig" to signature) else base + ("sig" to signature)
                }
                ?: base
        }
        // set replaces the whole document, so an unsigned submit drops any sig left by an earlier
        // one.
        firestore.collection("faithLeagues").document(league.leagueId).collection("missionSteps").document(missionId)
            .set(data)
            .await()
        return steps
    }
}
