// The profile's journey mode as the friend-streak cards name it (settings.mode); kept in its own package because UserProfile.mode means the cycle mode elsewhere, so FriendStreakUi imports it by name.
package unnamed.friendstreak

import unnamed.JourneyMode
import unnamed.UserProfile

val UserProfile.mode: JourneyMode get() = contentMode
