// The take-it-easy note HealthInsightsHelper.buildSleepWarning returns: the warning signs seen (each once, in order) and how many of the last three days showed any.
package unnamed

class AdviceNote(@JvmField val reasons: List<String>, @JvmField val roughDays: Int)
