// Written for the first commit's copy of Health Connect's Mass (Measurement): the served Mass.Companion makes the served Mass, and its constructor is synthetic.
package unnamed;

/** The companion that Measurement holds; the copy only constructs it. */
public final class MeasurementCompanion {
}
