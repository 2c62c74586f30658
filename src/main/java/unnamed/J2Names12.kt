// Names the J2 part's pending Java files need and no file declares (session 12).
package unnamed

/** What the recovery-code restore (RestoreWithRecoveryCode) hands back; SnapshotRestore is one kind. */
interface StepState
