/*
 * Immutable topic record holding an id, slug, title, keywords, verse references, prompts, and two
 * texts. equals, hashCode and toString each cover all eight fields in the same order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopicEntry {

    public final String id;
    public final String slug;
    public final String title;
    public final String keywords;
    public final List<VerseRef> verses;
    public final List<String> prompts;
    public final String forMe;
    public final String forOther;

    public TopicEntry(String id, String slug, String title, String keywords, List verses, List prompts, String forMe, String forOther) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.keywords = keywords;
        this.verses = verses;
        this.prompts = prompts;
        this.forMe = forMe;
        this.forOther = forOther;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicEntry)) return false;
        TopicEntry t = (TopicEntry) o;
        // Intrinsics.areEqual is null-safe and delegates to equals, so the lists compare element
        // by element when they are List implementations.
        return Intrinsics.areEqual(id, t.id)
                && Intrinsics.areEqual(slug, t.slug)
                && Intrinsics.areEqual(title, t.title)
                && Intrinsics.areEqual(keywords, t.keywords)
                && Intrinsics.areEqual(verses, t.verses)
                && Intrinsics.areEqual(prompts, t.prompts)
                && Intrinsics.areEqual(forMe, t.forMe)
                && Intrinsics.areEqual(forOther, t.forOther);
    }

    @Override
    public final int hashCode() {
        // The hash starts from id and folds in each later field through helpers, passing the
        // running value and the factor 31. id and forOther are hashed directly, so hashCode needs
        // both to be non-null even though equals accepts nulls.
        int r = id.hashCode() * 31;
        r = UiHelpers2.hashString(r, 31, slug);
        r = UiHelpers2.hashString(r, 31, title);
        r = UiHelpers2.hashString(r, 31, keywords);
        r = PathShapes.hashListCombine(verses, r, 31);
        r = PathShapes.hashListCombine(prompts, r, 31);
        r = UiHelpers2.hashString(r, 31, forMe);
        // forOther is added last without another multiply by 31.
        return forOther.hashCode() + r;
    }

    @Override
    public final String toString() {
        // The builder carries every field up to ", forOther=", and ComposeHelpers.appendTwoStrings
        // receives forOther and the closing parenthesis as the final pieces.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Topic(id=").append(id)
                .append("")
                .append(slug)
                .append(", title=").append(title)
                .append(", keywords=").append(keywords)
                .append(", verses=").append(verses)
                .append(", prompts=").append(prompts)
                .append(", forMe=").append(forMe)
                .append(", forOther="), forOther, ")");
    }
}
