package unnamed;

public interface CharMatcher {
    Object getValue();

    /**
     * Tests whether charSequence between start and end matches, using matchContext.
     */
    boolean matches(
        CharSequence charSequence,
        int start,
        int end,
        MatchContext matchContext
    );
}
