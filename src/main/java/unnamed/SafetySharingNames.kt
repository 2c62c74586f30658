package unnamed

// Names SafetySharing uses for classes that stand in the files under other names.

/** A queued safety API action. */
typealias OutboxAction = SafetyOp

/** A reply of the safety API. */
typealias ApiResult = ResultBase
