/*
 * A stored token with its app version and timestamp. parse reads JSON that holds all three keys.
 * Any other non-empty text is treated as the token itself, with timestamp 0 and a null app
 * version.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord {
    public static final int DEFAULT_VERSION = 0;
    /**
     * Seven days in milliseconds: 604800000.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenRecord(long j, String str, String str2) {
        this.token = str;
        this.appVersion = str2;
        this.timestamp = j;
    }

    public static TokenRecord parse(String str) {
        // Null or empty input gives null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Only text starting with { is read as JSON; a missing key or malformed JSON returns null
        // instead of throwing.
        if (str.startsWith("{")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                return new TokenRecord(jSONObject.getLong("timestamp"), jSONObject.getString("token"), jSONObject.getString("appVersion"));
            } catch (JSONException e) {
                e.toString();
                return null;
            }
        }
        return new TokenRecord(0L, str, null);
    }
}
