package app.callbacks;

/**
 * Marks the activity that hosts the main tabs; the tabs cast their host to it.
 */
public interface HostActivity {
}
