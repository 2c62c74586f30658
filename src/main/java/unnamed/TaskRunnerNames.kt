package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

// Names that TaskRunner2's kinds use for classes and functions declared under other names.

/** The SOS send that kind 11 launches in the screen's scope. */
fun BackgroundTask(): suspend CoroutineScope.() -> Unit = sendSosTask()

/** One chapter of a reading plan's books (kind 23 lists them all): the book's name and the chapter number. */
typealias SectionPart = Chapter

/**
 * The hash of a class descriptor (SerialDescriptorImpl's, kind 27): its serial name, its type parameters and
 * the serial names and kinds of its elements, combined as kotlinx.serialization does for its own descriptors
 * (the library keeps that function internal).
 */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    val elements = elementDescriptors
    result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
    result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
    return result
}

/** A Bible reading plan (BiblePlans lists them): its books are read one chapter after another over its days. */
class ReadingPlan(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val blurb: String,
    @JvmField val days: Int,
    @JvmField val books: List<String>
) {
    /** Every chapter of the plan's books, in order (TaskRunner2's kind 23 lists them). */
    @JvmField
    val chapters: Lazy<List<Chapter>> = lazy(TaskRunner2(this, 23) as () -> List<Chapter>)

    companion object {
        /** The plans BiblePlans lists, in its order (MutableStateFactory's kind 4 starts on the first). */
        @Suppress("UNCHECKED_CAST")
        val PLANS: List<ReadingPlan> get() = BiblePlans.PLANS as List<ReadingPlan>
    }
}

/** The names of the 66 books, Old Testament first, in the order of Constants.bookChapterCounts. */
object BookNames {
    @JvmField
    val all: List<String> = BibleBooks.BOOKS.map { it as BibleBook }.let { books ->
        books.filter { it.testament == "Old Testament" }.map { it.name } +
            books.filter { it.testament == "New Testament" }.map { it.name }
    }
}
