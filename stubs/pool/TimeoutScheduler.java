// Stand-in for the crash reporting SDK's timed scheduler (not served here): made from a scheduler
// and the unit its timeouts are counted in; crash reporting schedules nothing here.
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;

public final class TimeoutScheduler {
    public TimeoutScheduler(Scheduler scheduler, TimeUnit unit) {
    }
}
