package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Written for the first commit's copies of LiveKit's protocol messages: the builder of
 * TrackLayers, started from its default instance.
 */
public final class TrackLayersBuilder extends GeneratedMessageLite.Builder {
    public TrackLayersBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
