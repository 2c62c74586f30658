/*
 * Carries a user's public profile values, such as rating, premium and subscription status, and
 * per-plan end timestamps, which planEnds bundles into one PlanEnds value.
 */
package unnamed

/**
 * Public fields of a user's profile document; every field has a default.
 */
data class PublicUserDoc(
    val displayName: String = "",
    val prayerStreak: Int = 0,
    val weeklySteps: Long = 0,
    val duelRating: Int = 1000,
    val lastActiveAt: Long = 0,
    val appVersion: String = "",
    val isPremium: Boolean = false,
    val subscriptionPlan: String = "",
    val premiumSince: Long = 0,
    val banned: Boolean = false,
    val adminGrantedPremium: Boolean = false,
    val redeemedLicenseCode: String = "",
    val premiumExpiresAt: Long = 0,
    val subscriptionTier: Int = 0,
    val playExpiresAt: Long = 0,
    val faithEndsAt: Long = 0, val fitnessEndsAt: Long = 0, val cycleEndsAt: Long = 0,
    val wellnessEndsAt: Long = 0,
    val planLicenseCode: String = "",
    val trialUsedAt: Long = 0
) {
    /**
     * PlanEnds gets the faith, fitness, cycle and wellness end times by position, in that order,
     * and an unset time stays 0.
     */
    fun planEnds() = PlanEnds(faithEndsAt, fitnessEndsAt, cycleEndsAt, wellnessEndsAt)
}
