package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * For the bundled copies of protobuf-lite messages: the builder that NameMessage,
 * NameEncodingMessage, SpeakerListMessage, TrackLayers, ParticipantTrackOptions and ProfileData
 * start from their default instance.
 */
public final class DefaultInstanceBuilder extends GeneratedMessageLite.Builder {
    public DefaultInstanceBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
