package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel

/** The coach's reply to messages under the system text; blank when the chat service gave none. */
@Suppress("UnusedReceiverParameter")
suspend fun AppViewModel.fetchReply(system: String, messages: List<ChatMessage>): String =
    AppHelpers.KIND_1.requestReply(system, messages) ?: ""

/** The journal's older entries need a plan; opens the paywall on the journal limit. */
fun AppViewModel.openPlans() = startFreeTrial(CoachType.JOURNAL_LIMIT)

/** The devotional day update as the edit block SavePreferenceCoroutine passes to DataStore.edit. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DevotionalStreakUpdate(date: String): suspend (MutablePreferences) -> Unit =
    DevotionalStreakUpdate(date, null) as suspend (MutablePreferences) -> Unit

/** The plan sendEmailAction sends the checkout e-mail for. */
typealias PricingLineUpdate = GiftCodeProduct
