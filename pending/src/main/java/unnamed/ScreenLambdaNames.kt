package unnamed

// Names that the screen lambdas (ScreenContentLambda3, BirthOptionLambda, the Bible loaders) use
// for classes the app declares under other names.

/** The Bible store: translations, downloads, highlights and the parsed book index. */
typealias BibleStore = BibleRepository

/** The recovery plan's trusted contact (name and phone), as RecoveryData reads and writes it. */
typealias ActionInfo = TrustedPerson
