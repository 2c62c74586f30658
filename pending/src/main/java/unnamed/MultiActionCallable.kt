/*
 * Runs one of five jobs, chosen by the kind integer fixed at construction, on whatever thread
 * calls call(). The request and store fields are cast to the types that kind expects. Kinds 0–2
 * first check a FlagHolder2 and do nothing, returning null, once it is enabled. Kind 3 maps a Room
 * query into WorkInfoRow objects with their tags and progress. Any other kind runs a detector task
 * on its input.
 */
package unnamed

import java.util.concurrent.Callable
import androidx.work.Constraints
import kotlinx.coroutines.runBlocking
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.WorkTypeConverters

class MultiActionCallable(
    private val kind: Int,
    private val request: Any,
    private val store: Any,
) : Callable<Any?> {

    /**
     * The only typed constructor, which always selects kind 3. It is the branch whose query
     * finalize() releases.
     */
    constructor(store: WorkSpecQueries, request: RoomSQLiteQuery) : this(3, request, store)

    override fun call(): Any? = when (kind) {
        0 -> {
            // Each of kinds 0–2 returns null without touching the store when the flag is enabled.
            val flag = request as FlagHolder2

            if (!flag.isEnabled()) {
                val lookup = store as NameLookup
                // This returns the source's current name only while the lookup is still open, and
                // null otherwise.
                if (!lookup.isClosed()) lookup.source.currentName() else null
            } else {
                null
            }
        }

        1 -> {
            val flag = request as FlagHolder2

            if (flag.isEnabled()) {
                null
            } else {
                val room = store as io.livekit.android.room.RTCEngine
                // runBlocking holds the calling thread until RoomCleanup has finished with the
                // engine, so call() does not return while the cleanup is still running.
                runBlocking(block = RoomCleanup(room, null))
                Unit
            }
        }

        2 -> {
            val flag = request as FlagHolder2

            if (flag.isEnabled()) {
                null
            } else {
                val trackHolder = store as VideoTrackHolder
                val disposed = trackHolder.isDisposed()
                // This is the holder's own live list, not a copy.
                val sinks = trackHolder.pendingSinks

                if (!disposed) {
                    for (sink in sinks) {
                        trackHolder.track().addSink(sink)
                    }
                }

                // The sinks are cleared even when the track is disposed, so they are dropped
                // rather than kept for a later attempt.
                sinks.clear()
                Unit
            }
        }

        3 -> {
            val kv = store as WorkSpecQueries
            val query = request as RoomSQLiteQuery
            val roomDatabase = kv.database

            // The call on 161 sits in a finally block, so it runs even if the query or the row
            // mapping throws.
            roomDatabase.c()
            try {
                val cursor = androidx.room.util.query(roomDatabase, query, false)
                try {
                    val map = HashMap<String, ArrayList<String>>()
                    val map2 = HashMap<String, ArrayList<String?>>()

                    // In the first pass, every distinct id in column 0 gets an empty list in both
                    // maps. The two fetch calls then receive every key at once instead of being
                    // called once per row.
                    while (cursor.moveToNext()) {
                        val key = cursor.getString(0)
                        if (map[key] == null) {
                            map[key] = ArrayList()
                        }

                        val key2 = cursor.getString(0)
                        if (map2[key2] == null) {
                            map2[key2] = ArrayList()
                        }
                    }

                    // Rewinds to before the first row so that the second loop reads every row
                    // again from the start.
                    cursor.moveToPosition(-1)
                    kv.fetchTags(map)
                    kv.fetchProgress(map2)

                    val arrayList = ArrayList<WorkInfoRow>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Column 0 is the id. Columns 1–4 and 13–21 feed WorkInfoRow directly, and
                        // columns 5–12 build the Constraints. The constructor arguments below
                        // follow a different order from the columns.
                        val string = if (cursor.isNull(0)) null else cursor.getString(0)
                        val state = WorkTypeConverters.intToState(cursor.getInt(1))
                        val output = WorkData.fromBytes(if (cursor.isNull(2)) null else cursor.getBlob(2))
                        val durationSeconds = cursor.getInt(3)
                        val position = cursor.getInt(4)
                        val createdAt = cursor.getLong(13)
                        val updatedAt = cursor.getLong(14)
                        val version = cursor.getLong(15)
                        val syncStatus = WorkTypeConverters.intToBackoffPolicy(cursor.getInt(16))
                        val lastSyncVersion = cursor.getLong(17)
                        val queuedAt = cursor.getLong(18)
                        val attempts = cursor.getInt(19)
                        val nextAttempt = cursor.getLong(20)
                        val syncAction = cursor.getInt(21)

                        val downloadState = WorkTypeConverters.intToNetworkType(cursor.getInt(5))
                        val wifiOnly = cursor.getInt(6) != 0
                        val autoDownload = cursor.getInt(7) != 0
                        val backgroundDownload = cursor.getInt(8) != 0
                        val notifications = cursor.getInt(9) != 0
                        val autoDelete = cursor.getLong(10)
                        val maxCache = cursor.getLong(11)
                        val hideRead = WorkTypeConverters.toTriggers(if (cursor.isNull(12)) null else cursor.getBlob(12))

                        val downloadPreferences = Constraints(
                            downloadState,
                            wifiOnly,
                            autoDownload,
                            backgroundDownload,
                            notifications,
                            autoDelete,
                            maxCache,
                            hideRead
                        )

                        // An id that got no entries from the fetch calls still gets an empty list
                        // here, never null.
                        val tags = map[cursor.getString(0)] ?: ArrayList()
                        val progress = map2[cursor.getString(0)] ?: ArrayList()

                        arrayList.add(
                            WorkInfoRow(
                                string, state, output, createdAt, updatedAt, version,
                                downloadPreferences, durationSeconds, syncStatus, lastSyncVersion, queuedAt,
                                attempts, position, nextAttempt, syncAction, tags, progress
                            )
                        )
                    }

                    // This runs only after every row has been mapped without an exception.
                    roomDatabase.q()
                    arrayList
                } finally {
                    cursor.close()
                }
            } finally {
                roomDatabase.k()
            }
        }

        else -> {
            val ip = store as DetectorInput
            val task = request as DetectorTask

            TraceSection.sections
            TraceSetup.ensureReady()
            TraceFlags.level
            TraceSetup.ensureReady()
            val section = if (!"".toBoolean()) {
                TraceSections.noOp
            } else {
                val sections = TraceSection.sections
                if (sections["detectorTaskWithResource#run"] == null) {
                    sections["detectorTaskWithResource#run"] = TraceSection("detectorTaskWithResource#run")
                }
                sections["detectorTaskWithResource#run"] as TraceSection
            }
            // The detector runs inside the section's use block, so the section is closed even if
            // run throws.
            section.start()
            section.use {
                task.detector.run(ip)
            }
        }
    }

    /**
     * Kind 3 releases its RoomSQLiteQuery only when the callable is finalized. No other kind holds
     * anything that needs releasing.
     */
    protected fun finalize() {
        when (kind) {
            3 -> (request as RoomSQLiteQuery).release()
            else -> {}
        }
    }
}
