// Stand-in for Firebase measurement's session manager (not served here); measurement never runs
// here, so nothing implements it.
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;

public abstract class SessionTracker {
    public MeasurementService service;

    public abstract void checkOnWorkerThread();

    public abstract void checkInitialized();

    public abstract PersistedState getPrefs();

    public abstract Clock getClock();

    public abstract MeasurementLog getLog();

    public abstract MeasurementConfig getConfig();

    public abstract EventSink getEventLogger();

    public abstract SessionHooks getSessionHooks();

    public interface EventSink {
        void setUserProperty(String origin, String name, Object value, long timestamp);

        void logEvent(long timestamp, Bundle params, String origin, String name);
    }

    public interface SessionHooks {
        void onNewSession();
    }
}
