// Names sendEmailAction (SendEmailAction.kt) uses for the checkout e-mail call, its results and the state and preferences it writes.
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.PrefKeys

/** Sends the checkout e-mail for plan planId (SendCheckoutEmail). */
suspend fun sendCheckoutEmail(planId: String, isFaith: Boolean, gift: Boolean, email: String): CheckoutEmailResult =
    SendCheckoutEmail(planId, isFaith, gift, email).send()

/** The outcome of sending the checkout e-mail: CheckoutEmailSent, or FailedState with the message shown. */
abstract class LoadStatus

typealias CheckoutEmailResult = LoadStatus

/** The shop sent the checkout e-mail to sentTo (the address it confirmed, blank if it gave none); the checkout ends at expiresAt. */
class CheckoutEmailSent(val sentTo: String, val expiresAt: Long) : LoadStatus()

typealias SuccessState = CheckoutEmailSent

/** The address the shop confirmed. */
val CheckoutEmailSent.email: String get() = sentTo

/** Where the address the checkout e-mail went to is kept (AppState.checkoutEmail reads it back). */
val userCheckoutEmailKey: Preferences.Key<String> get() = PrefKeys.CHECKOUT_EMAIL

/** The web checkout state while its e-mail is sent: isSendingEmail is webCheckoutBusy, errorMessage webCheckoutMessage. */
fun AppState.copy(isSendingEmail: Boolean, playCheckout: PlayCheckout? = this.playCheckout, errorMessage: String? = this.webCheckoutMessage): AppState =
    copy(webCheckoutBusy = isSendingEmail, playCheckout = playCheckout, webCheckoutMessage = errorMessage)
