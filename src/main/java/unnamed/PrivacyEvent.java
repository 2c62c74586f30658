// Datatransport CCT's ComplianceData, the abstract value the copy's ComplianceData extends; no served
// package has it, and the copy's callers use none of its members.
package unnamed;

public abstract class PrivacyEvent {
}
