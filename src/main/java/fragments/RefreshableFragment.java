package fragments;

/**
 * A main-screen tab that rebuilds its list, and with show true opens its sort dialog first.
 */
public interface RefreshableFragment {
    /**
     * With show false the list is rebuilt without the dialog.
     */
    void refresh(boolean show);
}
