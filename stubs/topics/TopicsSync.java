// Stand-in for Firebase Messaging's topic subscriber (not served here): messaging does nothing
// here, so no topic operation is ever pending.
package topics;

public final class TopicsSync {
    public final Store store = new Store();
    public boolean syncScheduled;

    /**
     * Only sets the flag; Firebase would schedule a sync.
     */
    public final void scheduleSync(long delay) {
        syncScheduled = true;
    }

    public static final class Store {
        public final Object peekPending() {
            return null;
        }
    }
}
