/*
 * Protobuf-lite message holding a track sid string as field 1 and a repeated
 * LivekitModels.VideoLayer list as field 2. dynamicMethod answers the runtime's requests for
 * instances, schema info and the parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import livekit.LivekitModels;

public final class TrackLayers extends GeneratedMessageBase {
    private static final TrackLayers DEFAULT_INSTANCE;
    public static final int LAYERS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int TRACK_SID_FIELD_NUMBER = 1;
    private Internal.ProtobufList layers_;
    private String trackSid_;

    static {
        // A single shared default instance is built and registered with the base class when the
        // class loads, and cases 4 and 5 hand it out.
        TrackLayers trackLayers = new TrackLayers();
        DEFAULT_INSTANCE = trackLayers;
        GeneratedMessageBase.registerDefault(TrackLayers.class, trackLayers);
    }

    public TrackLayers() {
        this.trackSid_ = "";
        this.layers_ = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // Dispatch is on the kind that StringFormats.kindOf derives from i, and unknown kinds
        // throw UnsupportedOperationException.
        switch (StringFormats.kindOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, and VideoLayer.class gives the
                // element type of the repeated layers_ field.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"trackSid_", "layers_", LivekitModels.VideoLayer.class});
            case 3:
                return new TrackLayers();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking. PARSER is volatile, so
                // a thread that sees it non-null also sees a fully built parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TrackLayers.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
