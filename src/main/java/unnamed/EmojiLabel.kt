// One line of the sleep insights (SleepInsights.buildSleepInsights): an emoji and the sentence it heads.
package unnamed

class EmojiLabel(@JvmField val emoji: String, @JvmField val text: String)
