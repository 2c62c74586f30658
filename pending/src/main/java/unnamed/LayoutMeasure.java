/*
 * Parses a sermon's script text into timed segments and estimates the total playing time of a
 * segment list, with kind choosing which job invoke performs. Kind 0 walks the text line by line.
 * Blank lines and bracketed tag lines close the paragraph being gathered. Pause tags become
 * Silence entries and breathe tags become BreatheSpec entries. Any other kind reads the list held
 * by the source's segments value and adds up the seconds of each segment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LayoutMeasure implements ActionCallback2 {
    public final int kind;
    public final Sermon2 source;

    /**
     * Argument order is sermon then kind; kind 0 selects parsing and every other value selects the
     * duration sum.
     */
    public LayoutMeasure(Sermon2 sermon, int i) {
        this.kind = i;
        this.source = sermon;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Sermon2 sermon = this.source;
                String text = sermon.text;
                List segs = new ArrayList();
                StringBuilder paragraph = new StringBuilder();
                for (String line : (List<String>) StringUtils.lines(text)) {
                    String trimmed = StringUtils.trim(line).toString();
                    if (trimmed.length() == 0) {
                        // A blank line ends the current paragraph, handing the builder and the
                        // segment list to flushSegment before the next paragraph starts.
                        SessionCatalog6.flushSegment(paragraph, segs);
                        continue;
                    }
                    // A whole line in square brackets is a tag, and it also closes the open
                    // paragraph, so text before and after it never merges. A bracketed line that
                    // matches neither tag pattern adds nothing.
                    if (kotlin.text.StringsKt.startsWith(trimmed, "[", false) && trimmed.endsWith("]")) {
                        SessionCatalog6.flushSegment(paragraph, segs);
                        kotlin.text.MatchResult pauseMatch = SessionCatalog6.pauseTagPattern.find(trimmed, 0);
                        if (pauseMatch != null) {
                            // Pause seconds are clamped to 1..120, so a parsed 0 becomes 1 and 500
                            // becomes 120.
                            segs.add(new Silence(MathUtil.clamp(Integer.parseInt((String) pauseMatch.getGroupValues().get(1)), 1, 120)));
                            continue;
                        }
                        kotlin.text.MatchResult breatheMatch = SessionCatalog6.breatheTagPattern.find(trimmed, 0);
                        if (breatheMatch != null) {
                            BreathPattern pattern = null;
                            // The tag's name is matched against the BreathPattern constant names
                            // ignoring case; an unknown name leaves pattern null and the tag is
                            // dropped.
                            for (BreathPattern candidate : BreathPattern.values()) {
                                if (kotlin.text.StringsKt.equals(candidate.name(), (String) breatheMatch.getGroupValues().get(1), true)) {
                                    pattern = candidate;
                                    break;
                                }
                            }
                            if (pattern != null) {
                                // Cycle counts are clamped to 1..20.
                                segs.add(new BreatheSpec(pattern, MathUtil.clamp(Integer.parseInt((String) breatheMatch.getGroupValues().get(2)), 1, 20)));
                            }
                        }
                        continue;
                    }
                    // Consecutive non-blank lines join with one space into a single paragraph,
                    // e.g. 'Be still' and 'and know' become 'Be still and know'.
                    if (paragraph.length() > 0) {
                        paragraph.append(' ');
                    }
                    paragraph.append(trimmed);
                }
                // Closes the last paragraph, which has no blank line after it.
                SessionCatalog6.flushSegment(paragraph, segs);
                return segs;
            }
            default: {
                List value = (List) this.source.segments.getValue();
                int total = 0;
                for (ScriptSegment segment : (List<ScriptSegment>) value) {
                    int seconds;
                    if (segment instanceof ScriptSegment.TextSegment) {
                        ScriptSegment.TextSegment textSegment = (ScriptSegment.TextSegment) segment;
                        // Splits the text on runs of whitespace, keeping every piece between
                        // matches, including empty ones at the edges; text with no whitespace,
                        // even empty text, counts as one word.
                        Pattern compile = Pattern.compile("\\s+");
                        CharSequence words = textSegment.text;
                        StringUtils.requireNonNegativeLimit(0);
                        Matcher matcher = compile.matcher(words);
                        List parts;
                        if (!matcher.find()) {
                            parts = Collections.singletonList(words.toString());
                        } else {
                            ArrayList arrayList = new ArrayList(10);
                            int start = 0;
                            do {
                                arrayList.add(words.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            arrayList.add(words.subSequence(start, words.length()).toString());
                            parts = arrayList;
                        }
                        // reading time at 135 words per minute, at least 2 seconds
                        seconds = (int) (parts.size() * 60.0 / 135 + 0.8);
                        // Worked through: 10 words give 10*60/135 = 4.44, plus 0.8 is 5.24, cast
                        // down to 5 seconds; 1 word gives 1.24, truncated to 1 and then raised to
                        // 2.
                        if (seconds < 2) {
                            seconds = 2;
                        }
                    } else if (segment instanceof Silence) {
                        seconds = ((Silence) segment).seconds;
                    } else {
                        if (!(segment instanceof BreatheSpec)) {
                            // Only these three segment kinds have a duration; any other subtype
                            // fails here.
                            throw new IllegalStateFailure(false);
                        }
                        BreatheSpec breatheSpec = (BreatheSpec) segment;
                        BreathPattern pattern = breatheSpec.pattern;
                        // One cycle lasts the sum of the four phases, e.g. phases of 4, 7, 8 and 0
                        // give 19 per cycle, so 3 cycles add 57 seconds.
                        int cycle = pattern.inhale + pattern.holdIn + pattern.exhale + pattern.holdOut;
                        seconds = breatheSpec.cycles * cycle;
                    }
                    total += seconds;
                }
                return total;
            }
        }
    }
}
