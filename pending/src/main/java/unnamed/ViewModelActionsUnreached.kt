// ViewModelActions' actions that no caller constructs (the one caller, FastingRowsAndFeatureNavCard.kt's fasting card, uses 6) and whose lines name classes or view-model members no file declares (subscription, partner, plan and chat jobs): they can't compile.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.BuildersKt

/**
 * Runs one action per actionId. dialogState serves as both input and output, and its type depends
 * on the id. Most ids write a Boolean to close the dialog. Ids 8 and 15 read a Number. Id 11 and
 * else read a String, and id 12 writes a String.
 */
class ViewModelActionsUnreached(val viewModel: AppViewModel, val dialogState: MutableState<Any?>, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // The job runs on viewModelScope, so it is cancelled when the view model is
                // cleared. The dialog is closed right after launching, without waiting for the
                // job.
                BuildersKt.`launch$default`(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ConfirmActionTask(null, viewModel),
                    3,
                    null
                )
                dialogState.value = false
            }
            1 -> {
                BuildersKt.`launch$default`(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SecondaryConfirmTask(null, viewModel),
                    3,
                    null
                )
                dialogState.value = false
            }
            2 -> {
                // The dialog closes before either check, so it closes even when nothing is
                // launched.
                dialogState.value = false
                val deviceId = viewModel.uiState.value.deviceId
                // Both the device id and the partner id must be non-blank. If either is blank,
                // nothing is launched and no message is shown.
                if (!deviceId.isBlank()) {
                    val partnerID = viewModel.partnerState.value.partnerId
                    if (!partnerID.isBlank()) {
                        BuildersKt.`launch$default`(
                            viewModel.viewModelScope,
                            null,
                            null,
                            UnSubscribeVIPSub(null, viewModel, partnerID, deviceId),
                            3,
                            null
                        )
                    }
                }
            }
            3 -> {
                dialogState.value = false
                val planData = viewModel.planState.value.planData
                val deviceId = viewModel.uiState.value.deviceId
                // Unlike ids 2, 5 and 7, id 3 launches without checking that the device id is
                // non-blank.
                BuildersKt.`launch$default`(
                    viewModel.viewModelScope,
                    null,
                    null,
                    DonateVIPSub(null, viewModel, planData, deviceId),
                    3,
                    null
                )
            }
            4 -> {
                // Replies with zero and two empty strings, then closes the dialog.
                viewModel.replyToShare(0, "", "")
                dialogState.value = false
            }
            5 -> {
                dialogState.value = false
                val deviceId = viewModel.uiState.value.deviceId
                if (!deviceId.isBlank()) {
                    val adUnitId = viewModel.adState.value.adUnitId
                    if (!adUnitId.isBlank()) {
                        BuildersKt.`launch$default`(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SubscriptionSetupWorker(null, viewModel, deviceId, adUnitId),
                            3,
                            null
                        )
                    }
                }
            }
            7 -> {
                dialogState.value = false
                val deviceId = viewModel.uiState.value.deviceId
                if (!deviceId.isBlank()) {
                    val subGateway = viewModel.gatewayState.value.subGateway
                    if (!subGateway.isBlank()) {
                        BuildersKt.`launch$default`(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SubAuthStream(null, viewModel, subGateway, deviceId),
                            3,
                            null
                        )
                    }
                }
            }
            8 -> {
                // dialogState must hold a Number here: a Double of 2.7 gives 2, and any other type
                // throws ClassCastException. Ids 8 and 15 have identical bodies and leave
                // dialogState unchanged.
                val selected = (dialogState.value as Number).toInt()
                BuildersKt.`launch$default`(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StoreAccessCoordinator(selected, null, viewModel),
                    3,
                    null
                )
            }
            9 -> {
                dialogState.value = false
                viewModel.refreshPlanData(true)
            }
            10 -> {
                // Id 10 sets dialogState to true, unlike the other ids that write false. It stays
                // true in every branch below, including when checkout is busy and nothing happens.
                dialogState.value = true
                val coroutineScope = viewModel
                // The checks run in order. A blank device id shows a message. No partner-coaching
                // access starts a free trial instead. Only when both pass is the invite launched.
                if (!coroutineScope.isCheckoutBusy()) {
                    val deviceId = coroutineScope.uiState.value.deviceId
                    if (deviceId.isBlank()) {
                        coroutineScope.showMessage("Still connecting. Try again in a moment.")
                    } else if (!PlanAccess.isAccessibleNow(coroutineScope.uiState.value.planInfo, AiFeature.PARTNER_COACHING)) {
                        coroutineScope.startFreeTrial(CoachType.PARTNER_COACHING)
                    } else {
                        var senderName = coroutineScope.uiState.value.senderName
                        // getMemberTitle is used only when the stored sender name is blank.
                        if (senderName.isBlank()) {
                            senderName = coroutineScope.getMemberTitle()
                        }
                        BuildersKt.`launch$default`(
                            coroutineScope.viewModelScope,
                            null,
                            null,
                            PartnerInviteCreator(null, coroutineScope, deviceId, senderName),
                            3,
                            null
                        )
                    }
                }
            }
            11 -> {
                // dialogState must hold a String. Blank or whitespace-only text is not sent, and
                // the text is not cleared here.
                val inputText = dialogState.value as String
                if (!inputText.isBlank()) {
                    viewModel.sendChatMessage(inputText)
                }
            }
            12 -> {
                val coroutineScope = viewModel
                // The outcome is written back as text: a confirmation on success, or the
                // points-needed message otherwise.
                dialogState.value = if (coroutineScope.redeemStreakShield()) {
                    "✅ Streak Shield added to your account."
                } else {
                    "You need 250 pts. Keep up your daily habits! 💪"
                }
            }
            13 -> {
                dialogState.value = false
                // Ids 13 and 14 both require a non-blank VIP group id and differ only in the job
                // they launch.
                val vipSubGroupID = viewModel.groupState.value.vipSubGroupId
                if (!vipSubGroupID.isBlank()) {
                    BuildersKt.`launch$default`(
                        viewModel.viewModelScope,
                        null,
                        null,
                        VIPAdBuyWorker(null, viewModel, vipSubGroupID),
                        3,
                        null
                    )
                }
            }
            14 -> {
                dialogState.value = false
                val vipSubGroupID = viewModel.groupState.value.vipSubGroupId
                if (!vipSubGroupID.isBlank()) {
                    BuildersKt.`launch$default`(
                        viewModel.viewModelScope,
                        null,
                        null,
                        StartPrivateGroupSub(null, viewModel, vipSubGroupID),
                        3,
                        null
                    )
                }
            }
            15 -> {
                val selected = (dialogState.value as Number).toInt()
                BuildersKt.`launch$default`(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StoreAccessCoordinator(selected, null, viewModel),
                    3,
                    null
                )
            }
            else -> {
                // The text is trimmed first, then capped at 140 characters, so a 150-character
                // entry keeps its first 140 after trimming. Whitespace-only input becomes empty
                // and is skipped.
                val inputText = (dialogState.value as String).trim().take(140)
                if (!inputText.isBlank()) {
                    val coroutineScope = viewModel
                    // Without adaptive-coach access, a free trial starts and no plan update is
                    // launched.
                    if (!PlanAccess.isAccessibleNow(coroutineScope.uiState.value.planInfo, AiFeature.ADAPTIVE_COACH)) {
                        coroutineScope.startFreeTrial(CoachType.ADAPTIVE_COACH)
                    } else {
                        BuildersKt.`launch$default`(
                            coroutineScope.viewModelScope,
                            null,
                            null,
                            UpdatePlanAction(null, coroutineScope, inputText),
                            3,
                            null
                        )
                    }
                }
                // The input is cleared to an empty string in every case: after a launch, after
                // starting a trial, and when the text was blank.
                dialogState.value = ""
            }
        }
    }
}
