package unnamed

/** zip4j's ZipException (message and a 1-based type code) as UiHelpers names it. */
typealias HandshakeException = CodedIOException
