/*
 * Immutable latitude and longitude box with field-by-field value equality, a matching hash and a
 * readable toString.
 */
package unnamed;

public final class RouteBounds {
	public final double minLat;
	public final double maxLat;
	public final double minLon;
	public final double maxLon;

	public RouteBounds(double minLat, double maxLat, double minLon, double maxLon) {
		this.minLat = minLat;
		this.maxLat = maxLat;
		this.minLon = minLon;
		this.maxLon = maxLon;
	}

	@Override
	public boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else {
			if (other instanceof RouteBounds) {
				RouteBounds bounds = (RouteBounds)other;
				// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
				// ==.
				if (Double.compare(this.minLat, bounds.minLat) == 0 && Double.compare(this.maxLat, bounds.maxLat) == 0 && Double.compare(this.minLon, bounds.minLon) == 0 && Double.compare(this.maxLon, bounds.maxLon) == 0) {
					result = true;
					return result;
				}
			}

			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Chains minLat, maxLat and minLon through UiHelpers2.hashDouble with factor 31, then adds
		// maxLon's hash; Double.hashCode follows the same bit rules as Double.compare, so equal
		// bounds hash alike.
		int hash = UiHelpers2.hashDouble(UiHelpers2.hashDouble(Double.hashCode(this.minLat) * 31, 31, this.maxLat), 31, this.minLon);
		return Double.hashCode(this.maxLon) + hash;
	}

	@Override
	public String toString() {
		return "RouteBounds(minLat=" + this.minLat + ", maxLat=" + this.maxLat + ", minLon=" + this.minLon + ", maxLon=" + this.maxLon + ")";
	}
}
