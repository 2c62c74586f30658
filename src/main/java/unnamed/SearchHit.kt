package unnamed

/** A verse that matched every word of a Bible text search (TextSearchTask), with its place in the book. */
data class SearchHit(val book: String, val chapter: Int, val verse: Int, val text: String)
