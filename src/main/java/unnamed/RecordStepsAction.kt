/*
 * Passes the three strings, in order, to joinChurchByCode on repository2 and returns its result.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun recordStepsAction(viewModel: AppViewModel, firstValue: String, secondValue: String, thirdValue: String) =
    viewModel.repository2.joinChurchByCode(firstValue, secondValue, thirdValue)
