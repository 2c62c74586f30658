// Names the lazy-list lambdas (ScreenLambda2, ListItemBinder, AppComponents, SwitchLambda) use for IndexLambda, and the memory verse key.
package unnamed

typealias ItemKeyLambda = IndexLambda
typealias ItemTypeLambda = IndexLambda
typealias ListIndexLambda = IndexLambda
typealias ItemLambda = IndexLambda
typealias KeyLambda = IndexLambda
typealias TrackLambda = IndexLambda

/** The key of a memory verse row: the verse's id. */
class VerseKeyLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(verse: Any?): Any? = (verse as VerseEntry).id
}
