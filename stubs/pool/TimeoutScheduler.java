// Stand-in for the crash reporting SDK's timed scheduler (not served here): a scheduler and the
// unit its timeouts are counted in.
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;

public final class TimeoutScheduler {
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimeoutScheduler(Scheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
