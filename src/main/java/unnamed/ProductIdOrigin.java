// Datatransport CCT's ComplianceData.ProductIdOrigin, which no served package has: only the constant
// the copy's callers name.
package unnamed;

public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
