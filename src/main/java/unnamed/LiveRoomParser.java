/*
 * Turns a room JSON object into a LiveRoomConfig, or null when the room id, token or socket URL
 * fails validation. Role, title and kind get defaults, so only those three fields can reject a
 * room.
 */
package unnamed;

import java.net.URI;
import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveRoomParser {

    public static LiveRoomConfig parseRoom(JSONObject json) {
        // optString gives an empty string for a missing key, so absent fields reach the checks
        // below as empty strings rather than null.
        String url = json.optString("url");
        String token = json.optString("token");
        String rid = json.optString("rid");
        // Tokens shorter than 20 characters are rejected, so a 19-character token yields null.
        if (StringUtils.isNullOrEmpty(rid) || token.length() < 20) {
            return null;
        }
        // Only secure sockets on the expected host and live path are accepted
        try {
            URI uri = new URI(url);
            if (!Intrinsics.areEqual(uri.getScheme(), "wss") || !Intrinsics.areEqual(uri.getHost(), "walkroom.example")) {
                return null;
            }
            String path = uri.getPath();
            if (!NumberParser.startsWith(path == null ? "" : path, "/walkroom/live", false)) {
                return null;
            }
        } catch (Exception e) {
            // A malformed URL throws URISyntaxException and is treated like a wrong host, giving
            // null.
            return null;
        }
        String role = json.optString("role");
        // host = 1, cohost = 2, speaker = 3, anything else = 4
        int hashCode = role != null ? role.hashCode() : -1;
        // Each hash match is confirmed with equals, so another role whose hash happens to collide
        // still maps to 4.
        int i = hashCode != -2008522753 ? hashCode != -1354961900 ? (hashCode == 3208616 && role.equals("host")) ? 1 : 4 : role.equals("cohost") ? 2 : 4 : role.equals("speaker") ? 3 : 4;
        ReportReasons reasons = ReportReasons.INSTANCE;
        String title = ReportReasons.normalizeTitle(json.optString("title"));
        if (StringUtils.isNullOrEmpty(title)) {
            title = "Live room";
        }
        // Any kind other than exactly "walk", including a missing one, becomes TALK.
        RoomType roomType = Intrinsics.areEqual(json.optString("kind"), "walk") ? RoomType.WALK : RoomType.TALK;
        return new LiveRoomConfig(rid, url, token, i, title, roomType, json.optString("hostUid"), json.optBoolean("openMic", false));
    }
}
