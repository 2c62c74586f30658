package unnamed;

import kotlin.text.Regex;

/**
 * One pattern of the Spanish table: an English text with {n} placeholders for the parts that vary
 * (source), the regex that matches English texts of that shape (regex; its k-th group captures the
 * k-th placeholder of source, counted from 0 in the order they appear), and the Spanish text
 * (template), whose {k} placeholders stand for those captured parts. LocalizedTextFormatter
 * translates the captured parts and puts them into the template.
 */
public final class TranslationRule {
    public final String source;
    public final Regex regex;
    public final String template;

    public TranslationRule(String source, Regex regex, String template) {
        this.source = source;
        this.regex = regex;
        this.template = template;
    }
}
