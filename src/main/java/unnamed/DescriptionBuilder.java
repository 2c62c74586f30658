// toString helper (as Guava's MoreObjects.ToStringHelper): gives "Name{field=value, ...}".
package unnamed;

import java.util.ArrayList;

public final class DescriptionBuilder {
    public final String className;
    /**
     * Each entry is a {name, value} pair kept in the order it was added, and a repeated name is
     * printed twice.
     */
    public final ArrayList<Object[]> fields = new ArrayList<>();
    // When set, fields whose value is null are left out of toString.
    public boolean omitNulls;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    /**
     * The value comes before the name here, the reverse of addFlag.
     */
    public DescriptionBuilder add(Object value, String name) {
        this.fields.add(new Object[]{name, value});
        return this;
    }

    public DescriptionBuilder addFlag(String name, boolean value) {
        // The flag is boxed to a Boolean, so it is never null and omitNulls never drops it.
        return add(value, name);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(this.className).append('{');
        // The separator starts empty, so a skipped null field leaves no stray comma: add(null,
        // "a") then add(2, "b") with omitNulls gives "Name{b=2}".
        String separator = "";
        for (Object[] field : this.fields) {
            if (this.omitNulls && field[1] == null) {
                continue;
            }
            text.append(separator).append(field[0]).append('=').append(field[1]);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
