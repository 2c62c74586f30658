/*
 * Adapts a stream of untyped upstream values by casting each one according to an integer selector,
 * reshaping it, and handing the result to a wrapped downstream collector. The selector is fixed
 * when the object is built, so an instance applies one mapping for its whole life. Each call to
 * emit runs exactly one branch. Branches project fields into lists, pairs or snapshots, filter
 * maps or lists, or read typed Preferences entries with defaults. Any selector outside 0 to 20
 * falls through to reading alarm settings.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import io.livekit.android.room.track.Track
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value of kind must match the runtime type of the upstream values. A mismatch throws
 * ClassCastException at the cast in the chosen branch.
 */
class MappingCollector(
    private val flow: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Suspends for as long as the downstream emit does, so the producer waits on the consumer for
     * every value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only these fields go into the list, so two states that differ only in other fields
            // produce equal lists. The last element is true when firebaseUid has at least one
            // non-whitespace character.
            0 -> {
                val u = value as AppState
                flow.emit(
                    listOf(
                        u.loaded,
                        u.hasCompletedOnboarding,
                        u.walkStreakDays,
                        u.prayerStreakDays,
                        u.devotionalDay,
                        u.user.updatedAt,
                        u.planClock,
                        !u.firebaseUid.isBlank()
                    )
                )
            }

            1 -> {
                val u = value as AppState
                // Because of the == true test, a null result counts as not completed. A set is
                // emitted, so the order of entries does not affect equality.
                val today = StreakRewards.todayKey()
                val ids = CircleActivityKind.entries
                    .filter { HabitCatalog.isCompletedToday(it, u) == true }
                flow.emit(today to ids.toSet())
            }

            2 -> {
                val prefs = value as Preferences
                flow.emit(BabyLogRepository.readSnapshot(prefs))
            }

            3 -> {
                val r = value as ReaderState
                flow.emit(
                    ReaderSnapshot(
                        r.active,
                        r.playing,
                        "${r.getBookLabel()}|${r.verse}|${r.reader}|${r.previewEnded}"
                    )
                )
            }

            4 -> {
                // true becomes Unit and false becomes null.
                flow.emit(if (value as Boolean) Unit else null)
            }

            5 -> {
                flow.emit(value)
            }

            6 -> {
                val p = value as PlayerState
                flow.emit(
                    ReaderSnapshot(
                        p.active,
                        p.playing,
                        "${p.title}|${p.subtitle}"
                    )
                )
            }

            7 -> {
                // For example, (false, x) emits true, while (true, x) and (false, null) both emit
                // false.
                val (agentSpeaking, agentRunning) = value as Pair<Boolean, Any?>
                flow.emit(
                    !agentSpeaking && agentRunning != null
                )
            }

            8 -> {
                // Keeps only map entries whose status is 1; the keys are left unchanged.
                flow.emit((value as Map<*, MediaState>)
                    .filterValues { it.status == 1 })
            }

            9 -> {
                // Same as the previous branch, but keeps only entries whose status is 2.
                flow.emit((value as Map<*, MediaState>)
                    .filterValues { it.status == 2 })
            }

            10 -> {
                // When no microphone entry exists, it emits (null to null), so downstream always
                // receives a Pair.
                flow.emit(
                    (value as List<Pair<MediaState, Any?>>)
                        .firstOrNull { it.first.source == Track.Source.MICROPHONE } ?: (null to null)
                )
            }

            11 -> {
                flow.emit(
                    (value as List<Pair<MediaState, Any?>>)
                        .firstOrNull { it.first.source == Track.Source.CAMERA } ?: (null to null)
                )
            }

            12 -> {
                flow.emit(
                    (value as List<Pair<MediaState, Any?>>)
                        .firstOrNull { it.first.source == Track.Source.SCREEN_SHARE } ?: (null to null)
                )
            }

            13 -> {
                val state = value as AppUiState
                // When partnerLink is null, this emits null. Otherwise it emits the link id paired
                // with the streak params, with the "updatedAt" key removed.
                val link = state.partnerLink
                flow.emit(
                    link?.let { link: PartnerLinkSnapshot ->
                        val params = CheckInUtils.buildStreakParams(state, link, 0L)
                        link.id to (params - "updatedAt")
                    }
                )
            }

            14 -> {
                // A null selection is replaced by SelectionDefaults.EMPTY.
                flow.emit((value as Selection?) ?: SelectionDefaults.EMPTY)
            }

            15 -> {
                val p = value as Preferences
                // A missing key counts as enabled.
                flow.emit(p[ScriptureWidget.widgetEnabledKey] ?: true)
            }

            16 -> {
                val p = value as Preferences
                flow.emit(
                    ReaderDisplaySettings(
                        textSize = (p[ReaderPreferences.textSizeKey] ?: 17)
                            .coerceIn(
                                ReaderDisplaySettings.textSizeRange.first,
                                ReaderDisplaySettings.textSizeRange.last
                            ),
                        lineSpacing = (p[ReaderPreferences.lineSpacingKey] ?: 1.6f)
                            .coerceIn(1.2f, 2.2f),
                        // Unknown or missing font names fall back to the first font family.
                        fontFamily = ReaderPreferences.FontFamily.entries
                            .firstOrNull { it.name == p[ReaderPreferences.fontKey] }
                            ?: ReaderPreferences.FontFamily.SERIF,
                        highContrast = p[ReaderPreferences.highContrastKey] ?: false,
                        showVerseNumbers = p[ReaderPreferences.showVerseNumbersKey] ?: true
                    )
                )
            }

            17 -> {
                val p = value as AudioPlaybackState
                flow.emit(
                    ReaderSnapshot(
                        p.active,
                        p.playing,
                        "${p.book}|${p.chapter}|${p.speed}"
                    )
                )
            }

            18 -> {
                val p = value as Preferences
                val timingEnabled = MetricsMapper.fromPreferences(p).enabled
                // Uses the same enabled-by-default rule as branch 15.
                val widgetEnabled = p[ScriptureWidget.widgetEnabledKey] ?: true
                flow.emit(timingEnabled to widgetEnabled)
            }

            19 -> {
                val p = value as Preferences
                flow.emit(NoteStore.parseNotes(p[NoteStore.NOTES_KEY]))
            }

            20 -> {
                // Decodes as UTF-8. Malformed byte sequences become replacement characters rather
                // than throwing.
                flow.emit(String(value as ByteArray, Charsets.UTF_8))
            }

            else -> {
                // This branch also handles negative selectors and any selector above 20.
                val prefs = value as Preferences
                flow.emit(AlarmSettingsStore.readSettings(prefs))
            }
        }
    }
}
