package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Spanish table (assets/i18n/es.json): a JSON object whose names are English texts and
 * whose values are their Spanish texts. A name with {n} placeholders is a pattern (a
 * TranslationRule), which covers every English text of that shape; any other name is an exact
 * text. Names keep their order in the file, so of two patterns that match a text the earlier one
 * applies.
 */
public final class TranslationParser {

    private TranslationParser() {
    }

    /**
     * Throws JSONException for text that is not such an object, or whose Spanish text names a
     * placeholder its English text lacks; LanguageManager then falls back to an empty table.
     */
    public static LocalizedTextFormatter parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        LinkedHashMap<String, String> translations = new LinkedHashMap<>();
        ArrayList<TranslationRule> rules = new ArrayList<>();
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String source = names.next();
            String translation = object.getString(source);
            if (LocalizedTextFormatter.placeholderPattern.containsMatchIn(source)) {
                rules.add(rule(source, translation));
            } else {
                translations.put(source, translation);
            }
        }
        return new LocalizedTextFormatter(translations, rules);
    }

    /**
     * The English text becomes an anchored regex: its literal parts match as they are and each
     * placeholder captures at least one character, as few as the rest allows. The Spanish text's
     * placeholders are renumbered to the captures, so "{1} of {0}" in English captures {1} first
     * and a {1} in the Spanish text becomes {0}.
     */
    private static TranslationRule rule(String source, String translation) throws JSONException {
        Pattern placeholder = LocalizedTextFormatter.placeholderPattern.toPattern();
        StringBuilder pattern = new StringBuilder("^");
        List<String> captured = new ArrayList<>();
        Matcher sourceMatcher = placeholder.matcher(source);
        int literalStart = 0;
        while (sourceMatcher.find()) {
            pattern.append(Pattern.quote(source.substring(literalStart, sourceMatcher.start()))).append("(.+?)");
            captured.add(sourceMatcher.group(1));
            literalStart = sourceMatcher.end();
        }
        pattern.append(Pattern.quote(source.substring(literalStart))).append('$');

        StringBuffer template = new StringBuffer();
        Matcher templateMatcher = placeholder.matcher(translation);
        while (templateMatcher.find()) {
            int index = captured.indexOf(templateMatcher.group(1));
            if (index < 0) {
                throw new JSONException("{" + templateMatcher.group(1) + "} of \"" + translation + "\" is not in \"" + source + "\"");
            }
            templateMatcher.appendReplacement(template, "{" + index + "}");
        }
        templateMatcher.appendTail(template);
        return new TranslationRule(source, new Regex(pattern.toString()), template.toString());
    }
}
