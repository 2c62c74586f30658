package unnamed

// Names that some Freedom files use for the state's classes (see FreedomState.kt).

/** What a message to the partner says (StatusMessageAction). */
typealias CheckInKind = PartnerPending

/** A feeling an urge is tagged with (BirthOptionLambda's urge form). */
typealias Feeling = UrgeTag

/** A change to the site-blocking settings (SiteBlockScreen). */
typealias SiteBlockEdit = BlockAction

/** The shares of a pair's members by uid, as ShareWorker reads them (AppUiState.partnerSnapshot). */
typealias PartnerSnapshot = Map<String, PartnerShareDoc>
