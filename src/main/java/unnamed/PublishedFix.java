/*
 * An immutable location reading of latitude, longitude and timestamp with value-based equality.
 */
package unnamed;

public final class PublishedFix {
    public final double latitude;
    public final double longitude;
    public final long timestamp;

    public PublishedFix(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object passed) {
        if (this == passed) return true;

        if (!(passed instanceof PublishedFix)) return false;

        PublishedFix fix = (PublishedFix) passed;

        // Double.compare rather than == makes NaN equal NaN and keeps 0.0 and -0.0 apart, matching
        // how Double.hashCode treats them.
        int latitudeCompare = Double.compare(this.latitude, fix.latitude);
        if (latitudeCompare != 0) return false;

        int longitudeCompare = Double.compare(this.longitude, fix.longitude);
        if (longitudeCompare != 0) return false;

        long timestamp = this.timestamp;

        long thatTimestamp = fix.timestamp;

        // Timestamps compare exactly, so two readings at the same place that are one unit apart
        // are not equal.
        return timestamp == thatTimestamp;
    }

    @Override
    public final int hashCode() {
        int latHash = Double.hashCode(this.latitude);

        // The latitude hash times 31 is combined with the longitude by UiHelpers2.hashDouble, and
        // the timestamp hash is added to that result.
        int result = (latHash * 31);
        double longitude = this.longitude;

        int longitudeHash = UiHelpers2.hashDouble(result, 31, longitude);
        long timestamp = this.timestamp;

        int timestampHash = Long.hashCode(timestamp);

        return timestampHash + longitudeHash;
    }

    @Override
    public final String toString() {
        double lat = this.latitude;
        double longitude = this.longitude;
        long timestamp = this.timestamp;

        return "PublishedFix(lat=" + lat + ", lng=" + longitude + "" + timestamp + ")";
    }
}
