package unnamed;

/**
 * The frame encoding with tag 9: one known only by its name.
 */
public final class CustomRole extends FrameEncoding {
    public final String name;

    public CustomRole(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CustomRole && ((CustomRole) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "CustomRole(name=" + this.name + ")";
    }
}
