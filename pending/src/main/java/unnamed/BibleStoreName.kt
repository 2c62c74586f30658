package unnamed

typealias BibleStore = BibleRepository
