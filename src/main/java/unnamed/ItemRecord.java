/*
 * Immutable value record describing one translation's identity, file, language and attribution,
 * with value equality over all nine fields and a toString labelled Translation. The second
 * constructor fills the file details with empty values and lets a bitmask choose defaults for the
 * language and flag fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRecord {
    public final String attribution;
    public final boolean catholic;
    public final long bytes;
    public final String file;
    public final String lang;
    public final String language;
    public final String name;
    public final String sha256;
    public final String translationId;

    public ItemRecord(String str, String str2, String str3, long j, String str4, String str5, String str6, String str7, boolean z) {
        this.translationId = str;
        this.name = str2;
        this.file = str3;
        this.bytes = j;
        this.sha256 = str4;
        this.lang = str5;
        this.language = str6;
        this.attribution = str7;
        this.catholic = z;
    }

    public final String getTranslationId() {
        return this.translationId;
    }

    /**
     * Folds each field into the hash in the same order that equals compares them, passing
     * multiplier 31 at each step, and adds the flag's hash last; translationId is dereferenced
     * directly, so a null one throws NullPointerException here even though equals accepts it.
     */
    @Override
    public final int hashCode() {
        int m = DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(ComposeUtils.hashLong(DataClassSupport.addString(DataClassSupport.addString(this.translationId.hashCode() * 31, 31, this.name), 31, this.file), 31, this.bytes), 31, this.sha256), 31, this.lang), 31, this.language), 31, this.attribution);
        return Boolean.hashCode(this.catholic) + m;
    }

    @Override
    public final String toString() {
        StringBuilder insert = new StringBuilder().insert(0, "Translation(id=");
        insert.append(this.translationId);
        insert.append(", name=");
        insert.append(this.name);
        insert.append(", file=");
        insert.append(this.file);
        insert.append(", bytes=");
        insert.append(this.bytes);
        insert.append(", sha256=");
        insert.append(this.sha256);
        insert.append(", lang=");
        insert.append(this.lang);
        insert.append(", language=");
        insert.append(this.language);
        insert.append(", attribution=");
        insert.append(this.attribution);
        insert.append(", catholic=");
        return StringBuilderUtil.appendWithSuffix(insert, this.catholic, ')');
    }

    /**
     * file and sha256 always become empty and bytes 0; mask bits 32, 64, 128 and 256 replace lang,
     * language, attribution and the flag with en, English, empty and false. For example, mask 96
     * sets lang to en and language to English but keeps the given attribution and flag.
     */
    public ItemRecord(String str, String str2, String str5, String str6, String str7, boolean z, int i) {
        this(str, str2, "", 0L, "", (i & 32) != 0 ? "en" : str5, (i & 64) != 0 ? "English" : str6, (i & 128) != 0 ? "" : str7, (i & 256) != 0 ? false : z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRecord)) {
            return false;
        }
        ItemRecord itemRecord = (ItemRecord) obj;
        return Intrinsics.areEqual(this.translationId, itemRecord.translationId) && Intrinsics.areEqual(this.name, itemRecord.name) && Intrinsics.areEqual(this.file, itemRecord.file) && this.bytes == itemRecord.bytes && Intrinsics.areEqual(this.sha256, itemRecord.sha256) && Intrinsics.areEqual(this.lang, itemRecord.lang) && Intrinsics.areEqual(this.language, itemRecord.language) && Intrinsics.areEqual(this.attribution, itemRecord.attribution) && this.catholic == itemRecord.catholic;
    }
}
