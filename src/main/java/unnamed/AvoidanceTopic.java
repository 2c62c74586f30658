/*
 * The topics a user can choose to name. Each has a display label, a lowercase key and a
 * GuideCategory group, and several topics share a group: ALCOHOL, DRUGS and SMOKING all map to
 * SUBSTANCE.
 */
package unnamed;

public enum AvoidanceTopic {
    PORN("Pornography", "pornography", GuideCategory.EYES),
    GAMBLING("Gambling or betting", "gambling", GuideCategory.MONEY),
    ALCOHOL("Alcohol", "alcohol", GuideCategory.SUBSTANCE),
    DRUGS("Drugs or pills", "drugs", GuideCategory.SUBSTANCE),
    SMOKING("Smoking or vaping", "smoking", GuideCategory.SUBSTANCE),
    GAMING("Gaming", "gaming", GuideCategory.SCREEN),
    SCROLLING("Social media or scrolling", "scrolling", GuideCategory.SCREEN),
    OTHER("Something else", "", GuideCategory.GENERAL),
    PRIVATE("I'd rather not say", "what holds you", GuideCategory.GENERAL);

    /**
     * The text shown for the choice; getLabel returns it unchanged.
     */
    public final String label;
    public final String key;
    /**
     * Several constants share each category, so a lookup from a group back to a topic is not
     * unique.
     */
    public final GuideCategory group;

    AvoidanceTopic(String label, String key, GuideCategory group) {
        this.label = label;
        this.key = key;
        this.group = group;
    }

    public final String getLabel() {
        return label;
    }
}
