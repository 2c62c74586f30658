package unnamed

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

// Firestore's mapping annotations under the names the document classes give them.

// @IgnoreExtraProperties: the class reads documents that may hold fields it lacks.
typealias DocumentModel = IgnoreExtraProperties
typealias Dn0 = IgnoreExtraProperties

// @Exclude: a derived property that is not stored in the document.
typealias G30 = Exclude
typealias NotPersisted = Exclude
typealias NotSerialized = Exclude
typealias DerivedProperty = Exclude

// The app's document classes under the other names their callers give them.
typealias PairTip = PartnerDailyTipDoc
typealias Cheer = HabitCheerDoc
typealias LeagueMember = LeagueMemberDoc
typealias PartnerLink2 = PartnerLinkDoc
typealias CirclePost = CycleCirclePostDoc
typealias AccountabilityPairDoc = PairDoc
typealias TestimonyComment = TestimonyCommentDoc

// A query as the snapshot producers take it.
typealias DataSource = com.google.firebase.firestore.Query
