// FormatUtils' sessionStatus, formatCode and extractCode: nothing calls them and their lines name classes no file declares (SessionRecord, SessionStatus, TextJoiner, MappedSequence, MatchMapper, SequenceIterator), so they can't compile.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

abstract class FormatUtilsUnreached {
    /**
     * ENDED needs an endTime from 1 up to now, so an endTime of 0 or a future endTime falls
     * through to the lastUpdate check.
     */
    public static SessionStatus sessionStatus(SessionRecord record, long now) {
        long end = record.endTime;
        // Example: end 0, now 200000 and lastUpdate 150000 give a gap of 50000, within 90000, so
        // LIVE; a gap of 95000 gives STALE.
        return 1L <= end && end <= now ? SessionStatus.ENDED : now - record.lastUpdate <= 90000L ? SessionStatus.LIVE : SessionStatus.STALE;
    }

    public static String formatCode(String s) {
        // Locale.ROOT keeps the uppercasing the same on every device locale, Turkish included.
        String upper = s.toUpperCase(Locale.ROOT);
        // Only length 8 is split: "ab12cd34" becomes AB12-CD34, and any other length comes back
        // uppercased but otherwise unchanged.
        return upper.length() == 8 ? TextJoiner.join(StringUtils.take(4, upper), "-", StringUtils.takeLast(4, upper)) : upper;
    }

    public static String extractCode(String s) {
        String trimmed = StringUtils.trim(s).toString();
        MatchResult match = FIRST_PATTERNS.find(trimmed, 0);
        // A FIRST_PATTERNS match wins outright and returns groups 1 and 2 uppercased, with no
        // separator between them.
        if (match != null) {
            String prefix = (String) match.getGroupValues().get(1);
            Locale locale = Locale.ROOT;
            return prefix.toUpperCase(locale).concat(((String) match.getGroupValues().get(2)).toUpperCase(locale));
        }
        Sequence matches = SECOND_PATTERNS.findAll(trimmed, 0);
        List candidates = kotlin.sequences.SequencesKt.toList(new MappedSequence(matches, new MatchMapper(5)));
        // First candidate that contains a digit
        String withDigit = null;
        Iterator iterator = ((Iterable) candidates).iterator();
        candidateLoop:
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            // Character.isDigit also accepts non-ASCII Unicode digits.
            for (int i = 0; i < candidate.length(); i++) {
                if (Character.isDigit(candidate.charAt(i))) {
                    withDigit = candidate;
                    // The labeled break leaves both loops at the first candidate that has a digit.
                    break candidateLoop;
                }
            }
        }
        if (withDigit != null) {
            return withDigit;
        }
        // THIRD_PATTERNS is read only when no candidate has a digit.
        SequenceIterator fallbackMatches = new SequenceIterator(THIRD_PATTERNS.findAll(trimmed, 0));
        String found = null;
        fallbackLoop:
        while (fallbackMatches.hasNext()) {
            String upper = ((MatchResult) fallbackMatches.next()).getValue().toUpperCase(Locale.ROOT);
            for (int i = 0; i < upper.length(); i++) {
                if (Character.isDigit(upper.charAt(i))) {
                    found = upper;
                    break fallbackLoop;
                }
            }
        }
        if (found != null) {
            return found;
        }
        // With no digit found anywhere, the first candidate wins, or null when the candidate list
        // is empty.
        return (String) ListUtils.firstOrNull(candidates);
    }
}
