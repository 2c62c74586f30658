/*
 * Copies the builder's three parameter values, number and count into final fields at construction,
 * so later reassignment of the builder's fields does not reach this object.
 */
package unnamed;

public final class TaskParameters {
    public final ParamValue primary;
    public final ParamValue secondary;
    public final ParamValue tertiary;
    public final Long number;
    public final Integer count;

    public TaskParameters(TaskParametersBuilder builder) {
        this.number = (Long) builder.number;
        this.primary = builder.primary;
        this.secondary = (ParamValue) builder.secondary;
        this.tertiary = (ParamValue) builder.tertiary;
        this.count = (Integer) builder.count;
    }
}
