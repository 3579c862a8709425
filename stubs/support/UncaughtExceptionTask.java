// Stand-in for the crash reporting SDK's task that writes a crash report (not served here): crash
// reporting records nothing here.
package support;

import java.util.concurrent.Callable;

import report.ReportContext;

public final class UncaughtExceptionTask implements Callable<Void> {
    public UncaughtExceptionTask(CrashReporter reporter, long timestamp, Throwable error, Thread thread, ReportContext settings) {
    }

    @Override
    public final Void call() {
        return null;
    }
}
