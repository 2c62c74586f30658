package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The options of an outgoing text stream, in the order TrackConfigConverter moves them: topic
 * name, attributes, destination identities (labels), then the optional fields; kind is the text
 * operation.
 */
public final class TrackConfig {
    public final String name;
    public final Map handle;
    public final ArrayList labels;
    public final String description;
    public final OperationType kind;
    public final Integer priority;
    public final String source;
    public final List options;
    public final Boolean enabled;
    public final Boolean muted;
    public final String codec;

    public TrackConfig(String name, Map handle, ArrayList labels, String description, OperationType kind,
            Integer priority, String source, List options, Boolean enabled, Boolean muted, String codec) {
        this.name = name;
        this.handle = handle;
        this.labels = labels;
        this.description = description;
        this.kind = kind;
        this.priority = priority;
        this.source = source;
        this.options = options;
        this.enabled = enabled;
        this.muted = muted;
        this.codec = codec;
    }
}
