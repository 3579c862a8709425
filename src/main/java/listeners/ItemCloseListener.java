package listeners;

/**
 * What runs once an interstitial step is over (closed, failed or skipped).
 */
public interface ItemCloseListener {
    /**
     * Implementations do the work that follows the step, such as opening a folder.
     */
    void onClose();
}
