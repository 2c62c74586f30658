/*
 * Formats durations as short text and turns loose host or URL strings from JSON into validated,
 * lowercase ASCII host names. parseHostList sends each non-empty array entry through normalizeHost
 * and keeps the unique results in first-seen order, up to a cap. normalizeHost cuts the input down
 * to its host part and converts non-ASCII names with IDN. It returns null as soon as any length,
 * label, character or last-label check fails.
 */
package unnamed;

import java.net.IDN;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import kotlin.Result.Failure;
import kotlin.collections.EmptySet;

public abstract class HostUtils {
    public static final List<Integer> INTERVALS_MINUTES = ListUtils.listOf(new Integer[]{5, 10, 30, 60, 240});

    public static final String formatDuration(long millis) {
        // Rounds up to whole minutes: 60000 ms gives 1 and so "a minute", while 60001 ms gives 2
        // and "2 minutes".
        long minutes = (millis + 59999) / 60000;
        if (minutes <= 1) {
            return "a minute";
        }
        if (minutes < 60) {
            return minutes + " minutes";
        }
        // For an hour or more, 125 minutes becomes "2 h 5 min" and 60 becomes "1 h 0 min".
        long hours = minutes / 60;
        long remainingMinutes = minutes % 60;
        return hours + " h " + remainingMinutes + " min";
    }

    public static final Set parseHostList(JSONArray array, int max) {
        if (array == null) {
            return EmptySet.INSTANCE;
        }
        LinkedHashSet hosts = new LinkedHashSet();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            String value = array.optString(i);
            if (value.length() <= 0) {
                value = null;
            }
            if (value != null) {
                String normalized = normalizeHost(value);
                if (normalized != null) {
                    hosts.add(normalized);
                    // The cap is checked only after an add. Duplicates therefore do not count
                    // toward it, and a max of 0 or less still returns one host.
                    if (hosts.size() >= max) {
                        break;
                    }
                }
            }
        }
        return hosts;
    }

    public static final String normalizeHost(String value) {
        // Locale.ROOT keeps the lowercasing independent of the device locale; inputs longer than
        // 400 characters are rejected before any parsing.
        String lowerCase = StringUtils.trim(value).toString().toLowerCase(Locale.ROOT);
        if (lowerCase.length() == 0 || lowerCase.length() > 400) {
            return null;
        }
        // Cuts away any scheme, then path, query, fragment and user-info in that order, leaving
        // the host with an optional port.
        String afterScheme = StringUtils.substringAfter(lowerCase, "://", lowerCase);
        String beforeSlash = StringUtils.substringBeforeChar('/', afterScheme, afterScheme);
        String beforeQuery = StringUtils.substringBeforeChar('?', beforeSlash, beforeSlash);
        String beforeFragment = StringUtils.substringBeforeChar('#', beforeQuery, beforeQuery);
        String afterAt = StringUtils.substringAfterChar('@', beforeFragment, beforeFragment);
        // Bracketed hosts, the form used for IPv6 literals, are rejected rather than parsed.
        if (NumberParser.startsWith(afterAt, "[", false)) {
            return null;
        }
        String stripped = StringUtils.trimEnd(StringUtils.substringBeforeChar(':', afterAt, afterAt), '.');
        String cleaned = NumberParser.startsWith(stripped, "", false) ? StringUtils.removePrefix(stripped, "") : stripped;
        int index = 0;
        while (true) {
            if (index < cleaned.length()) {
                // A single character above 127 sends the whole name through IDN.toASCII; a
                // conversion error yields null.
                if (cleaned.charAt(index) > 127) {
                    // Non-ASCII host names are converted to their punycode form
                    Object converted;
                    try {
                        converted = IDN.toASCII(cleaned);
                    } catch (Throwable e) {
                        converted = new Failure(e);
                    }
                    String converted2 = (String) (converted instanceof Failure ? null : converted);
                    if (converted2 == null) {
                        return null;
                    }
                    cleaned = converted2.toLowerCase(Locale.ROOT);
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        int length = cleaned.length();
        // The host must be 3 to 253 characters long and contain at least one dot.
        if (3 > length || length >= 254 || !StringUtils.contains(cleaned, '.')) {
            return null;
        }
        List parts = StringUtils.split(cleaned, new char[]{'.'}, 0, 6);
        if (!(parts instanceof Collection) || !((Collection) parts).isEmpty()) {
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                String label = (String) it.next();
                // Each label must be 1 to 63 characters and must neither start nor end with a
                // hyphen; the empty-label test rejects names such as "a..bc".
                if (label.length() == 0 || label.length() > 63 || NumberParser.startsWith(label, "-", false) || label.endsWith("-")) {
                    return null;
                }
            }
        }
        for (int index2 = 0; index2 < cleaned.length(); index2++) {
            char c = cleaned.charAt(index2);
            // Only a-z ('{' follows 'z'), 0-9 (':' follows '9'), hyphen and dot pass.
            if (('a' > c || c >= '{') && (('0' > c || c >= ':') && c != '-' && c != '.')) {
                return null;
            }
        }
        String last = (String) ListUtils.last(parts);
        // The last label needs at least two characters.
        if (last.length() < 2) {
            return null;
        }
        // The last label must hold at least one non-digit, so a name whose last label is all
        // digits, as in a dotted numeric address, yields null.
        for (int index3 = 0; index3 < last.length(); index3++) {
            char c2 = last.charAt(index3);
            if ('0' > c2 || c2 >= ':') {
                return cleaned;
            }
        }
        return null;
    }
}
