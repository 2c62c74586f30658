/*
 * Lists four constants: three filter kinds and FILTERTYPE_NOT_SET.
 */
package unnamed;

public enum FilterType {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER,
    FILTERTYPE_NOT_SET
}
