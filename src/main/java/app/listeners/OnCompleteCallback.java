/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.listeners;

public interface OnCompleteCallback {
    void onComplete();
}
