/*
 * Turns a whitespace-separated melody string and a key name into pitched note spans grouped into
 * measures. At class load a table is built that maps eight key names to per-degree sharp or flat
 * shifts, made with buildOffsets. parseMelody looks the key up and reads each token as a bar line,
 * a rest or a note, keeping a running start position. It then merges tied notes, cuts the timeline
 * at the recorded bar positions, and returns the notes, measures and total length in a
 * CounterBuffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.Triple;

public abstract class ChordParser {
    /**
     * Maps key names (C, G, D, A, F, Bb, Eb, Ab) to seven-entry shift arrays indexed C..B. It is
     * declared as Object, so readers cast it to Map.
     */
    public static final Object keySignatures;
    public static final List defaultPattern;
    /**
     * Semitones of C, D, E, F, G, A and B above the C of the same octave, indexed like the key
     * shift arrays.
     */
    public static final int[] octaveOffsets;

    static {
        Pair[] keyPairs = new Pair[8];
        int[] offsets = buildOffsets();
        keyPairs[0] = new Pair("C", offsets);
        // G raises only F, so its array is [0,0,0,1,0,0,0]; degrees that are not named stay 0.
        keyPairs[1] = new Pair("G", buildOffsets(new Pair('F', 1)));
        keyPairs[2] = new Pair("D", buildOffsets(new Pair('F', 1), new Pair('C', 1)));
        keyPairs[3] = new Pair("A", buildOffsets(new Pair('F', 1), new Pair('C', 1), new Pair('G', 1)));
        keyPairs[4] = new Pair("F", buildOffsets(new Pair('B', -1)));
        keyPairs[5] = new Pair("Bb", buildOffsets(new Pair('B', -1), new Pair('E', -1)));
        keyPairs[6] = new Pair("Eb", buildOffsets(new Pair('B', -1), new Pair('E', -1), new Pair('A', -1)));
        keyPairs[7] = new Pair("Ab", buildOffsets(new Pair('B', -1), new Pair('E', -1), new Pair('A', -1), new Pair('D', -1)));
        keySignatures = MapUtils.mapOf(keyPairs);
        octaveOffsets = new int[]{0, 2, 4, 5, 7, 9, 11};
        // Six fixed triples, each an Integer, a Boolean and a Double, built once at class load.
        defaultPattern = ListUtils.listOf(new Triple[]{new Triple(0, Boolean.FALSE, Double.valueOf(0.08d)), new Triple(7, Boolean.FALSE, Double.valueOf(0.07d)), new Triple(5, Boolean.FALSE, Double.valueOf(0.06d)), new Triple(9, Boolean.TRUE, Double.valueOf(0.04d)), new Triple(2, Boolean.TRUE, Double.valueOf(0.03d)), new Triple(4, Boolean.TRUE, Double.valueOf(0.0d))});
    }

    // Per scale degree (C..B) accidental shift for the given sharps/flats
    public static final int[] buildOffsets(Pair... pairs) {
        int[] offsets = new int[7];
        for (Pair pair2 : pairs) {
            char c = ((Character) pair2.getFirst()).charValue();
            int i = ((Number) pair2.getSecond()).intValue();
            // A letter named twice keeps the shift of its last pair.
            offsets[StringUtils.indexOf("CDEFGAB", c, 0, false, 6)] = i;
        }
        return offsets;
    }

    public static final CounterBuffer parseMelody(String str, String str2) {
        // The key must match a table entry exactly, so "g" or "Db" ends in the
        // IllegalArgumentException below.
        int[] keyOffsets = (int[]) ((Map) keySignatures).get(str2);
        if (keyOffsets == null) {
            throw new IllegalArgumentException("Unsupported key ".concat(str2));
        }
        ArrayList events = new ArrayList();
        ArrayList barPositions = new ArrayList();
        CharSequence input = StringUtils.trim(str).toString();
        Pattern pattern = Pattern.compile("\\s+");
        StringUtils.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(input);
        List tokens;
        // With no whitespace, the whole trimmed input is one token. Otherwise each whitespace run
        // ends a token, and the text after the last run is the final token.
        if (!matcher.find()) {
            tokens = Collections.singletonList(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int partStart = 0;
            do {
                parts.add(input.subSequence(partStart, matcher.start()).toString());
                partStart = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(partStart, input.length()).toString());
            tokens = parts;
        }
        int position = 0;
        for (String token : (List<String>) tokens) {
            // Empty tokens, such as the single one produced from an empty input, are skipped.
            if (token.length() == 0) {
                continue;
            }
            if (token.equals("|")) {
                // A bar line takes no time; it only records the running position so that measures
                // can be cut there later.
                barPositions.add(Integer.valueOf(position));
                continue;
            }
            // A trailing '-' ties this note to the next one. It is stripped before parsing, and on
            // a rest it is dropped with no effect.
            boolean endsWith = token.endsWith("-");
            String body;
            if (endsWith) {
                int keep = token.length() - 1;
                if (keep < 0) {
                    keep = 0;
                }
                body = StringUtils.take(keep, token);
            } else {
                body = token;
            }
            // A rest is 'z' plus a positive integer, e.g. "z3". It is stored with pitch -1 and is
            // never tied; a missing, non-numeric, zero or negative length throws.
            if (NumberParser.startsWith(body, "z", false)) {
                Integer restLength = NumberParser.toIntOrNull(StringUtils.drop(1, body));
                if (restLength != null) {
                    if (restLength.intValue() <= 0) {
                        restLength = null;
                    }
                    if (restLength != null) {
                        int length = restLength.intValue();
                        events.add(new Triple(-1, restLength, Boolean.FALSE));
                        position += length;
                        continue;
                    }
                }
                throw new IllegalArgumentException("Bad rest '" + token + "'");
            }
            // An optional '^', '_' or '=' forces a shift of +1, -1 or 0 that replaces the key
            // signature for this note only; i then points past the sign.
            int i = 0;
            Character prefix = body.length() > 0 ? Character.valueOf(body.charAt(0)) : null;
            Integer accidental = null;
            if (prefix != null && prefix.charValue() == '^') {
                accidental = 1;
                i = 1;
            } else if (prefix != null && prefix.charValue() == '_') {
                accidental = -1;
                i = 1;
            } else if (prefix != null && prefix.charValue() == '=') {
                accidental = 0;
                i = 1;
            }
            Character letter = i >= 0 && i < body.length() ? Character.valueOf(body.charAt(i)) : null;
            if (letter == null) {
                throw new IllegalArgumentException("Bad note '" + token + "'");
            }
            char c = letter.charValue();
            int i2 = i + 1;
            int degree = StringUtils.indexOf("CDEFGAB", Character.toUpperCase(c), 0, false, 6);
            if (degree < 0) {
                throw new IllegalArgumentException("Bad note '" + token + "'");
            }
            // Uppercase letters start in octave 4 and lowercase letters in octave 5. Each
            // following ',' lowers the octave by one and each apostrophe raises it by one, until
            // the first other character.
            int i3 = Character.isLowerCase(c) ? 5 : 4;
            while (i2 < body.length()) {
                int ch = body.charAt(i2);
                if (ch != 44) {
                    if (ch != 39) {
                        break;
                    }
                    i3++;
                } else {
                    i3--;
                }
                i2++;
            }
            Integer noteLength = NumberParser.toIntOrNull(body.substring(i2));
            if (noteLength != null) {
                if (noteLength.intValue() <= 0) {
                    noteLength = null;
                }
                if (noteLength != null) {
                    int length = noteLength.intValue();
                    // For example, in key G the token "F4" has octave 4 and degree 3, and gets the
                    // key shift +1: pitch = 5*12 + 5 + 1 = 66, length 4. "=F4" would give 65.
                    int pitch = (i3 + 1) * 12 + octaveOffsets[degree] + (accidental != null ? accidental.intValue() : keyOffsets[degree]);
                    events.add(new Triple(Integer.valueOf(pitch), noteLength, Boolean.valueOf(endsWith)));
                    position += length;
                    continue;
                }
            }
            throw new IllegalArgumentException("Bad length in '" + token + "'");
        }
        // Merge a tied note into the following note of the same pitch
        ArrayList merged = new ArrayList();
        for (Triple achievement : (ArrayList<Triple>) events) {
            Triple previous = (Triple) ListUtils.lastOrNull(merged);
            // Only a tied previous event can absorb the current one, and only when the pitches
            // match and the current event is a note. The result keeps the current tie flag, so
            // "C2- C2- C2" becomes one C of length 6.
            if (previous != null && (Boolean) previous.getThird()) {
                Object previousPitch = previous.getFirst();
                Number currentPitch = (Number) achievement.getFirst();
                if (((Number) previousPitch).intValue() == currentPitch.intValue() && currentPitch.intValue() >= 0) {
                    int last = merged.size() - 1;
                    Integer total = ((Number) achievement.getSecond()).intValue() + ((Number) previous.getSecond()).intValue();
                    merged.set(last, new Triple(previousPitch, total, achievement.getThird()));
                    continue;
                }
            }
            merged.add(achievement);
        }
        ArrayList notes = new ArrayList();
        int totalLength = 0;
        for (Triple event : (ArrayList<Triple>) merged) {
            Number pitch = (Number) event.getFirst();
            Object length = event.getSecond();
            // Start times sum every event length in order, so rests push later notes back but
            // produce no span.
            if (pitch.intValue() >= 0) {
                notes.add(new NoteSpan(pitch.intValue(), totalLength, ((Number) length).intValue()));
            }
            totalLength += ((Number) length).intValue();
        }
        // Measures run between consecutive distinct bar positions, including 0 and the end
        Collection firstBoundary = (Collection) Collections.singletonList(0);
        ArrayList innerBars = new ArrayList();
        for (Object bar : barPositions) {
            int at = ((Number) bar).intValue();
            // Bars at 0, or at or past the end, are dropped because 0 and totalLength are added
            // anyway. Repeated bars at one position collapse in distinct.
            if (1 <= at && at < totalLength) {
                innerBars.add(bar);
            }
        }
        ArrayList boundaries = ListUtils.plus(innerBars, firstBoundary);
        // For example, "C2 D2 | E4" gives bar 4 and total 8, so the boundaries are [0, 4, 8] and
        // the ranges are (0,4) and (4,8). With no events the list is [0] and no range forms.
        Iterable ranges = (Iterable) ListUtils.zipWithNext((Iterable) ListUtils.sorted((Iterable) ListUtils.distinct(ListUtils.plus((Iterable) Collections.singletonList(totalLength),
                boundaries))));
        ArrayList nonEmptyRanges = new ArrayList();
        for (Object o : ranges) {
            Pair range = (Pair) o;
            if (((Number) range.getSecond()).intValue() > ((Number) range.getFirst()).intValue()) {
                nonEmptyRanges.add(o);
            }
        }
        int capacity = ListUtils.collectionSizeOrDefault(nonEmptyRanges, 10);
        ArrayList measures = new ArrayList(capacity);
        for (Pair range : (ArrayList<Pair>) nonEmptyRanges) {
            int from = ((Number) range.getFirst()).intValue();
            int to = ((Number) range.getSecond()).intValue();
            ArrayList measureNotes = new ArrayList();
            for (Object o : notes) {
                int start = ((NoteSpan) o).start;
                // A note belongs to the measure where it starts, even if it runs past the bar
                // line. A tie across a bar therefore yields one note in the earlier measure.
                if (start >= from && start < to) {
                    measureNotes.add(o);
                }
            }
            measures.add(new IndexedList2(measureNotes, from, to));
        }
        return new CounterBuffer(notes, measures, totalLength, 6);
    }
}
