// Stand-in for the crash reporting SDK's background scheduler (not served here).
package scheduling;

public final class Scheduler {
    public static final Scheduler DEFAULT = new Scheduler();
}
