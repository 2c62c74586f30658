/*
 * Immutable sermon note with eleven fields, mostly text plus creation and update times. Two
 * constructors and the static copy build instances, using int masks to choose which values fall
 * back to a default. toShareText turns a note into text for sharing and isBlank tests its content
 * fields. equals, hashCode and toString each cover all eleven fields in the order id, date, title,
 * speaker, church, passages, notes, takeaway, prayer, createdAt, updatedAt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SermonNote {
    public final String church;
    public final long createdAt;
    public final String date;
    public final String id;
    public final String notes;
    public final String passages;
    public final String prayer;
    public final String speaker;
    public final String takeaway;
    public final String title;
    public final long updatedAt;

    /**
     * Bits 4, 8, 16, 32 and 64 of i replace title, speaker, church, passages and notes with the
     * empty string. takeaway and prayer are always empty, and id, date and both times are always
     * taken as passed. With i = 12, title and speaker become "" whatever was passed for them.
     */
    public SermonNote(
            String id,
            String date,
            String title,
            String speaker,
            String church,
            String passages,
            String notes,
            long createdAt,
            long updatedAt,
            int i) {
        this(
                id,
                date,
                (i & 4) != 0 ? "" : title,
                (i & 8) != 0 ? "" : speaker,
                (i & 16) != 0 ? "" : church,
                (i & 32) != 0 ? "" : passages,
                (i & 64) != 0 ? "" : notes,
                "",
                "",
                createdAt,
                updatedAt);
    }

    /**
     * Each set bit keeps the original's value and ignores the matching argument: 2 date, 4 title,
     * 8 speaker, 16 church, 32 passages, 64 notes, 128 takeaway, 256 prayer, 1024 updatedAt. id
     * and createdAt always come from sermonNote, so bits 1 and 512 have no effect. With i = 1534
     * every field is kept; with i = 1530 (bit 4 cleared) only title takes the new argument.
     */
    public static SermonNote copy(
            SermonNote sermonNote,
            String date,
            String title,
            String speaker,
            String church,
            String passages,
            String notes,
            String takeaway,
            String prayer,
            long updatedAt,
            int i) {
        String id = sermonNote.id;
        String date2 = (i & 2) != 0 ? sermonNote.date : date;
        String title2 = (i & 4) != 0 ? sermonNote.title : title;
        String speaker2 = (i & 8) != 0 ? sermonNote.speaker : speaker;
        String church2 = (i & 16) != 0 ? sermonNote.church : church;
        String passages2 = (i & 32) != 0 ? sermonNote.passages : passages;
        String notes2 = (i & 64) != 0 ? sermonNote.notes : notes;
        String takeaway2 = (i & 128) != 0 ? sermonNote.takeaway : takeaway;
        String prayer2 = (i & 256) != 0 ? sermonNote.prayer : prayer;
        long createdAt = sermonNote.createdAt;
        long updatedAt2 = (i & 1024) != 0 ? sermonNote.updatedAt : updatedAt;
        sermonNote.getClass();

        return new SermonNote(
                id,
                date2,
                title2,
                speaker2,
                church2,
                passages2,
                notes2,
                takeaway2,
                prayer2,
                createdAt,
                updatedAt2);
    }

    /**
     * Builds plain text in fixed sections. It starts with the title line and a line holding the
     * formatted date followed by speaker and church. Optional passages, notes, takeaway and prayer
     * blocks follow, each after a blank line and left out when empty.
     */
    public final String toShareText() {
        StringBuilder sb = new StringBuilder();
        String str = this.title;
        // An empty title falls back to the heading "Sermon notes".
        if (StringUtils.isEmpty(str)) {
            str = "Sermon notes";
        }

        sb.append(str);

        // Only speaker and church are joined, with empty ones dropped and " · " between them; the
        // date is formatted separately by DateFormatUtil.formatWeekdayDate.
        Iterable parts = ListUtils.asList(new String[]{this.speaker, this.church});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringUtils.isEmpty((String) part)) {
                nonBlankParts.add(part);
            }
        }

        String joinToString =
                ListUtils.joinToString(
                        nonBlankParts,
                        " · ",
                        null,
                        null,
                        null,
                        62);

        sb.append("\n");
        sb.append(DateFormatUtil.formatWeekdayDate(this.date));

        // The separator goes before the joined part only when something was joined. Speaker "S"
        // with an empty church gives "<date> · S", and when both are empty the line holds just the
        // date.
        sb.append(StringUtils.isEmpty(joinToString) ? "" : " · ".concat(joinToString));

        String str2 = this.passages;
        if (!StringUtils.isEmpty(str2)) {
            // Passages get a book emoji prefix. takeaway and prayer below get their own heading
            // lines, while notes appear with no heading.
            sb.append("\n\n📖 ");
            sb.append(str2);
        }

        String str3 = this.notes;
        if (!StringUtils.isEmpty(str3)) {
            sb.append("\n\n");
            sb.append(str3);
        }

        String str4 = this.takeaway;
        if (!StringUtils.isEmpty(str4)) {
            sb.append("\n\nWhat I'm taking with me:\n");
            sb.append(str4);
        }

        String str5 = this.prayer;
        if (!StringUtils.isEmpty(str5)) {
            sb.append("\n\nTo pray about:\n");
            sb.append(str5);
        }

        return sb.toString();
    }

    /**
     * Returns true when title, passages, notes, takeaway and prayer are all empty. speaker,
     * church, date and the times are ignored, so a note holding only a speaker still counts as
     * blank.
     */
    public final boolean isBlank() {
        Iterable asList =
                ListUtils.asList(
                        new String[]{
                            this.title,
                            this.passages,
                            this.notes,
                            this.takeaway,
                            this.prayer});
        if ((asList instanceof Collection) && ((Collection) asList).isEmpty()) {
            return true;
        }
        Iterator it = asList.iterator();
        while (it.hasNext()) {
            if (!StringUtils.isEmpty((String) it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SermonNote)) {
            return false;
        }
        SermonNote sermonNote = (SermonNote) obj;
        // All eleven fields must match. Text fields compare through Intrinsics.areEqual, where two
        // nulls are equal, and the times compare with ==.
        if (!Intrinsics.areEqual(this.id, sermonNote.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, sermonNote.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, sermonNote.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speaker, sermonNote.speaker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.church, sermonNote.church)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passages, sermonNote.passages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, sermonNote.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.takeaway, sermonNote.takeaway)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prayer, sermonNote.prayer)) {
            return false;
        }
        if (this.createdAt != sermonNote.createdAt) {
            return false;
        }
        return this.updatedAt == sermonNote.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds id, date, title, speaker, church, passages, notes, takeaway and prayer through
        // nested UiHelpers2.hashString calls with multiplier 31. createdAt then goes through
        // ComposeUtils.hashCombineLong, and updatedAt's hash is added last. id.hashCode() is
        // called directly, so id must be non-null.
        return Long.hashCode(this.updatedAt)
                + ComposeUtils.hashCombineLong(
                        UiHelpers2.hashString(
                                UiHelpers2.hashString(
                                        UiHelpers2.hashString(
                                                UiHelpers2.hashString(
                                                        UiHelpers2.hashString(
                                                                UiHelpers2.hashString(
                                                                        UiHelpers2.hashString(
                                                                                UiHelpers2.hashString(
                                                                                        this.id.hashCode()
                                                                                                * 31,
                                                                                        31,
                                                                                        this.date),
                                                                                31,
                                                                                this.title),
                                                                        31,
                                                                        this.speaker),
                                                                31,
                                                                this.church),
                                                        31,
                                                        this.passages),
                                                31,
                                                this.notes),
                                        31,
                                        this.takeaway),
                                31,
                                this.prayer),
                        31,
                        this.createdAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder("SermonNote(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", speaker=");
        sb.append(this.speaker);
        sb.append(", church=");
        sb.append(this.church);
        sb.append(", passages=");
        sb.append(this.passages);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", takeaway=");
        sb.append(this.takeaway);
        sb.append(", prayer=");
        sb.append(this.prayer);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        // One helper call appends updatedAt and the closing parenthesis, finishing the text as
        // "..., updatedAt=<value>)".
        return UiHelpers2.appendLongAndString(
                this.updatedAt, ")", sb);
    }

    /**
     * Full constructor taking every field in the order id, date, title, speaker, church, passages,
     * notes, takeaway, prayer, createdAt, updatedAt. The masked constructor delegates here and
     * copy calls it directly.
     */
    public SermonNote(
            String str,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6,
            String str7,
            String str8,
            String str9,
            long j,
            long j2) {
        this.id = str;
        this.date = str2;
        this.title = str3;
        this.speaker = str4;
        this.church = str5;
        this.passages = str6;
        this.notes = str7;
        this.takeaway = str8;
        this.prayer = str9;
        this.createdAt = j;
        this.updatedAt = j2;
    }
}
