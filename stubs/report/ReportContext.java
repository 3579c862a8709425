// Stand-in for the crash reporting SDK's report settings (not served here).
package report;

public final class ReportContext {
}
