// Stand-in for the private lock of androidx.core's ContextCompat, which merged Firebase code reads
// and never uses (the served class keeps it hidden).
package corecompat;

public final class CompatLock {
    public static final Object sync = new Object();
}
