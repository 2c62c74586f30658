package unnamed

import com.alvalio.app.data.AppViewModel

// View-model members under the names the check-in save (CheckInAction) calls them by.

/** Refreshes today's coach note, the day's headline, after a changed check-in. */
fun AppViewModel.updateHeadline(refresh: Boolean) = generateCoachNote(refresh)
