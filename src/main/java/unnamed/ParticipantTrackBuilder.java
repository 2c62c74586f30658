package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Written for the first commit's copies of LiveKit's protocol messages: the builder of
 * ParticipantTrackOptions, started from its default instance.
 */
public final class ParticipantTrackBuilder extends GeneratedMessageLite.Builder {
    public ParticipantTrackBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
