// Names some Java pieces call: the recovery-code restore's result.
package unnamed

/** What the recovery-code restore (RestoreWithRecoveryCode) hands back; SnapshotRestore is one kind. */
interface StepState
