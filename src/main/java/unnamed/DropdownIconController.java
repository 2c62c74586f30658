package unnamed;

/**
 * Material's dropdown menu end icon delegate (package-private in the library): whether and when
 * its dropdown was last dismissed, and the end icon's checked state, as DropdownDismissListener
 * uses them.
 */
public abstract class DropdownIconController {
    public boolean dismissed;
    public long dismissedAtMillis;

    public abstract void setIconChecked(boolean checked);
}
