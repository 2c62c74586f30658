/*
 * Turns a stream of location fixes into spoken and published place announcements for a live
 * session registered in PrayerLiveHub. Each fix updates the current cell key and may queue lookups
 * for nearby cells in scope. It then runs detection against the PlaceDetector under that
 * detector's lock. A detected place is appended to results, pushed into the hub state, optionally
 * spoken through the audio controller, and passed to the callback. Construction registers the
 * instance and marks the hub active; stop() closes it, releases audio and resets the hub.
 * computeState derives the lookup status from cellKey, the loaded cells, pendingKeys and
 * cooldowns.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos

class LocationTracker(
    val context: Context,
    val scope: CoroutineScope,
    strict: Boolean,
    ttsOn: Boolean,
    limit: Int,
    val callback: TaggedCallback,
) {
    /**
     * Once set by stop(), later fixes and state refreshes are ignored.
     */
    @Volatile var closed = false
    val tracker = PlaceDetector(strict, limit)
    /**
     * Cells with a lookup launched by this tracker; checked before launching so that repeated
     * fixes in the same area start only one lookup per cell.
     */
    val pendingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    // Cell key -> elapsedRealtime until which the cell is not looked up again.
    val cooldowns = ConcurrentHashMap<String, Long>()
    /**
     * Guarded by its own lock; readers get copies, never the live list.
     */
    val results = ArrayList<PrayedPlace>()
    @Volatile var ttsEnabled = ttsOn
    @Volatile var tts: AudioFocusController? = if (ttsOn) AudioFocusController(context) else null
    @Volatile var cellKey = ""

    /**
     * The newest tracker replaces any earlier one in the hub.
     */
    init {
        PrayerLiveHub.tracker = this
        PrayerLiveHub.state.value = PrayerLiveState(active = true, faith = strict, aloud = ttsOn)
    }

    /**
     * Clears the hub's tracker reference only if it still points here, so an instance already
     * replaced by a newer tracker does not unregister that one.
     */
    fun stop(): List<PrayedPlace> {
        closed = true
        tts?.let { controller ->
            controller.focusJob?.cancel()
            controller.focusJob = null
            controller.abandonFocus()
        }
        tts = null
        if (PrayerLiveHub.tracker == this) PrayerLiveHub.tracker = null
        PrayerLiveHub.state.value = PrayerLiveState()
        return synchronized(results) { ListUtils.toList(results) }
    }

    fun onLocation(lat: Double, lon: Double, accuracy: Float, speed: Float?, now: Long, timestamp: Long) {
        if (closed) return
        cellKey = TextSanitizer.cellKey(lat, lon)
        // Queue lookups for the surrounding cells when the fix is accurate enough.
        if (accuracy <= 80f) scheduleNearbyLookups(lat, lon)

        val place = synchronized(tracker) { detectPlace(lat, lon, accuracy, speed, now) }
        if (place == null) {
            refreshState()
            return
        }
        val list = synchronized(results) {
            results.add(PrayedPlace(place.kind, place.name, place.lat, place.lon, timestamp, place.text))
            ListUtils.toList(results)
        }
        PrayerLiveHub.state.update {
            it.copy(status = computeState(), latest = place, prayed = list)
        }

        if (ttsEnabled) {
            tts?.let { controller ->
                val spoken = if (!StringUtils.isBlank(place.name)) {
                    TextReplacer.replace(place.text, place.name, StringResources.resolve(place.kind.label))
                } else {
                    place.text
                }
                // Cancelling the previous job means only the latest place keeps speaking.
                controller.focusJob?.cancel()
                controller.focusJob = controller.scope.launch { speakPlace(controller, spoken) }
            }
        }
        callback.invoke(place)
    }

    /**
     * Returns at most one announcement per call. Priority order is a recently seen place
     * candidate, then a long-held street, then a generic HOMES announcement. All of these are
     * gated by 75000 since the last announcement.
     */
    private fun detectPlace(
        lat: Double,
        lon: Double,
        accuracy: Float,
        speed: Float?,
        now: Long,
    ): PlaceInfo? {
        val self = tracker
        // Out-of-range or NaN coordinates are rejected before any detector state changes.
        if (lat.isNaN() || lat < -90.0 || lat > 90.0 || lon.isNaN() || lon < -180.0 || lon > 180.0) return null
        if (self.startTime < 0L) self.startTime = now
        // startTime is set before the speed check, so the first valid fix anchors the clock even
        // when it is too fast to use.
        if (speed != null && speed > 6.5f) return null

        // Only fixes accurate to 40 or better add to distanceWalked; the first such fix just seeds
        // lastLat and lastLon.
        if (accuracy <= 40f) {
            if (!self.lastLat.isNaN()) {
                self.distanceWalked += RecordParser.haversineMeters(self.lastLat, self.lastLon, lat, lon)
            }
            self.lastLat = lat
            self.lastLon = lon
            self.addFix(lat, lon, accuracy, now)
        }

        val last = self.lastAnnouncedAt
        if (last < 0L || now - last >= 75000L) {
            val near = ArrayList<Map.Entry<String, Long>>()
            for (entry in self.seenAt.entries) {
                if (entry.key in self.announcedIds) continue
                // Candidates must have been seen within the last 45000 and not announced yet; ids
                // missing from places are dropped.
                if (now - entry.value <= 45000L) near.add(entry)
            }
            val candidates = ArrayList<Pair<PlaceCandidate, Long>>()
            for (entry in near) {
                val candidate = self.places[entry.key]
                val pair = if (candidate != null) Pair(candidate, entry.value) else null
                if (pair != null) candidates.add(pair)
            }
            // The winner is announced at the midpoint of its lat1/lat2 and lon1/lon2 bounds, and
            // its id is recorded so it is never announced again.
            val best = ListUtils.maxWithOrNull(candidates, SelectorComparator(PairSelector(0), 11))
            if (best != null) {
                val candidate = best.first
                self.announcedIds.add(candidate.id)
                return self.announce(
                    candidate.kind,
                    candidate.name,
                    (candidate.lat1 + candidate.lat2) / 2.0,
                    (candidate.lon1 + candidate.lon2) / 2.0,
                    now,
                )
            }
            val name = self.currentStreet
            // A street is announced after being current for 40000, once per lower-cased name, and
            // no more than once per 180000.
            if (name != null && now - self.streetSince >= 40000L) {
                val lower = name.lowercase(Locale.ROOT)
                if (lower !in self.announcedStreets) {
                    val lastStreet = self.lastStreetAt
                    if (lastStreet < 0L || now - lastStreet >= 180000L) {
                        self.announcedStreets.add(name.lowercase(Locale.ROOT))
                        self.lastStreetAt = now
                        return self.announce(LocationKind.STREET, name, lat, lon, now)
                    }
                }
            }
            // Before any announcement, the HOMES timer runs from startTime. Example: after 360000
            // with 250 metres walked, it fires at the current position.
            val mark = if (self.lastAnnouncedAt >= 0L) self.lastAnnouncedAt else self.startTime
            if (now - mark >= 360000L && self.distanceWalked >= 200.0) {
                return self.announce(LocationKind.HOMES, "", lat, lon, now)
            }
        }
        return null
    }

    private fun scheduleNearbyLookups(lat: Double, lon: Double) {
        val now = SystemClock.elapsedRealtime()
        // lonSpan is metres per degree of longitude at this latitude, so delta is 300 m in
        // longitude degrees. At latitude 60, cos is 0.5, lonSpan is about 55598 and delta is about
        // 0.0054. Near a pole lonSpan drops to 1 or less and delta becomes 0, leaving only the
        // north/south variants.
        val lonSpan = cos(Math.PI * lat / 180.0) * 111195.08023353292
        val delta = if (lonSpan > 1.0) 300.0 / lonSpan else 0.0
        val cells = LinkedHashSet<String>()
        cells.add(TextSanitizer.cellKey(lat, lon))
        // About 300 m to each side, north/south and east/west.
        val latVariants = doubleArrayOf(
            lat - 0.002697961091173614,
            lat,
            lat + 0.002697961091173614,
        )
        for (tryLat in latVariants) {
            val lonVariants = doubleArrayOf(lon - delta, lon, lon + delta)
            for (tryLon in lonVariants) {
                // Up to nine points are tried; out-of-range ones are skipped, and the set removes
                // duplicates such as the centre cell.
                if (tryLat < -90.0 || tryLat >= 90.0 || tryLon < -180.0 || tryLon >= 180.0) continue
                cells.add(TextSanitizer.cellKey(tryLat, tryLon))
            }
        }
        // A cell is skipped if already loaded, already pending, or still on cooldown. Otherwise it
        // is marked pending before the launch.
        for (cell in ListUtils.toList(cells)) {
            val known = synchronized(tracker) { tracker.loadedCells.contains(cell) }
            if (known) continue
            if (cell in pendingKeys) continue
            val cooldown = cooldowns[cell] ?: 0L
            if (cooldown > now) continue
            pendingKeys.add(cell)
            scope.launch { resolveCell(this@LocationTracker, cell) }
        }
    }

    fun refreshState() {
        if (closed) return
        val state = computeState()
        // Emits only when the status actually changes, leaving latest and prayed untouched.
        if (PrayerLiveHub.stateFlow.value.status != state) {
            PrayerLiveHub.state.update { it.copy(status = state) }
        }
    }

    // 1: no cell yet, 3: cell loaded, 2: lookup pending or never tried, 4: cell on cooldown.
    fun computeState(): Int {
        val key = cellKey
        if (key.isEmpty()) return 1
        val cached = synchronized(tracker) { tracker.loadedCells.contains(key) }
        return if (cached) 3 else if (key in pendingKeys || !cooldowns.containsKey(key)) 2 else 4
    }
}
