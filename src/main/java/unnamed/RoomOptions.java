package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The options of an outgoing byte stream, in the order RoomOptionsConverter moves them: topic
 * name, attributes, destination identities (tags), then the optional fields.
 */
public final class RoomOptions {
    public final String name;
    public final Map handle;
    public final ArrayList tags;
    public final String token;
    public final String sessionId;
    public final String region;
    public final CountEntry maxRetries;
    public final Boolean adaptive;
    public final String extra;

    public RoomOptions(String name, Map handle, ArrayList tags, String token, String sessionId, String region,
            CountEntry maxRetries, Boolean adaptive, String extra) {
        this.name = name;
        this.handle = handle;
        this.tags = tags;
        this.token = token;
        this.sessionId = sessionId;
        this.region = region;
        this.maxRetries = maxRetries;
        this.adaptive = adaptive;
        this.extra = extra;
    }
}
