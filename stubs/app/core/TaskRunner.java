// Stand-in for Firebase measurement's worker thread (not served here).
package app.core;

public interface TaskRunner {
    void assertOnThread();
}
