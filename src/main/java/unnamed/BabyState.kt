package unnamed

/**
 * Everything the baby log stores, as BabyLogRepository.readSnapshot reads it: the babies, the log
 * entries, the running breastfeed and sleep timers, the ticked milestones ("babyId:..." keys), the
 * selected baby's id, the unit choice (null until one is made), the family shares, the ops waiting
 * to be sent to them, the moments, the feed-reminder interval in minutes (0 turns reminders off),
 * and whether the state was read from the store (false for the empty state shown before the
 * first read).
 */
data class BabyState(
    @JvmField val babies: List<Baby> = emptyList(),
    @JvmField val events: List<BabyEvent> = emptyList(),
    @JvmField val timers: List<BreastfeedSession> = emptyList(),
    @JvmField val milestones: Set<String> = emptySet(),
    @JvmField val selectedId: String = "",
    @JvmField val imperial: Boolean? = null,
    @JvmField val shares: List<SyncLink> = emptyList(),
    @JvmField val outbox: List<QueuedOp> = emptyList(),
    @JvmField val moments: List<MomentDraft> = emptyList(),
    @JvmField val intervalMinutes: Int = 0,
    @JvmField val hydrated: Boolean = false,
) {
    /** The selected baby, else the first one; null while there is no baby. */
    fun currentBaby(): Baby? = babies.firstOrNull { it.id == selectedId } ?: babies.firstOrNull()
}
