// Names the partner coaching screen (PartnerCoachingScreenKt) uses: its state (AppViewModel.noticeFlow) and the model's partner-link actions on the partnerLinks docs (FirestoreRepository), the pair key kept in "hs_pairkeys" and the daily tip.
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The partner coaching screen's state: the user's partner link (null with none), whether it is
 * loading, whether the user owns the link (she invited), the link's id (the key of its pair key in
 * "hs_pairkeys") and today's tip for the partner.
 */
data class LoadingState(
    @JvmField val link: PartnerLinkDoc? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isOwner: Boolean = false,
    @JvmField val pairKeyId: String = "",
    @JvmField val todayTip: PartnerDailyTipDoc? = null,
)

/** The baby's size as the partner's tip compares it. */
val WeekInfo.sizeComparison: String get() = size

private fun AppViewModel.pairKey(linkId: String): String? =
    application.getSharedPreferences("hs_pairkeys", 0).getString(linkId, null)

/**
 * Reads the user's partner link (owned or joined; revoked ones are over) and, for the partner,
 * today's tip. A blank uid (sign-in not finished) leaves the screen loading until the uid comes.
 */
fun AppViewModel.refreshPartner() {
    noticeFlow.update { it.copy(isLoading = true) }
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) return
    viewModelScope.launch {
        try {
            val links = FirebaseFirestore.getInstance().collection("partnerLinks")
            val docs = links.whereEqualTo("ownerUid", uid).get().await().documents +
                links.whereEqualTo("partnerUid", uid).get().await().documents
            val doc = docs.filter { it.getString("status") != "REVOKED" }.maxByOrNull { it.getLong("updatedAt") ?: 0L }
            val link = doc?.let { FirestoreRepository.toObjectOrNull(it, PartnerLinkDoc::class.java) }
            if (doc == null || link == null) {
                noticeFlow.value = LoadingState()
                return@launch
            }
            val isOwner = link.ownerUid == uid
            val key = pairKey(doc.id)
            val tip = if (isOwner || key == null) null else {
                val tipDoc = links.document(doc.id).collection("dailyTips").document(StreakRewards.todayKey()).get().await()
                if (tipDoc.exists()) FirestoreRepository.toTipDoc(repository, doc.id, tipDoc, PairingHelper.deriveKey(key, doc.id)) else null
            }
            noticeFlow.value = LoadingState(link, false, isOwner, doc.id, tip)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            noticeFlow.update { it.copy(isLoading = false) }
            showError("Couldn't join right now. Check your connection.")
        }
    }
}

/** She invites: a new PENDING link with its invite code, and a pair key kept on this device under the link's id. */
fun AppViewModel.createPartnerInvite() {
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) {
        showError("Still connecting. Try again in a moment.")
        return
    }
    viewModelScope.launch {
        try {
            val (linkId, _) = repository.createPartnerLink(uid, getDisplayName())
            application.getSharedPreferences("hs_pairkeys", 0).edit().putString(linkId, PairingHelper.generateCode()).apply()
            refreshPartner()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't create the invitation. Check your connection and try again.")
        }
    }
}

/** The partner enters her code (the invite code joined with her pair key): the link becomes ACCEPTED and the pair key is kept. */
fun AppViewModel.joinPartnerByCode(code: String) {
    val uid = uiState.value.firebaseUid
    if (uid.isBlank()) {
        showError("Still connecting. Try again in a moment.")
        return
    }
    viewModelScope.launch {
        try {
            val parts = PairingHelper.parsePairCode(code, "LINK")
            val linkId = repository.acceptPartnerLink(uid, getDisplayName(), parts?.first ?: code.trim())
            if (linkId == null) {
                showError("That code doesn't look right — double-check and try again.")
                return@launch
            }
            if (parts != null) application.getSharedPreferences("hs_pairkeys", 0).edit().putString(linkId, parts.second).apply()
            refreshPartner()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError("Couldn't join right now. Check your connection.")
        }
    }
}

/** status is setRequestStatusLabel's 1-based code: 1 PENDING, 2 ACCEPTED, 3 ACTIVE, 4 PAUSED, 5 REVOKED. */
private fun AppViewModel.setPartnerStatus(status: Int) {
    val linkId = noticeFlow.value.pairKeyId
    if (linkId.isBlank()) return
    viewModelScope.launch {
        setRequestStatusLabel(linkId, status)
        refreshPartner()
    }
}

/** The owner's answer to the one who entered her code: yes starts sharing, no ends the link. */
fun AppViewModel.confirmPartnerRequest(accept: Boolean) = setPartnerStatus(if (accept) 3 else 5)

fun AppViewModel.pausePartnerFromMe() = setPartnerStatus(4)

fun AppViewModel.resumePartnerFromMe() = setPartnerStatus(3)

fun AppViewModel.revokePartnerFromMe() = setPartnerStatus(5)

/** Whether her predictions go with the tips (PARTNER_SHARE_PRED, read back into AppState.partnerSharePredictions). */
fun AppViewModel.setPartnerSharePredictions(on: Boolean) {
    viewModelScope.launch { dataStore.edit { it[PrefKeys.PARTNER_SHARE_PRED] = on } }
}

/**
 * The owner sends today's tip to her partner (saveProgramRecord builds it from her state and
 * stores it encrypted with the pair key): one of the partner tips, the same one all day.
 */
fun AppViewModel.pushPartnerTip() {
    val linkId = noticeFlow.value.pairKeyId
    val key = pairKey(linkId) ?: return
    val tips = WellnessContent.partnerDailyTips as List<*>
    if (tips.isEmpty()) return
    val text = tips[Math.floorMod(System.currentTimeMillis() / 86_400_000L, tips.size.toLong()).toInt()] as String
    viewModelScope.launch {
        saveProgramRecord(this@pushPartnerTip, linkId, text, uiState.value, PairingHelper.deriveKey(key, linkId))
    }
}
