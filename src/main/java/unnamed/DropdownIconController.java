package unnamed;

/**
 * Material's dropdown menu end icon delegate (package-private in the library): whether and when
 * its dropdown was last dismissed, whether its text field has focus, the end icon's checked state
 * and showing or hiding the dropdown, as DropdownDismissListener, TouchReleaseListener and
 * FocusListener use them.
 */
public abstract class DropdownIconController extends EndIconHandler {
    public boolean dismissed;
    public long dismissedAtMillis;
    public boolean focused;

    public abstract void setIconChecked(boolean checked);

    public abstract void onRelease();
}
