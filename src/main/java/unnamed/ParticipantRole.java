package unnamed;

/**
 * The schema of a data track (DataTrackInfo.schema): a name and its detail. TaggedValueConverter
 * reads and writes it as the name followed by the detail's tag.
 */
public final class ParticipantRole {
    public String name;
    public EmptyBase variant;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParticipantRole)) {
            return false;
        }
        ParticipantRole that = (ParticipantRole) other;
        return this.name.equals(that.name) && this.variant.equals(that.variant);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return "ParticipantRole(name=" + this.name + ", variant=" + this.variant + ")";
    }
}
