// Names some pieces call, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import com.alvalio.app.data.PrefKeys

/** The day's flow level (as the cycle screen stores it next to FLOW_DATE). */
val PrefKeys.LAST_FLOW_DAY get() = PrefKeys.FLOW_TODAY

/** The date the flow level was stored (StreakRewards.todayKey()). */
val PrefKeys.LAST_FLOW_BONUS_DATE get() = PrefKeys.FLOW_DATE

/** Saves a moment draft to the baby log (LaunchOnInvoke's non-event kind; events go through requestJob). */
suspend fun dispatchAction(context: Context, draft: MomentDraft) = ApplyMomentDraft(context, draft)

