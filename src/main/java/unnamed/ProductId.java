// Datatransport CCT's ExternalPrivacyContext, the type of ComplianceData's privacyContext; no served
// package has it, and the copy's callers use none of its members.
package unnamed;

public abstract class ProductId {
}
