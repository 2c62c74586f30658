/*
 * Fetches a gift-code checkout link on the IO dispatcher, turns the reply into a URL and a
 * message, tries to open that URL in a browser, then writes the message into the UI state.
 * LinkedUrl, RedeemPending and RedeemError each set the URL and message differently, and
 * RedeemError sets no URL, so no launch is tried. The final update clears giftCodeLoading and
 * picks which message to show.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Requests a checkout link for a gift-code product, opens it in the browser and
 * reports the outcome through the UI state.
 */
suspend fun checkoutGiftCode(
    viewModel: AppViewModel,
    productInfo: GiftCodeProduct,
    isGiftPurchase: Boolean
) {
    val isSignedIn = viewModel.uiState.value.profile.account.isSignedIn()
    var checkoutUrl: String? = null
    var statusMessage: String? = null
    // A failed request falls back to the pricing page with a note that the code comes by email.
    val result = try {
        // The request runs on the IO dispatcher so the caller's thread is not blocked while it
        // waits.
        withContext(Dispatchers.IO) {
            CheckoutClient.redeemGiftCode(productInfo.id, isSignedIn, isGiftPurchase, null)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch, so cancelling the coroutine still
        // propagates and is not turned into the pricing-page fallback.
        throw e
    } catch (e: Exception) {
        RedeemPending(
            CheckoutClient.buildPricingUrl(isSignedIn, isGiftPurchase, productInfo.id),
            "Your code will come by email."
        )
    }
    when (result) {
        is LinkedUrl -> {
            checkoutUrl = result.url
            statusMessage = if (isGiftPurchase) {
                "Your gift code will come by email after you pay."
            } else {
                null
            }
        }
        is RedeemPending -> {
            checkoutUrl = result.pricingUrl
            // For the fallback this yields "Your code will come by email. Enter it under Profile →
            // Redeem a code."
            statusMessage = result.message + " Enter it under Profile \u2192 Redeem a code."
        }
        is RedeemError -> {
            statusMessage = result.message
        }
    }
    // The && short-circuits: with no URL no launch is tried, and opened is false; a launch that
    // throws also gives false.
    val opened = checkoutUrl != null && try {
        // NEW_TASK is added because Android requires it when startActivity is called from a
        // context that is not an Activity.
        viewModel.appContext.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: Exception) {
        false
    }
    viewModel.uiState.update {
        it.copy(
            giftCodeLoading = false,
            giftCodeResultMessage = if (checkoutUrl == null || opened) {
                statusMessage
            } else {
                "Couldn't open a browser. Go to giftshop.example to buy, then redeem your code here."
            }
        )
    }
}
