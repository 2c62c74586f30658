/*
 * Translates display strings through an exact phrase map and, failing that, a cascade of fallbacks
 * driven by one recursive method. translate first strips surrounding whitespace or quotes. It then
 * tries prefix-bucketed pattern rules whose templates take translated captures, splits on
 * separators, and handles a capitalised name before a numeric reference or text after a leading
 * number. Last, it looks up all-caps strings in a lazily built index. When nothing applies the
 * argument itself comes back, and callers inside the method test that identity to detect no
 * change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class LocalizedTextFormatter {
    public static final Regex placeholderPattern;
    public static final List shortSeparators;
    public static final List splitSeparators;
    public static final Regex titlePattern;
    public static final Regex unitPattern;
    /**
     * The rule list as given; lookups go through entriesByPrefix instead.
     */
    public final Object entries;
    /**
     * Rules grouped by bucket key, keeping the list's order within each bucket.
     */
    public final LinkedHashMap entriesByPrefix;
    /**
     * Map computed on first getValue and then reused; it is consulted only for all-caps strings.
     */
    public final SynchronizedLazy lazyIndex;
    /**
     * Exact source-to-target phrases, checked before any rule and also used for the leading name
     * in titlePattern matches.
     */
    public final Object translations;

    static {
        // Finds placeholders such as {0} in rule templates.
        placeholderPattern = new Regex("\\{(\\d+)\\}");
        // Subset of splitSeparators used only to veto rule matches.
        shortSeparators = CollectionsKt.listOf(new String[]{" · ", " — ", " – ", " • ", ". "});
        // Tried in this order when splitting, and the first separator whose split changes some
        // part wins, so a newline split takes priority over a comma split.
        splitSeparators = CollectionsKt.listOf(new String[]{"\n", " · ", " — ", " – ", " • ", " | ", ": ", ". ", ", "});
        // Example: "Chapter 3:16-18 (see)" gives group 1 "Chapter", group 2 "3:16-18" and group 3
        // " (see)".
        titlePattern = new Regex("^((?:[1-3] )?[A-Z][a-z]+(?: of [A-Z][a-z]+| [A-Z][a-z]+)?) (\\d+(?::\\d+)?(?:[\u2013-]\\d+(?::\\d+)?)?(?:, ?\\d+(?:[\u2013-]\\d+)?)*)(.*)$");
        // Example: "10 min" splits into "10 " and "min"; DOT_MATCHES_ALL lets the rest span line
        // breaks.
        unitPattern = new Regex("^([\\d.,:/+%×x-]+\\s*)(\\D.*)$", RegexOption.DOT_MATCHES_ALL);
    }

    public LocalizedTextFormatter(Map map, List list) {
        this.translations = map;
        this.entries = list;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : (Iterable) list) {
            String source = ((TranslationRule) obj).source;
            // Rules are bucketed by their first two characters; rules starting with a placeholder share the "" bucket.
            String prefix = StringsKt.startsWith(source, "{", false) ? "" : StringUtils.take(2, source);
            Object bucket = linkedHashMap.get(prefix);
            if (bucket == null) {
                bucket = new ArrayList(); linkedHashMap.put(prefix, bucket);
            }
            ((List) bucket).add(obj);
        }
        this.entriesByPrefix = linkedHashMap;
        this.lazyIndex = new SynchronizedLazy(new TaskRunner2(this, 16));
    }

    /**
     * i is the nesting depth, 0 for a top-level call. Whitespace and quote stripping keep i, while
     * recursion on a captured group or split part passes i + 1.
     */
    public final String translate(int i, String str) {
        Map map = (Map) this.translations;
        String direct = (String) map.get(str);
        if (direct != null) {
            return direct;
        }
        String trimmed = StringUtils.trim(str).toString();
        // Runs only when trimming removed something and left text. For example, "  Save "
        // translates "Save" and puts the two leading spaces and one trailing space back. The !=
        // test is an identity check, because the recursive call returns its own argument when it
        // finds nothing.
        if (trimmed.length() != str.length() && trimmed.length() > 0) {
            String translatedCore = translate(i, trimmed);
            // Keep the original surrounding whitespace around the translated core.
            return translatedCore != trimmed ? ShapeModifiers.concat(str.substring(0, StringUtils.indexOf(str, trimmed.charAt(0), 0, false, 6)), translatedCore, str.substring(StringUtils.lastIndexOf(str, StringUtils.lastChar(trimmed), 0, 6) + 1)) : str;
        }
        // Strings of three or more characters wrapped in straight double quotes, or in curly
        // opening and closing quotes, are translated without them and then rewrapped with the same
        // quote characters.
        if (str.length() > 2) {
            if (str.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            char charAt = str.charAt(0);
            char last = StringUtils.lastChar(str);
            if ((charAt == '\"' && last == '\"') || (charAt == 8220 && last == 8221)) {
                String inner = str.substring(1, str.length() - 1);
                String translatedInner = translate(i, inner);
                if (translatedInner != inner) {
                    return charAt + translatedInner + last;
                }
            }
        }
        // Past depth 3 nothing below runs, which bounds the recursion from rules and splitting.
        if (i > 3) {
            return str;
        }
        // Candidates are the bucket for the string's own first two characters, then the shared ""
        // bucket. listOfNotNull drops a key that has no bucket.
        Iterator bucketIt = CollectionsKt.listOfNotNull(new List[]{(List) this.entriesByPrefix.get(StringsKt.startsWith(str, "{", false) ? "" : StringUtils.take(2, str)), (List) this.entriesByPrefix.get("")}).iterator();
        while (bucketIt.hasNext()) {
            rules:
            for (TranslationRule rule : (List<TranslationRule>) bucketIt.next()) {
                // find searches anywhere in str, and on a match the result is built from the
                // rule's template alone. The first rule that matches and passes the separator
                // check ends the search.
                MatchResult match = rule.regex.find(str, 0);
                if (match != null) {
                    Iterable groups = (Iterable) ListUtils.drop(match.getGroupValues(), 1);
                    // A rule is skipped when one of its captured groups spans a sentence separator.
                    if (!(groups instanceof Collection) || !((Collection) groups).isEmpty()) {
                        Iterator groupIt = groups.iterator();
                        while (groupIt.hasNext()) {
                            String group = (String) groupIt.next();
                            Iterable separators = (Iterable) shortSeparators;
                            if (!(separators instanceof Collection) || !((Collection) separators).isEmpty()) {
                                Iterator separatorIt = separators.iterator();
                                while (separatorIt.hasNext()) {
                                    if (StringUtils.contains(group, (String) separatorIt.next(), false)) {
                                        continue rules;
                                    }
                                }
                            }
                        }
                    }
                    // Each captured group is translated one level deeper before GroupReplacer
                    // substitutes it into the template.
                    Iterable groupValues = (Iterable) ListUtils.drop(match.getGroupValues(), 1);
                    ArrayList translatedGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupValues, 10));
                    Iterator valueIt = groupValues.iterator();
                    while (valueIt.hasNext()) {
                        translatedGroups.add(translate(i + 1, (String) valueIt.next()));
                    }
                    GroupReplacer replacer = new GroupReplacer(2, translatedGroups);
                    String template = rule.template;
                    return placeholderPattern.replace(template, replacer);
                }
            }
        }
        // Splitting and the title and unit fallbacks run only at depths 0 to 2.
        if (i < 3) {
            Iterator separatorIt = splitSeparators.iterator();
            while (separatorIt.hasNext()) {
                String separator = (String) separatorIt.next();
                if (StringUtils.contains(str, separator, false)) {
                    // Blank parts are kept verbatim, and when no part changes the next separator
                    // is tried. For example, "Home · Settings" splits on " · " and rejoins the
                    // translated parts with that same separator.
                    List parts = StringUtils.split(str, new String[]{separator}, 0, 6);
                    ArrayList translatedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    Iterator partIt = parts.iterator();
                    while (partIt.hasNext()) {
                        String part = (String) partIt.next();
                        if (!StringUtils.isBlank(part)) {
                            part = translate(i + 1, part);
                        }
                        translatedParts.add(part);
                    }
                    if (!translatedParts.equals(parts)) {
                        return ListUtils.joinToString(translatedParts, separator, null, null, null, 62);
                    }
                }
            }
            String translatedName;
            MatchResult titleMatch = titlePattern.find(str, 0);
            // Applies only when the leading name has an exact translation. The numeric reference
            // is kept as is and the tail is translated one level deeper.
            if (titleMatch != null && (translatedName = (String) map.get(titleMatch.getGroupValues().get(1))) != null) {
                return translatedName + " " + titleMatch.getGroupValues().get(2) + translate(i + 1, (String) titleMatch.getGroupValues().get(3));
            }
            MatchResult unitMatch = unitPattern.find(str, 0);
            if (unitMatch != null) {
                String translatedRest = translate(i + 1, (String) unitMatch.getGroupValues().get(2));
                // The numeric prefix is kept, and the match is used only when the text after it
                // actually changed.
                if (!Intrinsics.areEqual(translatedRest, unitMatch.getGroupValues().get(2))) {
                    return unitMatch.getGroupValues().get(1) + translatedRest;
                }
            }
        }
        if (str.length() > 1) {
            Locale locale = Locale.ROOT;
            // Only strings with a letter and no lowercase go to the lazy index, e.g. "OK" but not
            // "42" or "Ok".
            if (str.equals(str.toUpperCase(locale)) && !str.equals(str.toLowerCase(locale))) {
                String indexed = (String) ((Map) this.lazyIndex.getValue()).get(str);
                if (indexed != null) {
                    return indexed;
                }
            }
        }
        // Returning the argument itself lets the identity checks above see that nothing was
        // translated.
        return str;
    }
}
