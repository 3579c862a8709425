/*
 * Three no-argument callbacks: onPrepared, onStopped and onReset.
 */
package app.compat;

public interface ViewCallbacks {
    void onPrepared();


    void onStopped();


    void onReset();
}
