// Stand-in for a crash reporting SDK dependency object a Provider hands out (not served here).
package dependency;

public final class Dependency {
}
