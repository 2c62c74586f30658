package unnamed;

import java.util.List;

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
        return EqualityUtils.areEqual(id, t.id)
                && EqualityUtils.areEqual(slug, t.slug)
                && EqualityUtils.areEqual(title, t.title)
                && EqualityUtils.areEqual(keywords, t.keywords)
                && EqualityUtils.areEqual(verses, t.verses)
                && EqualityUtils.areEqual(prompts, t.prompts)
                && EqualityUtils.areEqual(forMe, t.forMe)
                && EqualityUtils.areEqual(forOther, t.forOther);
    }

    @Override
    public final int hashCode() {
        int r = id.hashCode() * 31;
        r = UiHelpers2.hashString(r, 31, slug);
        r = UiHelpers2.hashString(r, 31, title);
        r = UiHelpers2.hashString(r, 31, keywords);
        r = CollectionHashUtils.hashListCombine(verses, r, 31);
        r = CollectionHashUtils.hashListCombine(prompts, r, 31);
        r = UiHelpers2.hashString(r, 31, forMe);
        return forOther.hashCode() + r;
    }

    @Override
    public final String toString() {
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
