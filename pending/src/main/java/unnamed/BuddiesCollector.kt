/*
 * Keeps the view model's friend list in step with the user's buddies collection. Online it
 * observes the collection through the repository; offline it emits one entry built from the user's
 * own uid and friend code. Each emitted list becomes FriendProfile values, written together with
 * the friend uids into userState8 in one update. A flow error is passed to ErrorLogger and ends
 * collection.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

private suspend fun collectBuddies(viewModel: AppViewModel, uid: String, friendCode: String, hasNetwork: Boolean) {
    val buddiesRef = FirestoreRepository.userDoc(uid).collection("buddies")
    val flow = if (hasNetwork) {
        viewModel.repository.observe(
            buddiesRef,
            Buddy::class.java
        )
    } else {
        callbackFlow<List<Pair<String, Buddy>>> {
            send(listOf(uid to Buddy(friendCode = friendCode)))
            // awaitClose keeps the offline flow open after its single emission, so collection
            // suspends as on the online path instead of completing.
            awaitClose {}
        }
    }
    flow.catch { ErrorLogger.handle(it, "AppViewModel", "observeFriends") }
        .collect { data: List<Pair<String, Buddy>> ->
            viewModel.userState8.update { state ->
                val friends = data.map { (friendUid, friendData) ->
                    val statsPayload = friendData.daily_7_day_array?.joinToString(",") { "${it.steps}:${it.completed_challenges}:${it.keep_after}" } ?: ""
                    // last14DaySteps holds each day as steps:completed_challenges:keep_after
                    // joined by commas, so two days give "5000:2:1,3000:0:0"; a null array gives
                    // an empty string.
                    FriendProfile(
                        displayName = friendData.displayName,
                        friendCode = friendData.friendCode,
                        photoUrl = friendData.photoUrl,
                        lastActive = friendData.lastActive,
                        uid = friendUid,
                        last14DaySteps = statsPayload
                    )
                }

                // friendsIds keeps the order of the emitted list, so it matches friends index for
                // index.
                state.copy(
                    friends = friends,
                    user = state.user.copy(friendsIds = data.map { (friendUid, _) -> friendUid })
                )
            }
        }
}
