/*
 * Turns a JSON media feed into a map from routine id to TrainerClip. An item is kept only if its
 * id matches ROUTINE_ID_PATTERN and at least one of its photo and video URLs survives
 * sanitizeMediaUrl; trainer, title and credit go through sanitizeText. addAuthHeader separately
 * attaches a Firebase ID token to connections for one host.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;

public abstract class RoutineFeedParser {
    /**
     * Anchored: 1 to 40 lowercase ASCII letters, digits or underscores, so uppercase fails.
     */
    public static final Regex ROUTINE_ID_PATTERN =
            new Regex("^[a-z0-9_]{1,40}$");

    public static final java.util.Set<String> IMAGE_EXTENSIONS =
            SetFactory.setOf(new String[]{"jpg", "jpeg", "png", "webp"});

    public static final java.util.Set<String> VIDEO_EXTENSIONS =
            SetFactory.setOf(new String[]{"mp4", "webm", "m3u8"});

    public static final String sanitizeText(int maxLength, String input) throws IOException {
        StringBuilder cleaned = new StringBuilder();
        for (int index = 0; index < input.length(); index++) {
            char current = input.charAt(index);
            if (current >= 32 && current != 127) {
                cleaned.append(current);
            }
        }
        return StringUtils.take(maxLength, StringUtils.trim(cleaned.toString()).toString());
    }

    /** The trainer media manifest as fetchTrainerMedia reads it: parseItems' map of routine id to clip. */
    public static final LinkedHashMap parseRoutines(String json) {
        return parseItems(json);
    }

    public static final LinkedHashMap parseItems(String json) {
        LinkedHashMap map = new LinkedHashMap<>();
        try {
            JSONArray items = new JSONObject(json).optJSONArray("items");
            if (items != null) {
                // Reads at most the first 200 entries and skips entries that are not objects.
                int count = Math.min(items.length(), 200);
                for (int index = 0; index < count; index++) {
                    JSONObject item = items.optJSONObject(index);
                    if (item != null) {
                        String routineId = item.optString("routineId");
                        if (ROUTINE_ID_PATTERN.matches(routineId)) {
                            String photo = sanitizeMediaUrl(item.optString("photo"), false);
                            String video = sanitizeMediaUrl(item.optString("video"), true);
                            if (photo.length() != 0 || video.length() != 0) {
                                // A repeated routine id overwrites the earlier clip but keeps the
                                // position where it was first inserted.
                                map.put(routineId,
                                        new TrainerClip(routineId, sanitizeText(80, item.optString("trainer")),
                                        sanitizeText(80, item.optString("title")),
                                        sanitizeText(160, item.optString("credit")), photo, video));
                            }
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // Malformed feed: keep whatever was parsed so far
        }
        return map;
    }

    public static final String sanitizeMediaUrl(String raw, boolean allowVideo) {
        String candidate = StringUtils.trim(raw == null ? "" : raw).toString();
        // Null, blank or over 500 characters after trimming gives an empty string, the rejection
        // value for every check below.
        if (candidate.isEmpty() || candidate.length() > 500) return "";
        URI uri;
        try {
            uri = new URI(candidate);
        } catch (Throwable error) {
            return "";
        }
        String host = uri.getHost();
        String lowerHost = (host == null ? "" : host).toLowerCase(Locale.ROOT);
        // The scheme must be exactly "https", with no user info, no explicit port and no space in
        // the raw query. The host must contain a dot and must not end in .local, .internal or
        // .localhost; a missing host fails the dot test.
        if (!"https".equals(uri.getScheme()) || uri.getUserInfo() != null
                || uri.getPort() != -1
                || StringUtils.contains(uri.getRawQuery() == null ? "" : uri.getRawQuery(), ' ')
                || !StringUtils.contains(lowerHost, '.') || lowerHost.endsWith(".local")
                || lowerHost.endsWith(".internal") || lowerHost.endsWith(".localhost")) return "";
        // Reject hosts made only of digits and dots
        boolean hasNonNumeric = false;
        for (int index = 0; index < lowerHost.length(); index++) {
            if (!Character.isDigit(lowerHost.charAt(index)) && lowerHost.charAt(index) != '.') {
                hasNonNumeric = true;
                break;
            }
        }
        if (!hasNonNumeric) return "";
        // A bracketed IPv6 host contains non-digits and so passes the numeric test; this colon
        // check catches it.
        if (StringUtils.contains(lowerHost, ':')) return "";
        String path = uri.getPath() == null ? "" : uri.getPath();
        String extension = StringUtils.substringAfterLast('.', path, "").toLowerCase(Locale.ROOT);
        Set<String> allowed = allowVideo ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS;
        // Returns the trimmed input unchanged: a path ending in clip.MP4 passes only when
        // allowVideo is true, because mp4 is a video extension.
        return allowed.contains(extension) ? candidate : "";
    }

    public static final void addAuthHeader(HttpURLConnection connection) {
        // Connections to any other host are left untouched; the comparison is null-safe.
        if (!Intrinsics.areEqual(connection.getURL().getHost(), "app.example")) {
            return;
        }
        Object result;
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                // Blocks up to 10 seconds for the cached ID token without forcing a refresh;
                // Tasks.await throws on the main thread.
                GetTokenResult tokenResult = (GetTokenResult) Tasks.await(user.getIdToken(false), 10L,
                        TimeUnit.SECONDS);
                result = tokenResult != null ? tokenResult.getToken() : null;
            } else {
                result = null;
            }
        } catch (Throwable error) {
            result = new Failure(error);
        }
        String token = (String) (result instanceof Failure ? null : result);
        // A missing user, a null token or any caught failure, such as a timeout, leaves the
        // request without an Authorization header.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
    }
}
