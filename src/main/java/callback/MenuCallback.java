package callback;

/** Hides and shows the main menu around a screen change. */
public interface MenuCallback {
    /**
     * Pair each hideMenu with a later showMenu so the menu comes back.
     */
    void hideMenu();

    void showMenu();
}
