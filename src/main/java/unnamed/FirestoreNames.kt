package unnamed

// The app's document classes under the other names their callers give them.
typealias PairTip = PartnerDailyTipDoc
typealias Cheer = HabitCheerDoc
typealias LeagueMember = LeagueMemberDoc
typealias PartnerLink2 = PartnerLinkDoc
typealias CirclePost = CycleCirclePostDoc
typealias AccountabilityPairDoc = PairDoc
typealias TestimonyComment = TestimonyCommentDoc
