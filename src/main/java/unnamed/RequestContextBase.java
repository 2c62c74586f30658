// Datatransport CCT's ExternalPRequestContext, the abstract value the copy's ExternalRequestContext
// extends; the served transport-backend-cct predates it, and the copy's callers use none of its
// members.
package unnamed;

public abstract class RequestContextBase {
}
