/*
 * Value key made of a path and a read time split into seconds and nanoseconds. Two keys are equal
 * only when all three parts match, and hashCode uses the same three parts, so keys can be used in
 * hash maps and sets.
 */
package unnamed;

import java.util.Objects;

public final class BackfillKey {
        public final String path;
        public final int readTimeSeconds;
        public final int readTimeNanos;

        public BackfillKey(String path, int readTimeSeconds, int readTimeNanos) {
            this.path = path;
            this.readTimeSeconds = readTimeSeconds;
            this.readTimeNanos = readTimeNanos;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof BackfillKey)) {
                return false;
            }

            BackfillKey otherKey = (BackfillKey) other;
            // The int fields are compared first; Objects.equals treats two null paths as equal.
            return this.readTimeSeconds == otherKey.readTimeSeconds
                    && this.readTimeNanos == otherKey.readTimeNanos
                    && Objects.equals(this.path, otherKey.path);
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes the ints and accepts a null path, consistent with equals.
            return Objects.hash(this.path, this.readTimeSeconds, this.readTimeNanos);
        }

        @Override
        public String toString() {
            return "DocumentTypeBackfiller.BackfillKey(path="
                    + this.path
                    + ", readTimeSeconds="
                    + this.readTimeSeconds
                    + ", readTimeNanos="
                    + this.readTimeNanos
                    + ")";
        }
    }
