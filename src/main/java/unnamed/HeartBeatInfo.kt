// The heartbeat dates stored under one user agent, as HeartBeatStore hands them over.
package unnamed

/** The dates (yyyy-MM-dd) a heartbeat was recorded for the user agent [agent]. */
class HeartBeatInfo(@JvmField val agent: String, @JvmField val dates: List<String>)
