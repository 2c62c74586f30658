// The prayer-list entry under the name the prayer list screen (PrayerListScreen.kt) imports it by from this package.
package com.alvalio.app.data

typealias PrayerItem = unnamed.DailyLog
