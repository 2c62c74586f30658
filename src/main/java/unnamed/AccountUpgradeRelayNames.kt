// Names some pieces call, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import com.alvalio.app.data.AppViewModel

/** The sign-in check SignInStateUpdater runs: AccountVault's sign-in (an ErrorResult, or what a signed-in account gives). */
internal suspend fun AccountVault.verifyAccount(context: Context, username: String, password: String): OperationResult =
    signIn(context, username, password)

/** UpgradeSent by its fields' names, as churchUpgrade builds it (the Java constructor takes nowCents first). */
fun upgradeSentOf(sentTo: String, nowCents: Long, yearCents: Long): UpgradeSent = UpgradeSent(nowCents, sentTo, yearCents)

/** The relay screen's state flow of this view model, as leaveRelay resets it after the user leaves. */
internal val AppViewModel._filterState: kotlinx.coroutines.flow.MutableStateFlow<FamilyRelayState> get() = familyRelayStore.state
