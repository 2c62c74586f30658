/*
 * A single Function1 whose behaviour is chosen by kind, so one class serves many lambdas. Several
 * kinds flatten a record into one delimited line, others return a single field, and some mark a
 * semantics receiver as a heading. The serialising kinds append fields with a fixed separator in a
 * fixed order, so anything that splits the line depends on that order and field count. Kind 7
 * creates a nested instance with kind 8 to clean each field before joining. The only state is
 * kind, so an instance can be reused.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class Formatter implements Function1 {

    /**
     * Selects the branch taken in invoke and is fixed at construction. A kind without its own case
     * falls to default, which expects a Condition.
     */
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type it expects, so an argument of the wrong type for the
        // kind raises ClassCastException.
        switch (this.kind) {
            case 0: {
                MomentDraft momentDraft = (MomentDraft) obj;

                List napSchedules = CareStrings.napSchedules;
                // The title and note are passed through CareStrings.sanitizeNote, with limits 60
                // and 200, before they are placed between '~' separators.
                String title = CareStrings.sanitizeNote(60, momentDraft.title);
                String note = CareStrings.sanitizeNote(200, momentDraft.note);
                StringBuilder sb = new StringBuilder();
                sb.append(momentDraft.id);
                sb.append("~");
                sb.append(momentDraft.babyId);
                sb.append("~");
                ComposeUtils.joinFour(sb, momentDraft.date, "~", title, "~");
                sb.append(note);
                sb.append("~");
                // pinned is written as 1 or 0 and ends the line, with no trailing separator.
                sb.append(momentDraft.pinned ? 1 : 0);
                return sb.toString();
            }
            case 1: {
                Baby baby = (Baby) obj;

                List napSchedules = CareStrings.napSchedules;
                // The name is sanitised with limit 40. sex is written by its enum constant name,
                // so renaming a constant changes the stored text.
                String label = CareStrings.sanitizeNote(40, baby.name);
                String name = baby.sex.name();
                StringBuilder sb2 = new StringBuilder();
                ComposeUtils.joinFour(sb2, baby.id, "~", label, "~");
                return ViewPathUtils.appendAll(sb2, baby.birthDate, "~", name);
            }
            case 2: {
                BreastfeedSession breastfeedSession = (BreastfeedSession) obj;

                String typeCode = breastfeedSession.type.code;
                Side filterChoice = breastfeedSession.startSide;
                String startPrefix;
                // A null side or a null prefix becomes an empty field rather than being dropped,
                // so the line has the same number of '~' positions whichever sides are set.
                if (filterChoice == null || (startPrefix = filterChoice.prefix) == null) {
                    startPrefix = "";
                }
                Side filterChoice2 = breastfeedSession.side;
                String endText;
                String endPrefix;
                if (filterChoice2 != null && (endText = filterChoice2.prefix) != null) {
                    endPrefix = endText;
                } else {
                    endPrefix = "";
                }
                StringBuilder sb3 = new StringBuilder();
                ComposeUtils.joinFour(sb3, breastfeedSession.baby, "~", typeCode, "~");
                sb3.append(breastfeedSession.startedAt);
                sb3.append("~");
                sb3.append(startPrefix);
                sb3.append("~");
                sb3.append(breastfeedSession.accMs);
                sb3.append("~");
                sb3.append(breastfeedSession.leftMs);
                sb3.append("~");
                sb3.append(breastfeedSession.rightMs);
                sb3.append("~");
                sb3.append(endPrefix);
                return sb3.toString();
            }
            case 3: {
                BabyEvent babyEvent = (BabyEvent) obj;

                List napSchedules = CareStrings.napSchedules;
                String typeCode = babyEvent.type.code;
                Long startTime = babyEvent.startTime;
                Long endTime = babyEvent.endTime;
                Integer amount = babyEvent.leftSeconds;
                Integer secondAmount = babyEvent.rightSeconds;
                Side filterChoice3 = babyEvent.side;
                // A missing side or feeding type becomes an empty string, which keeps all sixteen
                // positions in the joined list.
                String side = filterChoice3 != null ? filterChoice3.prefix : "";
                Integer count = babyEvent.volumeMl;
                Integer secondCount = babyEvent.rightVolumeMl;
                FeedingType feedingType = babyEvent.feedingType;
                String code = feedingType != null ? feedingType.code : "";
                int labelCode = babyEvent.diaperType;
                // A diaperType of 0 gives an empty field; any other value is converted by
                // ComposeHelpers.wetnessCode.
                String label = labelCode != 0 ? ComposeHelpers.wetnessCode(labelCode) : "";
                String sanitized = CareStrings.sanitizeNote(200, babyEvent.notes);

                // The order of this list is the field layout of the line: the type code comes
                // first and the sanitised notes come last.
                return ListUtils.joinToString(CollectionUtils.asList(typeCode, babyEvent.id, babyEvent.babyId, startTime, endTime,
                                        amount, secondAmount, side, count, secondCount,
                                        code, label, babyEvent.weightGrams, babyEvent.lengthMm, babyEvent.headMm,
                                        sanitized),
                                "~",
                                null,
                                null,
                                null,
                                62);
            }
            case 6: {
                Byte value = (Byte) obj;

                Object[] args = new Object[1];
                args[0] = value;
                value.byteValue();
                // Formats one byte as two lowercase hex digits. Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 7: {
                ItemRecord itemRecord = (ItemRecord) obj;

                // Fields are joined by tabs, and each field first passes through a kind-8
                // Formatter. catholic is written as "1" or "0".
                return ListUtils.joinToString(
                        CollectionUtils.asList(
                                itemRecord.translationId,
                                itemRecord.name,
                                itemRecord.file,
                                itemRecord.sha256,
                                itemRecord.lang,
                                itemRecord.language,
                                itemRecord.attribution,
                                itemRecord.catholic ? "1" : "0"
                        ),
                        "\t",
                        null,
                        null,
                        new Formatter(8),
                        30
                );
            }
            case 8: {
                String text = (String) obj;
                // Replacing tabs and newlines with spaces stops a value from adding fields or
                // lines to the tab-separated record built by kind 7. For example, "a\tb" becomes
                // "a b".
                return text.replace('\t', ' ').replace('\n', ' ');
            }
            case 9: {
                Map.Entry entry = (Map.Entry) obj;

                Object k = entry.getKey();
                Object value = entry.getValue();
                // Renders a map entry as key:value; for example, key "w" with value 3 gives "w:3".
                return k + ":" + value;
            }
            case 10: {
                Highlight highlight = (Highlight) obj;
                return highlight.toKey();
            }
            case 11: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;

                // Marks the receiver's node as a heading for accessibility services. Kinds 11, 12,
                // 14 and 16 all do the same thing and return Unit.
                SemanticsPropertiesKt.heading(receiver);
                return Unit.INSTANCE;
            }
            case 12: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semanticsPropertyReceiver);
                return Unit.INSTANCE;
            }
            case 14: {
                SemanticsPropertyReceiver opt = (SemanticsPropertyReceiver) obj;

                SemanticsPropertiesKt.heading(opt);
                return Unit.INSTANCE;
            }
            case 15: {
                Triple option = (Triple) obj;
                // The Triple's first element must be a BibleBook, and only its name is returned.
                return ((BibleBook) option.getFirst()).name;
            }
            case 16: {
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) obj;

                SemanticsPropertiesKt.heading(receiver2);
                return Unit.INSTANCE;
            }
            case 18: {
                MetricType metricType = (MetricType) obj;
                return metricType.label;
            }
            case 19: {
                MealType type = (MealType) obj;
                return type.label;
            }
            case 21: {
                Pair pair2 = (Pair) obj;
                // Returns the Pair's second element, which must be a String.
                return (String) pair2.getSecond();
            }
            case 22: {
                Pair pair = (Pair) obj;
                return (String) pair.getSecond();
            }
            case 23: {
                DailyCheck state = (DailyCheck) obj;

                // The four scores are passed to MathUtil.clamp with bounds 0 and 5 before they are
                // written.
                Integer energy = MathUtil.clamp(state.energy, 0, 5);
                Integer pain = MathUtil.clamp(state.pain, 0, 5);
                Integer sleep = MathUtil.clamp(state.sleep, 0, 5);
                Integer mood = MathUtil.clamp(state.mood, 0, 5);
                Integer flagged = state.flagged ? 1 : 0;
                ArrayList validTags = new ArrayList<>();
                for (Object tag : (Iterable) state.symptoms) {
                    // Only tags matching [a-z_]{1,30} are kept. For example, "night_sweats" is
                    // kept, while "Night sweats" or an empty tag is dropped, so a kept tag can
                    // never contain ',' or '~'.
                    if (Pattern.compile("[a-z_]{1,30}").matcher((String) tag).matches()) {
                        validTags.add(tag);
                    }
                }
                String tagText = ListUtils.joinToString(ListUtils.toList(validTags), ",", null, null, null, 62);
                // hotFlashes and walkMinutes use a lower bound of -1 instead of 0, with upper
                // bounds of 60 and 600.
                Integer hotFlashes = MathUtil.clamp(state.hotFlashes, -1, 60);
                Integer walkMinutes = MathUtil.clamp(state.walkMinutes, -1, 600);
                Boolean change = state.medicationTaken;
                String changeText;
                // medicationTaken has three states: TRUE writes 1, FALSE writes 0, and null leaves
                // the field empty.
                if (Intrinsics.areEqual(change, Boolean.TRUE)) {
                    changeText = "1";
                } else if (Intrinsics.areEqual(change, Boolean.FALSE)) {
                    changeText = "0";
                } else {
                    if (change != null) {
                        throw new IllegalStateFailure(false);
                    }
                    changeText = "";
                }
                List insightItems = InsightEngine2.sleepLabels;
                Object[] values = new Object[11];

                // The note is passed through InsightEngine2.sanitizeNote and becomes the last of
                // the eleven '~' separated fields; the date is the first.
                String note = InsightEngine2.sanitizeNote(state.note);
                values[0] = state.date;
                values[1] = energy;
                values[2] = pain;
                values[3] = sleep;
                values[4] = mood;
                values[5] = flagged;
                values[6] = tagText;
                values[7] = hotFlashes;
                values[8] = walkMinutes;
                values[9] = changeText;
                values[10] = note;
                return ListUtils.joinToString(
                        CollectionUtils.asList(values),
                        "~", null, null, null, 62);
            }
            case 24: {
                Condition condition = (Condition) obj;
                // Returns the Condition's id, while default returns its title instead.
                return condition.id;
            }
            case 25: {
                DailyCheck profileState = (DailyCheck) obj;
                // Kinds 25 to 28 each return one raw DailyCheck score, without the clamping that
                // kind 23 applies.
                return profileState.energy;
            }
            case 26: {
                DailyCheck profileState2 = (DailyCheck) obj;
                return profileState2.pain;
            }
            case 27: {
                DailyCheck profileState3 = (DailyCheck) obj;
                return profileState3.sleep;
            }
            case 28: {
                DailyCheck profileState4 = (DailyCheck) obj;
                return profileState4.mood;
            }
            default: {
                // Reached by every kind that has no case of its own, such as 4, 5, 13, 17, 20 or
                // any kind above 28.
                Condition condition2 = (Condition) obj;
                return condition2.title;
            }
        }
    }
}
