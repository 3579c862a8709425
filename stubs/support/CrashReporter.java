// Stand-in for the crash reporting SDK's controller (not served here): its worker runs report
// tasks one at a time.
package support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashReporter {
    public final Worker worker = new Worker();

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public final Task submit(Callable task) {
            return Tasks.call(executor, task);
        }
    }
}
