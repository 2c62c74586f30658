// BibleQuiz's lookup holder and its static initializer: nothing reads BibleQuiz.lookup and its lines name classes no file declares (LazyHolder, IndexedLambda kind 24), so they can't compile.
package unnamed;

final class BibleQuizUnreached {
    /**
     * Assigned once in the static initializer, so every caller shares this single holder.
     */
    public static final LazyHolder lookup;

    static {
        IndexedLambda initializer = new IndexedLambda(24);
        lookup = new LazyHolder(initializer);
    }
}
