// androidx.core's package-private ContentInfoCompat.Compat interface (used only as a field and parameter type).
package unnamed;

public interface ContentInfoBuilder {
}
