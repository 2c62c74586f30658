/*
 * Applies values from many flows to the view model's state, with one collector instance per flow
 * and a fixed mode number that decides how the value is read and what it changes. Most modes cast
 * the value and replace one or more fields of one state holder. They do it with a read, copy and
 * compareAndSet loop that retries until no other write landed in between. Modes 1, 2 and 3 hand
 * off to longer routines: purchase events, reconciling the signed-in user's plan record, and first
 * sign-in setup. Those routines mix state writes with dataStore edits, preference writes, reminder
 * scheduling and launched jobs in a fixed order.
 */
package unnamed

import android.widget.Toast
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector shared by the flows of [AppViewModel]; [mode] selects which flow is
 * being collected and which part of the view model's state it updates.
 */
class UserStateCollector(
    val mode: Int,
    val viewModel: AppViewModel
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type its mode expects, so each collector must only be attached to a
     * flow of that element type or the cast throws. Modes 0, 4 and 10 ignore the value entirely
     * and only trigger a view model refresh.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.refreshFeature(CoachType.PREMIUM_AUDIO)
            }
            1 -> {
                handleEvent(value as PurchaseEvent)
            }
            2 -> {
                // The cast allows null, and syncPlan returns at once on a null record, so an empty
                // emission changes nothing.
                syncPlan(value as MatchRecord?)
            }
            3 -> {
                loadDisplayName(value as String)
            }
            4 -> {
                viewModel.onListUpdated()
            }
            5 -> {
                // Keeps the billing account in the UI state only while billing reports it as active.
                val v = value as BillingState
                // An inactive billing state maps to null, so an inactive emission clears any
                // account already shown.
                val account = if (v.isActive()) v.account else null
                val viewModel = viewModel
                // This check skips the write when the account is already equal. The loop still
                // rereads the state, because another writer may change it between the check and
                // the compareAndSet.
                if ((viewModel.uiState.value as AppState).billingAccount != account) {
                    var oldValue: AppState
                    do {
                        oldValue = viewModel.uiState.value as AppState
                    } while (!viewModel.uiState.compareAndSet(oldValue, oldValue.copy(billingAccount = account)))
                }
            }
            6 -> {
                val sorted = value as List<Any?>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    // The list is sorted again on every retry and loading is marked finished in
                    // the same copy, so observers never see items without the flag cleared.
                    val newValue = oldValue.copy(isLoading = false, items = sorted.sortedWith(Comparator3(6)))
                    // Returning here ends emit, which has the same effect as breaking because
                    // nothing follows in this branch.
                    if (flow.compareAndSet(oldValue, newValue)) return
                }
            }
            7 -> {
                val options = value as List<KeyHolder>
                val flow = viewModel.profileState
                while (true) {
                    val oldValue = flow.value as ProfileState
                    val newValue = oldValue.copy(items = options, isLoading = false)
                    // Only items and the loading flag are replaced; the current selection is kept
                    // across list updates.
                    if (flow.compareAndSet(oldValue, newValue)) break
                }

                // Select the first item when nothing is selected yet.
                if ((viewModel.profileState.value as ProfileState).selectedId.isBlank() && options.isNotEmpty()) {
                    viewModel.selectProfileItem(options.first().id)
                }
            }
            8 -> {
                val options = value as List<KeyHolder>
                val flow = viewModel.coachState
                while (true) {
                    val oldValue = flow.value as CoachState
                    val newValue = oldValue.copy(items = options, isLoading = false)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }

                // Select the first item when nothing is selected yet.
                if ((viewModel.coachState.value as CoachState).selectedId.isBlank() && options.isNotEmpty()) {
                    // Same rule as mode 7, applied to the coach state: the first item is picked
                    // only when nothing is selected and the list has items.
                    viewModel.selectCoachItem(options.first().id)
                }
            }
            9 -> {
                // The first item of the list becomes the active filter.
                val opBuilder = (value as List<KeyHolder>).firstOrNull()
                // An empty list gives an empty id, which falls through to the branch below that
                // only clears the loading flag.
                val activeGuildId = opBuilder?.id ?: ""
                if (!activeGuildId.isBlank()) {
                    val viewModel = viewModel
                    // A non-blank id that is already active skips both branches, so the state is
                    // left exactly as it was.
                    if ((viewModel.filterState.value as FilterState).activeId != activeGuildId) {
                        var oldValue: FilterState
                        do {
                            oldValue = viewModel.filterState.value as FilterState
                            val newValue = oldValue.copy(activeId = activeGuildId)
                        } while (!viewModel.filterState.compareAndSet(oldValue, newValue))

                        // selectFilter runs only after the new active id is stored, and the return
                        // skips the blank-id branch.
                        viewModel.selectFilter(activeGuildId)
                        return
                    }
                }

                // Only the loading flag is cleared here; the previous active id is kept.
                if (activeGuildId.isBlank()) {
                    val flow = viewModel.filterState
                    while (true) {
                        val oldValue = flow.value as FilterState
                        val newValue = oldValue.copy(isLoading = false)
                        if (flow.compareAndSet(oldValue, newValue)) break
                    }
                }
            }
            10 -> {
                viewModel.checkTrial()
            }
            11 -> {
                val circlesInCommon = value as List<Any?>
                val flow = viewModel.loadingState
                while (true) {
                    val oldValue = flow.value as LoadingState
                    // Unlike the church list in mode 6, this list is sorted with a different
                    // comparator mode before being stored.
                    val newValue = oldValue.copy(
                        items = circlesInCommon.sortedWith(Comparator3(9)),
                        isLoading = false
                    )
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            12 -> {
                val posts = value as List<*>
                val flow = viewModel.testimonyState
                while (true) {
                    val oldValue = flow.value as TestimonyUiState
                    // Modes 12, 13, 14, 22 and 23 all write testimonyState, and each replaces only
                    // its own field. Concurrent emissions from those flows therefore merge through
                    // the compareAndSet retries instead of overwriting one another.
                    val newValue = oldValue.copy(posts = posts, isLoading = false)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            13 -> {
                val postIds = value as Set<*>
                val flow = viewModel.testimonyState
                while (true) {
                    val oldValue = flow.value as TestimonyUiState
                    val newValue = oldValue.copy(myPostIds = postIds)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            14 -> {
                val commentIds = value as Set<*>
                val flow = viewModel.testimonyState
                while (true) {
                    val oldValue = flow.value as TestimonyUiState
                    val newValue = oldValue.copy(myCommentIds = commentIds)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            15 -> {
                val savedPassages = value as List<*>
                val flow = viewModel.filterState
                while (true) {
                    val oldValue = flow.value as FilterState
                    // The loading flag is left as it is here; only mode 9 clears it for the filter
                    // state.
                    val newValue = oldValue.copy(items = savedPassages)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            16 -> {
                val points = value as Map<*, *>
                val flow = viewModel.chartState
                while (true) {
                    val oldValue = flow.value as ChartState
                    // Modes 16, 17 and 18 each replace a single field of chartState and leave the
                    // other two as they were.
                    val newValue = oldValue.copy(series = points)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            17 -> {
                val labels = value as List<*>
                val flow = viewModel.chartState
                while (true) {
                    val oldValue = flow.value as ChartState
                    val newValue = oldValue.copy(points = labels)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            18 -> {
                val todayTip = value as Map<*, *>
                val flow = viewModel.chartState
                while (true) {
                    val oldValue = flow.value as ChartState
                    val newValue = oldValue.copy(labels = todayTip)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            19 -> {
                // A pair of duel id and duel; only a different duel id updates the state.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    val viewModel = viewModel
                    // The first element of the pair is compared with the stored duel id; equal ids
                    // leave the state and the duel callback untouched.
                    val duelIdInState = (viewModel.duelsState.value as DuelsState).duelId
                    val duelIdInPair = pair.first
                    if (duelIdInState != duelIdInPair) {
                        var oldValue: DuelsState
                        var duelId: String?
                        do {
                            oldValue = viewModel.duelsState.value as DuelsState
                            duelId = duelIdInPair as String?
                            val newValue = oldValue.copy(
                                isLoading = false,
                                duelId = duelId,
                                duel = pair.second as DuelEndedState?
                            )
                        } while (!viewModel.duelsState.compareAndSet(oldValue, newValue))

                        // onDuelChanged is called only after the compareAndSet succeeded, with the
                        // id that was written.
                        viewModel.onDuelChanged(duelId)
                    }
                }
            }
            20 -> {
                val partnerTip = value as PartnerDailyTipDoc?
                val flow = viewModel.activityState
                while (true) {
                    val oldValue = flow.value as ActivityState
                    // The value may be null, and null is stored as is, clearing the tip.
                    val newValue = oldValue.copy(tip = partnerTip)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            21 -> {
                val items = value as List<*>
                val flow = viewModel.activityState
                while (true) {
                    val oldValue = flow.value as ActivityState
                    val newValue = oldValue.copy(list = items)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            22 -> {
                val sortedCircles = value as List<*>
                val flow = viewModel.testimonyState
                while (true) {
                    val oldValue = flow.value as TestimonyUiState
                    val newValue = oldValue.copy(isFilterLoading = false, filter = sortedCircles)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            23 -> {
                val prayingIds = value as Set<*>
                val flow = viewModel.testimonyState
                while (true) {
                    val oldValue = flow.value as TestimonyUiState
                    val newValue = oldValue.copy(prayingIds = prayingIds)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            24 -> {
                val admins = value as List<*>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    // Modes 24 to 28 each replace one list in churchState and do not touch
                    // isLoading, which only mode 6 clears.
                    val newValue = oldValue.copy(admins = admins)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            25 -> {
                val members = value as List<*>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    val newValue = oldValue.copy(members = members)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            26 -> {
                val days = value as List<*>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    val newValue = oldValue.copy(events = days)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            27 -> {
                val letters = value as List<*>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    val newValue = oldValue.copy(posts = letters)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            28 -> {
                val timelessSlot = value as List<*>
                val flow = viewModel.churchState
                while (true) {
                    val oldValue = flow.value as ChurchState
                    val newValue = oldValue.copy(tips = timelessSlot)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
            else -> {
                // Every mode outside 0 to 28 lands here and stores the nullable value as the
                // profile cycle.
                val currentCycle = value as CycleCircleDoc?
                val flow = viewModel.profileState
                while (true) {
                    val oldValue = flow.value as ProfileState
                    val newValue = oldValue.copy(cycle = currentCycle)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
            }
        }
    }

    /**
     * Each purchase event also clears purchaseInProgress, except ClaimEvent, which only delegates
     * to applyPlanUpdate.
     */
    private suspend fun handleEvent(event: PurchaseEvent) {
        val viewModel = viewModel
        when (event) {
            is PlanChangeEvent -> {
                val tier = event.tier
                // A null tier counts as MAXIMUM. allowsAi is true when the tier's level is at
                // least the level AI_UNLIMITED requires.
                val allowsAi = (tier?.level ?: Cadence.MAXIMUM.level) >= AiQuota.AI_UNLIMITED.requiredTier.level
                // The tier is persisted before the in-memory state changes, and the edit suspends
                // until it is stored.
                viewModel.dataStore.edit(TierUpdateEdit(event, allowsAi))

                val stateValue = viewModel.uiState.value as AppState
                // The label is computed once, from the state read before the loop, using the
                // user's faith setting.
                val tierLabel = (event.tier ?: Cadence.MAXIMUM).label(stateValue.user.faithSetting.isEnabled())
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val newState = oldValue.copy(
                        user = oldValue.user.copy(
                            hasPlan = true,
                            playProductId = event.productId,
                            planTier = event.tier
                        ),
                        freeAiQueriesLeft = if (allowsAi) 999 else oldValue.freeAiQueriesLeft,
                        showPaywall = false,
                        messageText = "You're on $tierLabel! Welcome to AlvaLio \uD83C\uDF89",
                        purchaseInProgress = false
                    )
                    if (viewModel.uiState.compareAndSet(oldValue, newState)) {
                        break
                    }
                }

                // WelcomeJob is launched only when a purchase token is present, and the launch is
                // not awaited.
                if (!event.purchaseToken.isBlank()) {
                    viewModel.viewModelScope.launch(block = WelcomeJob(event, viewModel))
                }
            }
            is StreakShieldEvent -> {
                // The new balance is the current balance plus the purchased count. For example, 95
                // plus 10 gives 105, which the cap below turns into 99. It is computed once before
                // the loop, so retries write this same value.
                val computedBalance = (viewModel.uiState.value as AppState).streakShieldBalance + event.count

                // At most 99 shields are kept.
                val cappedBalance = if (computedBalance > 99) 99 else computedBalance
                viewModel.dataStore.edit(StreakEdit(cappedBalance))

                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val user = oldValue.user.copy(streakShields = cappedBalance)
                    val added = event.count
                    // The message uses the raw count, not the capped balance: a count of 1 gives
                    // "shield", and any other count gives "shields".
                    val newValue = oldValue.copy(
                        user = user,
                        streakShieldBalance = cappedBalance,
                        shieldPurchaseInProgress = false,
                        messageText = "+$added streak shield${if (added == 1) "" else "s"} added \uD83D\uDEE1\uFE0F",
                        purchaseInProgress = false
                    )
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
                }
            }
            is MessageEvent -> {
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val newValue = oldValue.copy(messageText = event.message, purchaseInProgress = false)
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
                }
            }
            RestoreRequestEvent -> {
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    // A restore request only clears the progress flag and shows no message.
                    val newValue = oldValue.copy(purchaseInProgress = false)
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
                }
            }
            PendingPurchaseEvent -> {
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val newValue = oldValue.copy(
                        messageText = "Purchase pending — you'll be upgraded once it completes.",
                        purchaseInProgress = false
                    )
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
                }
            }
            ClaimEvent -> {
                // No state is written here; applyPlanUpdate decides what changes.
                viewModel.applyPlanUpdate()
            }
            NoPurchasesEvent -> {
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val newValue = oldValue.copy(
                        messageText = "No active purchases found for this Google account.",
                        purchaseInProgress = false
                    )
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
                }
                // Unlike ClaimEvent, this case first shows the message and clears the progress
                // flag, then calls applyPlanUpdate.
                viewModel.applyPlanUpdate()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Steps run in order and later steps read state that earlier steps wrote, such as the premium
     * flag compared in step 8.
     */
    private suspend fun syncPlan(d: MatchRecord?) {
        if (d == null) return
        val viewModel = viewModel

        // 1. Compute the premium flags
        val now = Clock.now()
        val isPremium = d.isPremium
        val adminGranted = d.adminGrantedPremium
        val redeemedLicense = d.redeemedLicenseCode
        val premiumExpiresAt = d.premiumExpiresAt
        val account = Account(
            isPremium,
            adminGranted,
            redeemedLicense,
            d.subscriptionTier,
            premiumExpiresAt,
            d.playExpiresAt,
            d.trialUsedAt
        )
        // Premium is active when an admin granted it, or when isPremium is set with a non-blank
        // redeemed license, and the expiry is 0 or later than now. For example, an admin grant
        // with expiry 0 is active, isPremium with a blank license and no grant is not, and any
        // past expiry is not.
        val isActive = (adminGranted || (isPremium && !redeemedLicense.isBlank())) &&
            (premiumExpiresAt == 0L || premiumExpiresAt > now)

        while (true) {
            val oldValue = viewModel.uiState.value as AppState
            val newValue = oldValue.copy(account = account, accountCheckedAt = now)
            if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
        }

        // 2. Refresh the trial state under the new account
        viewModel.refreshTrialState(d, now)

        // 3. Sponsor lookup and plan code redemption
        viewModel.userDocLoaded = true
        viewModel.lookupSponsor(d.redeemedLicenseCode, false)
        viewModel.redeemCode(d.planLicenseCode)

        // 4. A redeemed license may carry its own tier; it is cached per license code
        val finalTier: Int
        // The license cache is used only when premium is active, the plan is "license" and a code
        // is present; otherwise the record's own tier is used.
        if (!isActive || d.subscriptionPlan != "license" || d.redeemedLicenseCode.isBlank()) {
            finalTier = d.subscriptionTier
        } else {
            val tierFromMap = viewModel.historyMap[d.redeemedLicenseCode]
            if (tierFromMap != null) {
                finalTier = tierFromMap
            } else {
                // Only a non-null repository tier is cached. A null result falls back to the
                // record's tier, and the repository is asked again on the next record.
                val repoTier = viewModel.repository.getLicenseTier(d.redeemedLicenseCode)
                if (repoTier != null) {
                    viewModel.historyMap[d.redeemedLicenseCode] = repoTier
                }
                finalTier = repoTier ?: d.subscriptionTier
            }
        }

        // 5. Schedule the plan-end reminders when the end date or plan changed
        val endsAt = d.planEnds()
        // Premium end counts only when premium is active and its expiry is still in the future;
        // otherwise it is 0.
        var premiumEndMillis = if (isActive && d.premiumExpiresAt > now) d.premiumExpiresAt else 0L
        var planExpiryResult = endsAt.earliestEnd(now)

        val resultPair: Pair<Long, String>
        // The plan-item end wins when it is positive and either no premium end exists or it comes
        // first. For example, plan end 1000 with premium end 5000 picks the plan items, while a
        // plan end of 0 falls to the premium branch.
        if (planExpiryResult > 0L && (premiumEndMillis == 0L || planExpiryResult < premiumEndMillis)) {
            val planFields = ChoiceValues.entries
            // This collects every field whose end equals the earliest end, so the label names all
            // items that end together.
            val expiringFields = ArrayList<ChoiceValues>()
            for (field in planFields) {
                if (endsAt.endOf(field) == planExpiryResult) {
                    expiringFields.add(field)
                }
            }
            // Everything ending exactly a week after the trial started is the free week.
            val isFreeWeek = d.trialUsedAt > 0L &&
                expiringFields.size == ChoiceValues.entries.size &&
                planExpiryResult == d.trialUsedAt + 604800000L

            resultPair = Pair(
                planExpiryResult,
                if (isFreeWeek) "free week" else viewModel.planItemsLabel(expiringFields)
            )
        } else {
            // With neither end, the pair is (0, ""), which the block below treats as already ended
            // and cancels both reminders.
            resultPair = if (premiumEndMillis > 0L) {
                Pair(premiumEndMillis, viewModel.tierLabel(finalTier))
            } else {
                Pair(0L, "")
            }
        }

        val endsAtMillis = resultPair.first
        val planTxt = resultPair.second
        val appContext = viewModel.app.applicationContext
        // The stored end defaults to -1, so the first run always differs, even when the new end is
        // 0.
        val prefs = appContext.getSharedPreferences("plan_reminder", 0)
        val prevEnds = prefs.getLong("ends_at", -1L)

        if (prevEnds != endsAtMillis || prefs.getString("plan", null) != planTxt) {
            // The new values are saved before scheduling, so a missing scheduler does not cause a
            // retry on the next record.
            prefs.edit().putLong("ends_at", endsAtMillis).putString("plan", planTxt).apply()
            // Any Throwable from getInstance gives null, and all scheduling is then skipped.
            val schedulingBase = try {
                FeatureGate.getInstance(appContext)
            } catch (t: Throwable) {
                null
            }
            if (schedulingBase != null) {
                // The wall clock is read again here rather than reusing now.
                val currentTimeMillis = System.currentTimeMillis()
                if (endsAtMillis <= currentTimeMillis) {
                    schedulingBase.cancel("plan_end_soon")
                    schedulingBase.cancel("plan_ended")
                } else {
                    // A plan ending in 5 days gets a warning in 2 days. A plan ending in 2 days
                    // has its warning time already past, so that reminder is cancelled instead.
                    val warningMs = endsAtMillis - 259200000L // 3 days
                    if (warningMs > currentTimeMillis) {
                        ReminderAlarm.schedule(
                            schedulingBase, "plan_end_soon",
                            warningMs - currentTimeMillis, endsAtMillis, "soon"
                        )
                    } else {
                        schedulingBase.cancel("plan_end_soon")
                    }
                    // The ended reminder is scheduled one minute after the end time, given as a
                    // delay from the current time.
                    ReminderAlarm.schedule(
                        schedulingBase, "plan_ended",
                        endsAtMillis - currentTimeMillis + 60000L, endsAtMillis, "ended"
                    )
                }
            }
        }

        // 6. Refresh the invite code while premium is active
        if (isActive) {
            viewModel.refreshInviteCode()
        }

        // 7. Confirm a newly redeemed license
        val currentPurchase = Pair(d.redeemedLicenseCode, d.premiumExpiresAt)
        // The first record only stores the pair, because the old value is null. The message
        // appears only when a later record brings a different code or expiry.
        val oldPurchase = viewModel.pendingPurchase
        viewModel.pendingPurchase = currentPurchase
        if (oldPurchase != null && oldPurchase != currentPurchase) {
            if (isActive && !d.redeemedLicenseCode.isBlank()) {
                val tierLabel = viewModel.tierLabel(d.subscriptionTier)
                // A positive expiry gives a dated message; 0 means no end date and gives the
                // unlocked message.
                val message = if (d.premiumExpiresAt > 0L) {
                    "Your $tierLabel plan is on until ${AppViewModel.formatDate(d.premiumExpiresAt)}. \uD83C\uDF89"
                } else {
                    "Full access unlocked! \uD83C\uDF89"
                }

                while (true) {
                    val oldVal = viewModel.uiState.value as AppState
                    // Closing the paywall and clearing redeemError happen before the toast is
                    // shown.
                    val newVal = oldVal.copy(showPaywall = false, redeemError = null)
                    if (viewModel.uiState.compareAndSet(oldVal, newVal)) break
                }

                val toastText = Localizer.localize(message)
                // The duration argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(viewModel.app, toastText, 1).show()
            }
        }

        // 8. Persist the premium flag when it changed
        val wasPremium = (viewModel.uiState.value as AppState).user.isPremium
        if (isActive != wasPremium) {
            viewModel.dataStore.edit(PremiumFlagEdit(isActive))

            while (true) {
                val oldValue = viewModel.uiState.value as AppState
                val newValue = oldValue.copy(user = oldValue.user.copy(isPremium = isActive))
                if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
            }
        }

        // 9. The plan tier is the license tier, raised to the Play tier when that one is higher
        val currentUser = (viewModel.uiState.value as AppState).user
        val currentTierSpecified = currentUser.hasPlan
        // When fromLevel returns null, the Play tier is not considered and the null tier is
        // carried forward.
        var calculatedTier = Cadence.fromLevel(finalTier)
        val androidPlan = if (currentUser.playProductId != null) currentUser.planTier else null
        if (calculatedTier != null) {
            // For example, a license tier at level 1 and a Play tier at level 2 give the Play
            // tier, but only when the user has a playProductId.
            if (androidPlan != null && androidPlan.level > calculatedTier.level) {
                calculatedTier = androidPlan
            }
        }

        // Nothing more is written when premium is inactive, or when the user already has a plan
        // with exactly this tier.
        if (!isActive || (currentTierSpecified && currentUser.planTier == calculatedTier)) {
            // The plan is cleared only on the change from premium to not premium, and only if a
            // plan was set.
            if (!isActive && wasPremium && currentTierSpecified) {
                // Premium ended: clear the stored plan
                viewModel.dataStore.edit(ClearPlanEdit(2))
                while (true) {
                    val oldValue = viewModel.uiState.value as AppState
                    val newValue = oldValue.copy(
                        user = oldValue.user.copy(hasPlan = false, playProductId = null, planTier = null)
                    )
                    if (viewModel.uiState.compareAndSet(oldValue, newValue)) {
                        // PlanResetJob is launched only once the cleared user is in the state.
                        viewModel.viewModelScope.launch(block = PlanResetJob(viewModel))
                        break
                    }
                }
            }
            return
        }

        // Otherwise the tier is persisted first, then the user is marked as having a plan with
        // that tier.
        viewModel.dataStore.edit(SetSubscriptionTierPrefs(calculatedTier))
        while (true) {
            val oldValue = viewModel.uiState.value as AppState
            val newValue = oldValue.copy(
                user = oldValue.user.copy(hasPlan = true, planTier = calculatedTier)
            )
            if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
        }
    }

    /**
     * The id is put in the state first, so the work below and any jobs launched from here read
     * this user id.
     */
    private suspend fun loadDisplayName(id: String) {
        val viewModel = viewModel
        while (true) {
            val oldValue = viewModel.uiState.value as AppState
            val newValue = oldValue.copy(userId = id)
            if (viewModel.uiState.compareAndSet(oldValue, newValue)) break
        }

        try {
            // Cancellation is rethrown so the coroutine still stops; any other failure of the edit
            // is ignored.
            viewModel.dataStore.edit(SaveUserIdEdit(id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Storing the id locally is best effort.
        }

        // SignInJob runs on its own, while loadUserProfile is awaited in this coroutine before the
        // name lookup.
        viewModel.viewModelScope.launch(block = SignInJob(viewModel))
        try {
            viewModel.loadUserProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Loading the profile is best effort.
        }

        // The name stays empty when the profile is missing, has no name, or the lookup fails.
        var fetchedName = ""
        try {
            val profile = viewModel.repository.getPublicProfile(id)
            val name = profile?.displayName
            val resultName = name ?: ""
            fetchedName = resultName.trim()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Falls back to the stored name below.
        }

        // A non-blank fetched name replaces the stored one and is persisted only when it differs.
        // A blank result keeps the name already in the state.
        var displayName = if (fetchedName.isBlank()) (viewModel.uiState.value as AppState).displayName else fetchedName
        if (!fetchedName.isBlank() && fetchedName != (viewModel.uiState.value as AppState).displayName) {
            viewModel.dataStore.edit(SaveFetchedNameEdit(fetchedName))
        }

        // Without any name, a default one is made from the user id (or a random number).
        if (displayName.isBlank()) {
            // For example, an id "a1-b2c3d" keeps "a1b2c3d", giving the tag "A1B2". An id with no
            // letters or digits gets a random number from 1000 to 9999 instead.
            val idChars = id.filter { it.isLetterOrDigit() }
            val suffix = idChars.take(4).uppercase(Locale.ROOT)
            val tag = if (suffix.isBlank()) (1000..9999).random().toString() else suffix
            val profileName = (viewModel.uiState.value as AppState).user.displayName
            // A non-blank profile name is preferred over the generated one. Whichever name is
            // chosen is then persisted.
            displayName = if (profileName.isBlank()) {
                (if ((viewModel.uiState.value as AppState).user.faithSetting.isEnabled()) "Believer" else "Member") + tag
            } else {
                profileName
            }
            viewModel.dataStore.edit(SaveGeneratedNameEdit(displayName))
        }

        try {
            val repository = viewModel.repository
            val state = viewModel.uiState
            // The record is built from the current state, with the chosen name and the current
            // wall-clock time.
            val doc = MatchRecord(
                displayName,
                (state.value as AppState).tagline,
                (state.value as AppState).user.dailyGoal,
                (state.value as AppState).avatar,
                System.currentTimeMillis(),
                "1.4.343"
            )
            repository.saveUserDoc(id, doc)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Saving the user document is best effort.
        }

        // The first signed-in user id starts the user's background jobs once.
        if (!viewModel.startupLaunched) {
            viewModel.startupLaunched = true
            val state = viewModel.uiState
            val userId = (state.value as AppState).userId
            // Each user job is launched only while the state holds a non-blank id. StartupJob and
            // BackgroundSyncJob are launched regardless, and none of the launches are awaited.
            if (!userId.isBlank()) {
                viewModel.viewModelScope.launch(block = UserSyncJob(viewModel, userId))
            }
            val userId1 = (state.value as AppState).userId
            if (!userId1.isBlank()) {
                viewModel.viewModelScope.launch(block = UserDataJob(viewModel, userId1))
            }
            viewModel.viewModelScope.launch(block = StartupJob(viewModel))
            val userId2 = (state.value as AppState).userId
            if (!userId2.isBlank()) {
                viewModel.viewModelScope.launch(block = UserContentJob(viewModel, userId2))
            }
            val userId3 = (state.value as AppState).userId
            if (!userId3.isBlank()) {
                viewModel.viewModelScope.launch(block = UserProgressJob(viewModel, userId3))
            }
            // refreshData and refreshState run inline between the launches, in this order.
            viewModel.refreshData(false)
            val userId4 = (state.value as AppState).userId
            if (!userId4.isBlank()) {
                viewModel.viewModelScope.launch(block = UserGroupsJob(viewModel, userId4))
            }
            viewModel.refreshState()
            viewModel.viewModelScope.launch(block = BackgroundSyncJob(viewModel))
            val userId5 = (state.value as AppState).userId
            if (!userId5.isBlank()) {
                val job = viewModel.userWatchJob
                // A watcher is launched only when none exists or the previous one is no longer
                // active, and it is stored for that check next time.
                if (job == null || !job.isActive) {
                    viewModel.userWatchJob = viewModel.viewModelScope.launch(block = UserWatchJob(viewModel, userId5))
                }
            }
        }
    }
}
