// Names AppHelpers' chat request uses for classes that stand under other names.
package unnamed

/** A 429 from the chat service; the chat callers catch it as PlanException and show its message. */
typealias RateLimitException = PlanException

/** The chat service's 502/503 failure, with the text shown to the user; the kind is not kept. */
fun ServiceException(message: String): ServiceException = ServiceException(message, 0)
