// The members of the church whose page is open: loadChurchMembers hands each snapshot to onChurchMembersLoaded.
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

private val churchMemberFlows = WeakHashMap<AppViewModel, MutableStateFlow<List<ChurchMemberDoc>>>()

/** The members of the church that loadChurchMembers last heard from. */
val AppViewModel.churchMembers: MutableStateFlow<List<ChurchMemberDoc>>
    get() = synchronized(churchMemberFlows) { churchMemberFlows.getOrPut(this) { MutableStateFlow(emptyList()) } }

fun AppViewModel.onChurchMembersLoaded(members: List<ChurchMemberDoc>) {
    churchMembers.value = members
}
