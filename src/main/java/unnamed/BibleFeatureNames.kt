package unnamed

/* The plan features (AiQuota) under the names the program and devotional screens use. */

typealias PremiumFeature = AiQuota

fun hasFeature(user: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(user, feature)
fun hasAccess(user: UserProfile, feature: AiQuota): Boolean = PlanAccess.isAccessibleNow(user, feature)

fun FeatureGate.Companion.isAccessibleAt(user: UserProfile, feature: AiQuota, at: Long): Boolean =
    PlanAccess.isAccessibleAt(user, feature, at)
fun FeatureGate.Companion.isAccessibleNow(user: UserProfile, feature: AiQuota): Boolean =
    PlanAccess.isAccessibleNow(user, feature)
