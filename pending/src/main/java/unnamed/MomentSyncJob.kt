/*
 * Decides under momentLock whether to offer a new moment and, if so, records it as shown before
 * publishing it to uiState. It stops early while an offer is live, before loading finishes, or
 * when the user has no trial, premium, free access or finished auto-trial. NudgeFactory receives
 * the current user, the counts and the stored pending and shown data. A null result can clear a
 * leftover pending moment instead.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

suspend fun runMomentSync(owner: AppViewModel) {
    // Holding momentLock makes the momentOffer check and the later update a single step with
    // respect to other runs.
    owner.momentLock.withLock {
            val s = owner.uiState.value
            // Don't overlay a new moment while another is live.
            if (s.momentOffer != null || !s.loaded) return
            val now = System.currentTimeMillis()
            val prefs = owner.dataStore.data.first()
            // Shown ids are stored as one comma-joined string, and blank pieces are dropped.
            val shownIds = prefs[PrefKeys.MOMENT_SHOWN].orEmpty().split(",").filter { it.isNotBlank() }.toSet()
            val premium = PlanAccess.hasPremiumAccessAt(s.user, now)
            if (s.user.trialStartedAt == 0L && !premium && !s.user.hasFreeAccess &&
                prefs[PrefKeys.TRIAL_AUTO_DONE] != true
            ) return
            val pendingEventId = prefs[PrefKeys.MOMENT_PENDING] ?: ""
            val pendingAt = prefs[PrefKeys.MOMENT_LAST_AT] ?: 0L
            val postmenopause = s.user.gender == Gender.FEMALE && s.user.menopauseStage == MenopauseStage.POSTMENOPAUSE
            val built = NudgeFactory.build(
                NudgeInput(
                    lifeStage = s.user.lifeStage.isSet(),
                    seedHabitId = s.user.seedHabitId,
                    onboardingComplete = s.user.onboardingComplete,
                    isPremium = premium || s.user.hasFreeAccess,
                    draft = s.draftCount,
                    friends = s.friendCount,
                    todayCheckIns = s.todayCheckIns,
                    pendingEventId = pendingEventId,
                    shownEventIds = shownIds,
                    pendingAt = pendingAt,
                    now = now,
                    isPostmenopause = postmenopause
                )
            )
            if (built == null) {
                // No new offer: clear a leftover pending moment.
                val pendingStill = prefs[PrefKeys.MOMENT_PENDING] ?: ""
                // Clearing happens only for premium or free-access users; other users keep their
                // pending moment.
                if (pendingStill.isNotEmpty() && (premium || s.user.hasFreeAccess)) {
                    owner.dataStore.edit(MomentPendingClearer())
                }
                return
            }
            // Persist before exposing the offer.
            owner.dataStore.edit(MomentShownWriter(shownIds, built, now))
            owner.uiState.update { it.copy(momentOffer = built) }
    }
}
