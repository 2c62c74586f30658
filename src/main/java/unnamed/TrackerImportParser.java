/*
 * Turns exported tracker text, either delimited CSV or JSON, into three kinds of results:
 * baby-care event items, timestamped text records, and period day ranges. Every entry point trims
 * the input and, except for `parseEventLog`, first strips byte-order-mark characters. CSV input is
 * split by `parseCsvRows`, which picks the delimiter from the header line. Columns are then chosen
 * by matching normalized header names against the static key sets, and each cell is parsed with
 * `parseLocalDate` or `parseEpochMillis`. JSON input is walked recursively by `collectJsonEntries`
 * or `collectJsonPeriods`, which add to collections owned by the caller. The static tables are
 * filled once in the static block and only read afterwards; each result is filtered, deduplicated
 * or merged, and capped before it is returned.
 */
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

/**
 * Holds only static members; the public constructor creates an instance that carries no state.
 */
public final class TrackerImportParser {

    /**
     * Anchored only at the start, so trailing time text after the date is allowed; the groups are
     * year, month and day in that order.
     */
    public static final Regex isoDatePattern = new Regex("^(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    /**
     * The groups are month, day and year, so the first number is always read as the month; the
     * year may have two to four digits.
     */
    public static final Regex slashDatePattern = new Regex("^(\\d{1,2})/(\\d{1,2})/(\\d{2,4})");

    /**
     * The groups are day, month and a four-digit year, the reverse of the slash form.
     */
    public static final Regex dottedDatePattern = new Regex("^(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})");

    /**
     * Filled in the static block in pattern order; `parseEpochMillis` tries them in that order and
     * keeps the first that parses.
     */
    public static final ArrayList dateTimeFormatters;

    /**
     * Case-insensitive; matches a or p followed by m with optional dots, so "pm", "PM" and "p.m."
     * all match when they start at a word boundary.
     */
    public static final Regex ampmPattern;

    /**
     * Matches only a dot and digits at the very end of the string, so a trailing ".250" after the
     * seconds is removed while dots earlier in the text stay.
     */
    public static final Regex fractionalSecondsPattern;

    public static final Regex whitespacePattern;

    /**
     * Each key set below is compared with keys after `normalizeKey`, so its entries must stay
     * trimmed and lower-case to ever match.
     */
    public static final Set dateHeaderKeys;

    public static final Set typeHeaderKeys;

    public static final Set periodHeaderKeys;

    /**
     * Flow values that do not count as a period day; the empty string makes blank cells count as
     * absent, and "spotting" is deliberately excluded from flow.
     */
    public static final Set noValueStrings;

    public static final Set noteHeaderKeys;

    public static final Set dateTimeHeaderKeys;

    /**
     * Case-sensitive: only the lower-case units "ml" and "oz" match, with optional spaces between
     * number and unit, as in "4.5 oz" or "120ml".
     */
    public static final Regex volumePattern;

    static {
        // Locale.US fixes the language of the am/pm text the "a" patterns accept; patterns with
        // seconds come before those without within each date style.
        Iterable patterns = (Iterable) ListUtils.listOf(new String[]{
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd h:mm a",
            "M/d/yyyy H:mm:ss", "M/d/yyyy H:mm", "M/d/yyyy h:mm a", "M/d/yy h:mm a", "M/d/yy H:mm"
        });
        ArrayList formatters = new ArrayList<>(ListUtils.sizeOrDefault(patterns, 10));
        for (String pattern : (Iterable<String>) patterns) {
            formatters.add(DateTimeFormatter.ofPattern(pattern, Locale.US));
        }
        dateTimeFormatters = formatters;
        ampmPattern = new Regex("(?i)\\b([ap])\\.?m\\.?");
        fractionalSecondsPattern = new Regex("\\.\\d+$");
        whitespacePattern = new Regex("\\s+");
        dateHeaderKeys = SetFactory.setOf(new String[]{
            "date", "day", "datetime", "timestamp", "time", "start_date", "startdate", "log_date", "logged_at", "isodate"
        });
        typeHeaderKeys = SetFactory.setOf(new String[]{
            "type", "category", "name", "kind", "event", "symptom", "measurement", "key"
        });
        periodHeaderKeys = SetFactory.setOf(new String[]{
            "period", "flow", "bleeding", "menstruation", "menstrual_flow", "period_flow", "menstrual_bleeding"
        });
        noValueStrings = SetFactory.setOf(new String[]{
            "", "none", "no", "false", "0", "null", "spotting", "n/a"
        });
        noteHeaderKeys = SetFactory.setOf(new String[]{
            "text", "body", "content", "entry", "note", "notes", "markdown"
        });
        dateTimeHeaderKeys = SetFactory.setOf(new String[]{
            "creationdate", "date", "created", "createdat", "created_at", "timestamp", "datetime", "date_journal", "time", "modifieddate"
        });
        volumePattern = new Regex("(\\d+(?:\\.\\d+)?)\\s*(ml|oz)");
    }

    // Accepts epoch seconds or epoch milliseconds within a plausible range
    public static Instant epochToInstant(long raw) {
        // Bounds are checked in seconds first, so 1700000000 is taken as seconds and 1700000000000
        // as milliseconds; anything between the two ranges, and any value below 600000000, gives
        // null.
        if (600000000L <= raw && raw < 5000000001L) {
            return Instant.ofEpochSecond(raw);
        }
        if (600000000000L <= raw && raw < 5000000000001L) {
            return Instant.ofEpochMilli(raw);
        }
        return null;
    }

    /**
     * Text starting with "{" becomes a JSONObject and anything else is parsed as a JSONArray; any
     * parse failure is swallowed and gives null, which callers treat as no data.
     */
    public static Object parseJson(String text) {
        Object obj = null;
        try {
            obj = NumberParser.startsWith(text, "{", false) ? new JSONObject(text) : new JSONArray(text);
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * Trims and lower-cases with Locale.US so header and key matching does not change with the
     * device's default locale.
     */
    public static String normalizeKey(String it) {
        return StringUtils.trim(it).toString().toLowerCase(Locale.US);
    }

    /**
     * Strips byte-order marks, guesses the delimiter from the first line, then splits fields with
     * a quote-aware state machine; returns a list of rows, each a list of field strings, keeping
     * only rows with at least one non-blank field.
     */
    public static ArrayList parseCsvRows(String raw) {
        String input = StringUtils.removeAll(raw, "\ufeff");
        Iterator lines = StringsKt.lineSequence(input).iterator();
        // Empty input has no first line; the empty header then counts zero of every candidate, and
        // comma stays the delimiter.
        String header = (String) (lines.hasNext() ? lines.next() : null);
        if (header == null) {
            header = "";
        }
        char delimiter = ',';
        // Pick the candidate separator that occurs most often in the first line
        Iterator candidates = ((Iterable) ListUtils.listOf(new Character[]{',', ';', '\t'})).iterator();
        Object best = null;
        if (candidates.hasNext()) {
            best = candidates.next();
            if (candidates.hasNext()) {
                char bestChar = (Character) best;
                int bestCount = 0;
                for (int index = 0; index < header.length(); index++) {
                    if (header.charAt(index) == bestChar) {
                        bestCount++;
                    }
                }
                do {
                    Object candidate = candidates.next();
                    char candidateChar = (Character) candidate;
                    int count = 0;
                    for (int index = 0; index < header.length(); index++) {
                        if (header.charAt(index) == candidateChar) {
                            count++;
                        }
                    }
                    // Strict comparison means ties keep the earlier candidate: a header "a;b,c"
                    // has one comma and one semicolon, so comma wins.
                    if (bestCount < count) {
                        best = candidate;
                        bestCount = count;
                    }
                } while (candidates.hasNext());
            }
        }
        Character found = (Character) best;
        if (found != null) {
            delimiter = found;
        }
        ArrayList list = new ArrayList<>();
        ArrayList currentRow = new ArrayList<>();
        StringBuilder currentField = new StringBuilder();
        boolean inQuotes = false;
        // The whole input is scanned again from its start, so the header line is parsed with the
        // same rules and becomes the first row.
        for (int index = 0; index < input.length(); index++) {
            char ch = input.charAt(index);
            if (inQuotes) {
                // Inside quotes a doubled quote adds one literal quote and skips its partner; a
                // single quote ends the quoted part, and later characters keep adding to the same
                // field.
                if (ch == '\"') {
                    int nextIndex = index + 1;
                    if (nextIndex < input.length() && input.charAt(nextIndex) == '\"') {
                        currentField.append('\"');
                        index = nextIndex;
                    } else {
                        inQuotes = false;
                    }
                } else {
                    // Delimiters, newlines and carriage returns inside quotes are kept as part of
                    // the field, so quoted multi-line cells stay in one row.
                    currentField.append(ch);
                }
            } else if (ch == '\"') {
                inQuotes = true;
            } else if (ch == delimiter) {
                currentRow.add(currentField.toString());
                currentField.setLength(0);
            } else if (ch == '\n') {
                currentRow.add(currentField.toString());
                currentField.setLength(0);
                list.add(currentRow);
                currentRow = new ArrayList<>();
            } else if (ch != '\r') {
                currentField.append(ch);
            }
        }
        // Adds a last row that had no trailing newline; after a trailing newline both the field
        // and the row are empty, so no extra row appears.
        if (currentField.length() > 0 || !currentRow.isEmpty()) {
            currentRow.add(currentField.toString());
            list.add(currentRow);
        }
        // Drop rows whose fields are all blank
        ArrayList nonBlankRows = new ArrayList<>();
        for (Object row : list) {
            Iterable fields = (Iterable) (List) row;
            if (fields instanceof Collection && ((Collection) fields).isEmpty()) {
                continue;
            }
            // A row such as ",," holds three empty strings and no non-blank field, so it is
            // dropped.
            for (String field : (Iterable<String>) fields) {
                if (!StringUtils.isBlank(field)) {
                    nonBlankRows.add(row);
                    break;
                }
            }
        }
        return nonBlankRows;
    }

    /**
     * Returns a calendar date or null; null covers blank input, text matching no form, impossible
     * values such as month 13 (LocalDate.of throws and the catch maps it to null), years before
     * 1990 and dates after tomorrow relative to `today`.
     */
    public static LocalDate parseLocalDate(String raw, LocalDate today) {
        String value;
        if (raw != null) {
            value = StringUtils.trim(raw).toString();
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }
        if (value.length() == 0) {
            return null;
        }
        LocalDate date;
        try {
            MatchResult iso = isoDatePattern.find(value, 0);
            MatchResult slash = slashDatePattern.find(value, 0);
            MatchResult dotted = dottedDatePattern.find(value, 0);
            // All three patterns are run, but the first match in the order ISO, slash, dotted
            // wins.
            if (iso != null) {
                date = LocalDate.of(Integer.parseInt((String) iso.getGroupValues().get(1)), Integer.parseInt((String) iso.getGroupValues().get(2)), Integer.parseInt((String) iso.getGroupValues().get(3)));
            } else if (slash != null) {
                int year = Integer.parseInt((String) slash.getGroupValues().get(3));
                // A year below 100 gets 2000 added, so "99" becomes 2099 and is then rejected by
                // the future check; a three-digit year is kept as is and fails the 1990 check.
                date = LocalDate.of(year < 100 ? year + 2000 : year, Integer.parseInt((String) slash.getGroupValues().get(1)), Integer.parseInt((String) slash.getGroupValues().get(2)));
            } else if (dotted != null) {
                date = LocalDate.of(Integer.parseInt((String) dotted.getGroupValues().get(3)), Integer.parseInt((String) dotted.getGroupValues().get(2)), Integer.parseInt((String) dotted.getGroupValues().get(1)));
            } else {
                // A bare number is tried as an epoch value; its UTC calendar day is used, so an
                // instant near midnight can fall on a different day than in local time.
                Long number = NumberParser.parseNumber(value);
                if (number != null) {
                    Instant instant = epochToInstant(number.longValue());
                    date = instant != null ? instant.atZone(ZoneOffset.UTC).toLocalDate() : null;
                } else {
                    date = null;
                }
            }
        } catch (Exception e) {
            date = null;
        }
        // The upper limit is one day past `today`, so tomorrow is still accepted but the day after
        // is not.
        return date != null && date.getYear() >= 1990 && !date.isAfter(today.plusDays(1L)) ? date : null;
    }

    /**
     * Tries, in order, epoch numbers, ISO instants, ISO offset date-times, the fixed formatter
     * list and finally a bare date at start of day; local forms are placed in `zone`. Returns
     * epoch milliseconds or null.
     */
    public static Long parseEpochMillis(String raw, ZoneId zone) {
        String value;
        if (raw != null) {
            value = StringUtils.trim(raw).toString();
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }
        if (value.length() == 0) {
            return null;
        }
        Long number = NumberParser.parseNumber(value);
        // A numeric value never falls through to the text forms: a plain number such as 12345 is
        // outside both epoch ranges and returns null directly.
        if (number != null) {
            Instant instant = epochToInstant(number);
            return instant != null ? Long.valueOf(instant.toEpochMilli()) : null;
        }
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (Exception e) {
            try {
                return OffsetDateTime.parse(value).toInstant().toEpochMilli();
            } catch (Exception e2) {
                // Normalize separators, fractional seconds and am/pm markers before trying the known formats
                String withoutCommas = NumberParser.replace(value, ",", " ");
                // Commas become spaces before whitespace is collapsed, so "date, time" reaches the
                // formatters with a single space between the parts.
                String withoutFraction = fractionalSecondsPattern.replace(withoutCommas, "");
                String collapsed = whitespacePattern.replace(withoutFraction, " ");
                // Each am/pm match, dotted or not, gets its replacement text from
                // `SwitchingFunction(3)` before the patterns containing "a" are tried.
                String cleaned = ampmPattern.replace(collapsed, new SwitchingFunction(3));
                for (DateTimeFormatter formatter : (ArrayList<DateTimeFormatter>) dateTimeFormatters) {
                    try {
                        // The parsed wall-clock time is placed in `zone`; the first formatter that
                        // parses returns, and failures are ignored so the next one is tried.
                        return LocalDateTime.parse(cleaned, formatter).atZone(zone).toInstant().toEpochMilli();
                    } catch (Exception e3) {
                    }
                }
                // The fallback gets the original value rather than the cleaned one, and judges the
                // future limit against `LocalDate.now()` in the default zone.
                LocalDate localDate = parseLocalDate(value, LocalDate.now());
                return localDate != null ? Long.valueOf(localDate.atStartOfDay(zone).toInstant().toEpochMilli()) : null;
            }
        }
    }

    /**
     * A substring test, so keys such as "period_flow", "menstruation" and "bleeding" all pass.
     */
    public static boolean isMenstrualKey(String key) {
        return StringUtils.contains(key, "period", false) || StringUtils.contains(key, "menstru", false) || StringUtils.contains(key, "bleed", false);
    }

    /**
     * Reads a CSV activity log into `BabyItem` events: finds the type, start, end and note
     * columns, classifies each row by keywords, drops duplicates of kind and start time, sorts and
     * returns at most 3000 items.
     */
    public static List parseEventLog(String raw) {
        ZoneId zone = ZoneId.systemDefault();
        ArrayList rows = parseCsvRows(StringUtils.trim(raw).toString());
        // A header plus at least one data row is needed; otherwise the result is empty.
        if (rows.size() < 2) {
            return EmptyList.INSTANCE;
        }
        Iterable headerRow = (Iterable) rows.get(0);
        ArrayList headers = new ArrayList<>(ListUtils.sizeOrDefault(headerRow, 10));
        for (String header : (Iterable<String>) headerRow) {
            headers.add(normalizeKey(header));
        }
        int typeIdx = -1;
        for (int index = 0; index < headers.size(); index++) {
            String h = (String) headers.get(index);
            // Only exact header names count here, and the first matching column wins.
            if (Intrinsics.areEqual(h, "type") || Intrinsics.areEqual(h, "activity") || Intrinsics.areEqual(h, "event") || Intrinsics.areEqual(h, "category") || Intrinsics.areEqual(h, "kind")) {
                typeIdx = index;
                break;
            }
        }
        int startIdx = -1;
        for (int index = 0; index < headers.size(); index++) {
            String h = (String) headers.get(index);
            // Besides exact names, prefixes allow headers such as "start time (local)".
            if (Intrinsics.areEqual(h, "start") || Intrinsics.areEqual(h, "time") || Intrinsics.areEqual(h, "date") || Intrinsics.areEqual(h, "datetime") || NumberParser.startsWith(h, "start time", false) || NumberParser.startsWith(h, "start date", false)) {
                startIdx = index;
                break;
            }
        }
        // Without both a type column and a start column no row can be read.
        if (typeIdx < 0 || startIdx < 0) {
            return EmptyList.INSTANCE;
        }
        int endIdx = -1;
        for (int index = 0; index < headers.size(); index++) {
            String h = (String) headers.get(index);
            if (Intrinsics.areEqual(h, "end") || NumberParser.startsWith(h, "end time", false) || NumberParser.startsWith(h, "end date", false)) {
                endIdx = index;
                break;
            }
        }
        int noteIdx = -1;
        for (int index = 0; index < headers.size(); index++) {
            String h = (String) headers.get(index);
            if (Intrinsics.areEqual(h, "notes") || Intrinsics.areEqual(h, "note") || Intrinsics.areEqual(h, "comment")) {
                noteIdx = index;
                break;
            }
        }
        ArrayList items = new ArrayList<>();
        // Rows starting more than one day (86400000 ms) after now are skipped.
        long maxFuture = System.currentTimeMillis() + 86400000L;
        for (List row : (List<List>) ListUtils.drop(rows, 1)) {
            String type = (String) ListUtils.getOrNull(typeIdx, row);
            if (type == null) {
                type = "";
            }
            String rawTypeKey = normalizeKey(type);
            // A row shorter than the start column gives null from `getOrNull`, so the row is
            // skipped.
            Long startTime = parseEpochMillis((String) ListUtils.getOrNull(startIdx, row), zone);
            if (startTime == null) {
                continue;
            }
            long startMs = startTime;
            if (startMs > maxFuture) {
                continue;
            }
            Long endVal = endIdx >= 0 ? parseEpochMillis((String) ListUtils.getOrNull(endIdx, row), zone) : null;
            // An end is kept only if it is after the start and at most 24 hours later; otherwise
            // it becomes 0, which means no end. For example, an end 25 hours after the start gives
            // 0.
            long endMs = endVal != null && endVal > startMs && endVal - startMs <= 86400000L ? endVal : 0L;
            // The remaining columns are searched for side, volume and detail words
            Iterable indexedColumns = ListUtils.withIndex((Iterable) row);
            ArrayList extraColumns = new ArrayList<>();
            Iterator columns = indexedColumns.iterator();
            while (true) {
                Iterator indexing = columns;
                if (!indexing.hasNext()) {
                    break;
                }
                Object column = indexing.next();
                int index = ((kotlin.collections.IndexedValue) column).getIndex();
                // Unfound columns hold -1 and never equal a real index, so they exclude nothing.
                if (index != typeIdx && index != startIdx && index != endIdx && index != noteIdx) {
                    extraColumns.add(column);
                }
            }
            // The kept columns are joined with spaces, each turned into text by
            // `SwitchingFunction(2)`; side, volume and detail words are searched in this string.
            String extraData = ListUtils.joinToString(extraColumns, " ", null, null, new SwitchingFunction(2), 30);
            String note = "";
            if (noteIdx >= 0) {
                String noteValue = (String) ListUtils.getOrNull(noteIdx, row);
                if (noteValue != null) {
                    note = noteValue;
                }
                note = StringUtils.trim(note).toString();
            }
            // The event kind comes from `rawTypeKey` alone, while diaper contents and milk type
            // are searched in this combined text of type and extra columns.
            String normalizedType = ShapeModifiers.combine(rawTypeKey, " ", extraData);
            // A side is set only when exactly one of "left" and "right" appears; both or neither
            // give null.
            Side side = StringUtils.contains(extraData, "left", false) && !StringUtils.contains(extraData, "right", false) ? Side.LEFT
                    : StringUtils.contains(extraData, "right", false) && !StringUtils.contains(extraData, "left", false) ? Side.RIGHT : null;
            MatchResult volumeMatch = volumePattern.find(extraData, 0);
            int volumeMl;
            if (volumeMatch == null) {
                volumeMl = 0;
            } else {
                // Only the first volume match is used; ounces are converted at 29.5735 ml each,
                // rounded and clamped to 0..2000, so "4 oz" gives 118.294 and then 118.
                Double amount = StringsKt.toDoubleOrNull((String) volumeMatch.getGroupValues().get(1));
                if (amount != null) {
                    double amountMl = amount;
                    if (Intrinsics.areEqual(volumeMatch.getGroupValues().get(2), "oz")) {
                        amountMl *= 29.5735;
                    }
                    volumeMl = MathUtils.coerceIn((int) Math.round(amountMl), 0, 2000);
                } else {
                    volumeMl = 0;
                }
            }
            BabyItem item;
            // The sleep branch is taken when the type contains "sleep", or contains "nap" but not
            // "nappy"; the outer branch tests the other kinds in order diaper, pump, solid, feed,
            // so "diaper" wins over "pump" when both appear.
            if (!StringUtils.contains(rawTypeKey, "sleep", false) && (!StringUtils.contains(rawTypeKey, "nap", false) || StringUtils.contains(rawTypeKey, "nappy", false))) {
                if (StringUtils.contains(rawTypeKey, "diaper", false) || StringUtils.contains(rawTypeKey, "nappy", false)) {
                    boolean hasPee = StringUtils.contains(normalizedType, "pee", false) || StringUtils.contains(normalizedType, "wet", false) || StringUtils.contains(normalizedType, "urine", false);
                    boolean hasPoo = StringUtils.contains(normalizedType, "poo", false) || StringUtils.contains(normalizedType, "dirty", false) || StringUtils.contains(normalizedType, "stool", false) || StringUtils.split(extraData, new char[]{' '}, 0, 6).contains("bm");
                    // Pee and poo together, or "both" or "mixed", give 3; poo alone gives 2;
                    // otherwise "dry" gives 4 and anything else, pee-only included, gives 1. "bm"
                    // counts only as a whole space-separated token.
                    int diaperFlag = hasPee && hasPoo || StringUtils.contains(normalizedType, "both", false) || StringUtils.contains(normalizedType, "mixed", false)
                            ? 3 : hasPoo ? 2 : StringUtils.contains(normalizedType, "dry", false) ? 4 : 1;
                    item = new BabyItem(EventType.DIAPER, startMs, 0L, null, 0, null, diaperFlag, note, 60);
                } else if (StringUtils.contains(rawTypeKey, "pump", false)) {
                    item = new BabyItem(EventType.PUMP, startMs, endMs, null, volumeMl, null, 0, note, 104);
                } else if (StringUtils.contains(rawTypeKey, "solid", false)) {
                    item = new BabyItem(EventType.SOLIDS, startMs, 0L, null, 0, null, 0, note, 124);
                } else if (StringUtils.contains(rawTypeKey, "feed", false) || StringUtils.contains(rawTypeKey, "nurs", false) || StringUtils.contains(rawTypeKey, "breast", false) || StringUtils.contains(rawTypeKey, "bottle", false)) {
                    // Treated as breastfeeding only with no bottle or formula word and no volume;
                    // such items keep end time and side, while bottle items keep volume and milk
                    // type instead. A "feed" row with "120 ml" becomes a bottle of 120.
                    if (!StringUtils.contains(normalizedType, "bottle", false) && !StringUtils.contains(normalizedType, "formula", false) && volumeMl <= 0) {
                        item = new BabyItem(EventType.BREAST, startMs, endMs, side, 0, null, 0, note, 112);
                    } else {
                        FeedingType feedingType = StringUtils.contains(normalizedType, "formula", false) ? FeedingType.FORMULA
                                : StringUtils.contains(normalizedType, "breast", false) ? FeedingType.BREAST_MILK : null;
                        item = new BabyItem(EventType.BOTTLE, startMs, 0L, null, volumeMl, feedingType, 0, note, 76);
                    }
                } else {
                    // Types matching no keyword produce no item and are dropped.
                    item = null;
                }
            } else if (endMs > 0L) {
                // Sleep needs a valid end; a sleep row with no end within 24 hours is dropped.
                item = new BabyItem(EventType.SLEEP, startMs, endMs, null, 0, null, 0, note, 120);
            } else {
                item = null;
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Keep one entry per kind and start time
        HashSet seen = new HashSet<>();
        ArrayList distinctItems = new ArrayList<>();
        for (Object obj : items) {
            BabyItem item = (BabyItem) obj;
            // `HashSet.add` returns false for a repeated pair, so the first row in file order
            // wins.
            if (seen.add(new Pair(item.kind, item.start))) {
                distinctItems.add(obj);
            }
        }
        // Sorted with `IntKeyComparator(28)` and then cut to the first 3000.
        return ListUtils.take((Iterable) ListUtils.sortedWith(distinctItems, new IntKeyComparator(28)), 3000);
    }

    /**
     * Reads journal-like entries from CSV or JSON into `RawRecord`s of timestamp and trimmed text;
     * a leading "{" or "[" selects JSON. Records are filtered, texts cut to a length limit, sorted
     * and capped at 200.
     */
    public static List parseTimedEntries(String raw) {
        ZoneId zone = ZoneId.systemDefault();
        String trim = StringUtils.trim(StringUtils.removeAll(raw, "\ufeff")).toString();
        ArrayList records = new ArrayList<>();
        boolean json = NumberParser.startsWith(trim, "{", false) || NumberParser.startsWith(trim, "[", false);
        if (!json) {
            ArrayList rows = parseCsvRows(trim);
            if (rows.size() < 2) {
                return EmptyList.INSTANCE;
            }
            Iterable headerRow = (Iterable) rows.get(0);
            ArrayList headers = new ArrayList<>(ListUtils.sizeOrDefault(headerRow, 10));
            for (String header : (Iterable<String>) headerRow) {
                headers.add(normalizeKey(header));
            }
            int dateIdx = -1;
            for (int index = 0; index < headers.size(); index++) {
                String h = (String) headers.get(index);
                // The first header that is in the set or merely contains "date" becomes the date
                // column.
                if (dateTimeHeaderKeys.contains(h) || StringUtils.contains(h, "date", false)) {
                    dateIdx = index;
                    break;
                }
            }
            int textIdx = -1;
            for (int index = 0; index < headers.size(); index++) {
                String h = (String) headers.get(index);
                if (noteHeaderKeys.contains(h) || StringUtils.contains(h, "text", false) || StringUtils.contains(h, "entry", false)) {
                    textIdx = index;
                    break;
                }
            }
            // Both a date column and a text column are required; otherwise the result is empty.
            if (dateIdx < 0 || textIdx < 0) {
                return EmptyList.INSTANCE;
            }
            for (List row : (List<List>) ListUtils.drop(rows, 1)) {
                // Rows with an unparsable time or blank text are skipped without stopping the
                // loop.
                Long ts = parseEpochMillis((String) ListUtils.getOrNull(dateIdx, row), zone);
                if (ts != null) {
                    String str = (String) ListUtils.getOrNull(textIdx, row);
                    if (str == null) {
                        str = "";
                    }
                    String safeText = StringUtils.trim(str).toString();
                    if (safeText.length() > 0) {
                        records.add(new RawRecord(ts.longValue(), safeText));
                    }
                }
            }
        } else {
            // Malformed JSON gives an empty list rather than an error.
            Object root = parseJson(trim);
            if (root == null) {
                return EmptyList.INSTANCE;
            }
            collectJsonEntries(root, records, zone);
        }
        long maxFuture = System.currentTimeMillis() + 86400000L;
        ArrayList validRecords = new ArrayList<>();
        for (Object obj : records) {
            RawRecord record = (RawRecord) obj;
            if (!StringUtils.isBlank(record.text)) {
                long ts = record.timestamp;
                // Keeps only non-blank texts with a timestamp from 1 ms up to one day past now.
                if (1L <= ts && ts <= maxFuture) {
                    validRecords.add(obj);
                }
            }
        }
        ArrayList truncatedRecords = new ArrayList<>(ListUtils.sizeOrDefault(validRecords, 10));
        for (RawRecord record : (ArrayList<RawRecord>) validRecords) {
            // Each text goes through `StringUtils.truncate` with a limit of 4000; the timestamp is
            // unchanged.
            truncatedRecords.add(new RawRecord(record.timestamp, StringUtils.truncate(4000, record.text)));
        }
        // Sorted with `IntKeyComparator(29)` and then cut to the first 200 records.
        return ListUtils.take((Iterable) ListUtils.sortedWith((Iterable) ListUtils.asIterable(truncatedRecords), new IntKeyComparator(29)), 200);
    }

    /**
     * Builds period ranges from CSV or JSON. Explicit start/end pairs go to `ranges` and single
     * flagged days go to `periodDays`; both are turned into `DayRange` values of ISO date text and
     * a day count, then ranges starting close together are merged.
     */
    public static List parsePeriodRanges(String raw) {
        LocalDate today = LocalDate.now();
        String trim = StringUtils.trim(StringUtils.removeAll(raw, "\ufeff")).toString();
        TreeSet periodDays = new TreeSet<>();
        ArrayList ranges = new ArrayList<>();
        if (NumberParser.startsWith(trim, "{", false) || NumberParser.startsWith(trim, "[", false)) {
            Object root = parseJson(trim);
            if (root == null) {
                return EmptyList.INSTANCE;
            }
            collectJsonPeriods(root, "", periodDays, ranges, today);
        } else {
            ArrayList rows = parseCsvRows(trim);
            if (!rows.isEmpty()) {
                // When the first cell of the first row already parses as a date, the file is taken
                // to have no header, and columns 0 and 1 are read as start and end.
                if (parseLocalDate((String) ListUtils.getOrNull(0, (List) rows.get(0)), today) == null) {
                    Iterable headerRow = (Iterable) rows.get(0);
                    ArrayList headers = new ArrayList<>(ListUtils.sizeOrDefault(headerRow, 10));
                    for (String header : (Iterable<String>) headerRow) {
                        headers.add(normalizeKey(header));
                    }
                    int startIdx = -1;
                    for (int index = 0; index < headers.size(); index++) {
                        String h = (String) headers.get(index);
                        // A start column switches to range mode; it is found by substring, so
                        // "period start date" qualifies.
                        if (StringUtils.contains(h, "start", false) || h.equals("first day")) {
                            startIdx = index;
                            break;
                        }
                    }
                    if (startIdx >= 0) {
                        int endIdx = -1;
                        for (int index = 0; index < headers.size(); index++) {
                            String h = (String) headers.get(index);
                            // Headers mentioning "cycle" are excluded so a cycle-end column is not
                            // read as the period end.
                            if ((StringUtils.contains(h, "end", false) || h.equals("last day")) && !StringUtils.contains(h, "cycle", false)) {
                                endIdx = index;
                                break;
                            }
                        }
                        for (List row : (List<List>) ListUtils.drop(rows, 1)) {
                            LocalDate start = parseLocalDate((String) ListUtils.getOrNull(startIdx, row), today);
                            if (start == null) {
                                continue;
                            }
                            LocalDate end = endIdx >= 0 ? parseLocalDate((String) ListUtils.getOrNull(endIdx, row), today) : null;
                            // The end may be null when the column is missing or unparsable; it
                            // then counts as no length later.
                            ranges.add(new Pair(start, end));
                        }
                    } else {
                        // Without a start column, each dated row is judged as a single day.
                        int dateIdx = -1;
                        for (int index = 0; index < headers.size(); index++) {
                            String h = (String) headers.get(index);
                            if (Intrinsics.areEqual(h, "date") || Intrinsics.areEqual(h, "day") || StringUtils.contains(h, "date", false)) {
                                dateIdx = index;
                                break;
                            }
                        }
                        if (dateIdx >= 0) {
                            // Columns besides the date whose header mentions a period or flow
                            IntRange indices = ListUtils.indices(headers);
                            ArrayList flowColumns = new ArrayList<>();
                            IntIterator indexIterator = indices.iterator();
                            while (indexIterator.hasNext()) {
                                Object column = indexIterator.next();
                                int columnIdx = ((Number) column).intValue();
                                if (columnIdx != dateIdx && (isMenstrualKey((String) headers.get(columnIdx))
                                        || StringUtils.contains((CharSequence) headers.get(columnIdx), "flow", false))) {
                                    flowColumns.add(column);
                                }
                            }
                            // Only exact type header names count here, unlike the substring match
                            // used for flow columns.
                            int typeIdx = -1;
                            for (int index = 0; index < headers.size(); index++) {
                                String h = (String) headers.get(index);
                                if (typeHeaderKeys.contains(h)) {
                                    typeIdx = index;
                                    break;
                                }
                            }
                            for (List row : (List<List>) ListUtils.drop(rows, 1)) {
                                LocalDate rowDate = parseLocalDate((String) ListUtils.getOrNull(dateIdx, row), today);
                                if (rowDate == null) {
                                    continue;
                                }
                                boolean hasTypePeriod;
                                if (typeIdx >= 0) {
                                    String typeValue = (String) ListUtils.getOrNull(typeIdx, row);
                                    if (typeValue == null) {
                                        typeValue = "";
                                    }
                                    // The row counts through its type only if the type is
                                    // menstrual and no cell of the row mentions "spotting".
                                    hasTypePeriod = isMenstrualKey(normalizeKey(typeValue)) && !StringUtils.contains(normalizeKey(ListUtils.joinToString((Iterable) row, " ", null, null, null, 62)), "spotting", false);
                                } else {
                                    hasTypePeriod = false;
                                }
                                boolean hasFlowValue = false;
                                for (Object column : flowColumns) {
                                    String flowValue = (String) ListUtils.getOrNull(((Number) column).intValue(), row);
                                    if (flowValue == null) {
                                        flowValue = "";
                                    }
                                    // Any flow cell outside `noValueStrings` marks the day:
                                    // "Heavy" counts, while "No", "0" and "Spotting" do not.
                                    if (!noValueStrings.contains(normalizeKey(flowValue))) {
                                        hasFlowValue = true;
                                        break;
                                    }
                                }
                                // Without any type or flow column every dated row counts as a period day
                                boolean noMarkers = flowColumns.isEmpty() && typeIdx < 0;
                                if (hasTypePeriod || hasFlowValue || noMarkers) {
                                    periodDays.add(rowDate);
                                }
                            }
                        }
                    }
                } else {
                    for (List row : (ArrayList<List>) rows) {
                        // Rows whose first cell is not a valid date are skipped; column 1 is an
                        // optional end date.
                        LocalDate start = parseLocalDate((String) ListUtils.getOrNull(0, row), today);
                        if (start != null) {
                            ranges.add(new Pair(start, parseLocalDate((String) ListUtils.getOrNull(1, row), today)));
                        }
                    }
                }
            }
        }
        ArrayList dayRanges = new ArrayList<>();
        for (Pair pair : (ArrayList<Pair>) ranges) {
            LocalDate start = (LocalDate) pair.getFirst();
            LocalDate end = (LocalDate) pair.getSecond();
            // The length is the inclusive day count clamped to 1..14, or 0 when the end is missing
            // or before the start; a start with an end four days later gives 5, a 20-day span
            // gives 14.
            int days = end != null && !end.isBefore(start) ? MathUtils.coerceIn((int) ChronoUnit.DAYS.between(start, end) + 1, 1, 14) : 0;
            dayRanges.add(new DayRange(start.toString(), days));
        }
        // Group sorted single days that lie at most two days apart into one range
        List sortedDates = ListUtils.toList(periodDays);
        int next;
        // `periodDays` is a TreeSet, so dates arrive ascending and without repeats. Days d, d+2
        // and d+5 give one range from d of length 3 (gap 2 joins) and a separate one-day range at
        // d+5 (gap 3 splits).
        for (int i = 0; i < sortedDates.size(); i = next) {
            int last = i;
            while (true) {
                next = last + 1;
                if (next >= sortedDates.size()
                        || ChronoUnit.DAYS.between((Temporal) sortedDates.get(last), (Temporal) sortedDates.get(next)) > 2L) {
                    break;
                }
                last = next;
            }
            dayRanges.add(new DayRange(((LocalDate) sortedDates.get(i)).toString(),
                    MathUtils.coerceIn((int) ChronoUnit.DAYS.between((Temporal) sortedDates.get(i), (Temporal) sortedDates.get(last)) + 1, 1, 14)));
        }
        // Merge ranges starting less than ten days after the previous one, keeping the longer length
        ArrayList merged = new ArrayList<>();
        // Each range is compared only with the last kept one, so the merge depends on the order
        // `Comparators(0)` gives. The kept start date never moves; only its length grows, so (day
        // 0, 0 days) followed by (day 3, 5 days) becomes (day 0, 5 days).
        for (DayRange range : (List<DayRange>) ListUtils.sortedWith(dayRanges, new Comparators(0))) {
            DayRange previous = (DayRange) ListUtils.lastOrNull(merged);
            if (previous != null) {
                String previousDate = previous.date;
                if (ChronoUnit.DAYS.between(LocalDate.parse(previousDate), LocalDate.parse(range.date)) < 10L) {
                    if (range.days > previous.days) {
                        merged.set(merged.size() - 1, new DayRange(previousDate, range.days));
                    }
                    continue;
                }
            }
            merged.add(range);
        }
        return merged;
    }

    /**
     * Walks a JSON tree depth-first and adds a `RawRecord` to `out` for every object that has both
     * a usable text key and a usable date key; scalars are ignored and arrays are walked element
     * by element.
     */
    public static void collectJsonEntries(Object element, ArrayList out, ZoneId zone) {
        if (element instanceof JSONArray) {
            JSONArray array = (JSONArray) element;
            int length = array.length();
            for (int index = 0; index < length; index++) {
                collectJsonEntries(array.opt(index), out, zone);
            }
            return;
        }
        if (!(element instanceof JSONObject)) {
            return;
        }
        ArrayList allKeys = new ArrayList<>();
        JSONObject object = (JSONObject) element;
        Iterator it = object.keys();
        while (it.hasNext()) {
            allKeys.add(it.next());
        }
        String textKey = null;
        for (String key : (ArrayList<String>) allKeys) {
            // The text key is the first key, in `keys()` iteration order, whose name is a note key
            // and whose value is a non-blank string.
            if (noteHeaderKeys.contains(normalizeKey(key)) && object.opt(key) instanceof String && !StringUtils.isBlank(object.optString(key))) {
                textKey = key;
                break;
            }
        }
        String dateKey = null;
        for (String key : (ArrayList<String>) allKeys) {
            // The date value is read as text with `optString`, so numeric epochs are parsed as
            // strings; the key is chosen only if it parses.
            if (dateTimeHeaderKeys.contains(normalizeKey(key)) && parseEpochMillis(object.optString(key), zone) != null) {
                dateKey = key;
                break;
            }
        }
        if (textKey != null && dateKey != null) {
            Long ts = parseEpochMillis(object.optString(dateKey), zone);
            if (ts != null) {
                out.add(new RawRecord(ts.longValue(), StringUtils.trim(object.optString(textKey)).toString()));
            }
            // An object that yields a record is not searched further, so entries nested inside it
            // are not read.
            return;
        }
        // Objects without both keys are only containers; each nested object or array is walked.
        for (String key : (ArrayList<String>) allKeys) {
            Object child = object.opt(key);
            if (child instanceof JSONObject || child instanceof JSONArray) {
                collectJsonEntries(child, out, zone);
            }
        }
    }

    /**
     * Walks a JSON tree and adds either start/end pairs to `ranges` or single flagged dates to
     * `periodDays`. `data` is the path of normalized keys so far, such as "/cycles/items", and
     * supplies context for generic keys like "start".
     */
    public static void collectJsonPeriods(Object element, String data, TreeSet periodDays, ArrayList ranges, LocalDate today) {
        if (element instanceof JSONArray) {
            JSONArray array = (JSONArray) element;
            int length = array.length();
            for (int index = 0; index < length; index++) {
                collectJsonPeriods(array.opt(index), data, periodDays, ranges, today);
            }
            return;
        }
        if (!(element instanceof JSONObject)) {
            return;
        }
        ArrayList allKeys = new ArrayList<>();
        JSONObject object = (JSONObject) element;
        Iterator it = object.keys();
        while (it.hasNext()) {
            allKeys.add(it.next());
        }
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(allKeys, 10));
        // Keys are normalized once per object and reused by every loop below; capacity never drops
        // below 16.
        Map normKeys = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object key : allKeys) {
            normKeys.put(key, normalizeKey((String) key));
        }
        // Predicted and pregnancy data is not read here, only searched for nested objects
        if (!StringUtils.contains(data, "predict", false) && !StringUtils.contains(data, "pregnan", false)) {
            // An object with any key containing "predict" is not read itself, but its children are
            // still walked below.
            boolean hasPredictKey = false;
            for (String key : (ArrayList<String>) allKeys) {
                if (StringUtils.contains((CharSequence) MapUtils.getValue(normKeys, key), "predict", false)) {
                    hasPredictKey = true;
                    break;
                }
            }
            if (!hasPredictKey) {
                String startKey = null;
                for (String key : (ArrayList<String>) allKeys) {
                    String normKey = (String) MapUtils.getValue(normKeys, key);
                    // A start key must contain "start", have a menstrual or cycle hint in its own
                    // name or in the path, and hold a parsable date; under "/periods" a key
                    // "startdate" qualifies.
                    if (StringUtils.contains(normKey, "start", false)
                            && (isMenstrualKey(normKey) || isMenstrualKey(data) || StringUtils.contains(normKey, "cycle", false) || StringUtils.contains(data, "cycle", false))
                            && parseLocalDate(object.optString(key), today) != null) {
                        startKey = key;
                        break;
                    }
                }
                if (startKey != null) {
                    LocalDate start = parseLocalDate(object.optString(startKey), today);
                    String endKey = null;
                    for (String key : (ArrayList<String>) allKeys) {
                        String normKey = (String) MapUtils.getValue(normKeys, key);
                        // The end key needs a menstrual hint in its name or the path, and a cycle
                        // hint is not enough here; its value need not parse, and an unparsable end
                        // simply becomes null.
                        if (StringUtils.contains(normKey, "end", false) && !StringUtils.contains(normKey, "cycle", false)
                                && (isMenstrualKey(normKey) || isMenstrualKey(data))) {
                            endKey = key;
                            break;
                        }
                    }
                    if (start != null) {
                        LocalDate end = endKey != null ? parseLocalDate(object.optString(endKey), today) : null;
                        ranges.add(new Pair(start, end));
                    }
                } else {
                    String dateKey = null;
                    for (String key : (ArrayList<String>) allKeys) {
                        // In single-day mode the date key must exactly equal one of
                        // `dateHeaderKeys`, unlike the substring search for start keys.
                        if (dateHeaderKeys.contains(MapUtils.getValue(normKeys, key))) {
                            dateKey = key;
                            break;
                        }
                    }
                    LocalDate date = dateKey != null ? parseLocalDate(object.optString(dateKey), today) : null;
                    if (date != null) {
                        boolean hasTypePeriod = false;
                        for (String key : (ArrayList<String>) allKeys) {
                            // A type value counts when it is a string mentioning a menstrual word
                            // but not "predict", and the object's whole JSON text does not mention
                            // "spotting".
                            if (typeHeaderKeys.contains(MapUtils.getValue(normKeys, key)) && object.opt(key) instanceof String
                                    && isMenstrualKey(normalizeKey(object.optString(key)))
                                    && !StringUtils.contains(normalizeKey(object.optString(key)), "predict", false)
                                    && !StringUtils.contains(normalizeKey(object.toString()), "spotting", false)) {
                                hasTypePeriod = true;
                                break;
                            }
                        }
                        boolean hasFlowValue = false;
                        for (String key : (ArrayList<String>) allKeys) {
                            if (!periodHeaderKeys.contains(MapUtils.getValue(normKeys, key))) {
                                continue;
                            }
                            Object value = object.opt(key);
                            boolean present;
                            // Presence depends on the JSON value type: JSON null never counts,
                            // booleans count as their value, numbers count when above zero,
                            // strings count unless in `noValueStrings`, and arrays or objects
                            // count when non-empty and free of "spotting".
                            if (value == null || value.equals(JSONObject.NULL)) {
                                present = false;
                            } else if (value instanceof Boolean) {
                                present = (Boolean) value;
                            } else if (value instanceof Number) {
                                present = ((Number) value).doubleValue() > 0.0;
                            } else if (value instanceof String) {
                                present = !noValueStrings.contains(normalizeKey((String) value));
                            } else if (value instanceof JSONArray) {
                                JSONArray array = (JSONArray) value;
                                present = array.length() > 0 && !StringUtils.contains(normalizeKey(array.toString()), "spotting", false);
                            } else if (value instanceof JSONObject) {
                                JSONObject child = (JSONObject) value;
                                present = child.length() > 0 && !StringUtils.contains(normalizeKey(child.toString()), "spotting", false);
                            } else {
                                present = false;
                            }
                            if (present) {
                                hasFlowValue = true;
                                break;
                            }
                        }
                        // Either a period type or a present flow value adds the date; a dated
                        // object with neither adds nothing.
                        if (hasTypePeriod || hasFlowValue) {
                            periodDays.add(date);
                        }
                    }
                }
            }
        }
        // Children are always walked, even after this object yielded a range or a day, so nested
        // records are read as well.
        for (String key : (ArrayList<String>) allKeys) {
            Object child = object.opt(key);
            if (child instanceof JSONObject || child instanceof JSONArray) {
                // Each child's path gets "/" and the normalized key appended, which is how a
                // parent key such as "periods" gives context to generic keys deeper down.
                collectJsonPeriods(child, data + "/" + MapUtils.getValue(normKeys, key), periodDays, ranges, today);
            }
        }
    }

    public TrackerImportParser() {
        super();
    }
}
