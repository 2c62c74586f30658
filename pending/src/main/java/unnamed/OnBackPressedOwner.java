package unnamed;

public interface OnBackPressedOwner extends Cv0 {
    /**
     * Exposes the dispatcher that back presses go through.
     */
    SP0 getOnBackPressedDispatcher();
}
