/*
 * Turns the owner's features property into a flow and collects it with a CircleActivityCollector
 * built from the session, name holder and publish options; run never returns normally.
 */
package unnamed

import io.livekit.android.room.participant.LocalParticipant

class FeatureFlowCollector(private val owner: PropertyOwner, private val session: LocalParticipant, private val nameHolder: DisplayNameHolder, private val publishOptions: AudioTrackPublishOptions) {
    suspend fun run(): Nothing {
        val shareableFlow = PropertyFlows.flowOf(this.owner::features)
        val circleActivityCollector = CircleActivityCollector(this.session, this.nameHolder, this.publishOptions, 1)
        shareableFlow.collect(circleActivityCollector)
    }
}
