// toString helper (as Guava's MoreObjects.ToStringHelper): gives "Name{field=value, ...}".
package unnamed;

public final class DescriptionBuilder {
    public final String className;
    public final StringBuilder fields = new StringBuilder();

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    public DescriptionBuilder add(Object value, String name) {
        if (this.fields.length() > 0) {
            this.fields.append(", ");
        }
        this.fields.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return this.className + "{" + this.fields + "}";
    }
}
