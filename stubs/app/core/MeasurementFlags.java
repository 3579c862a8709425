// Stand-in for Firebase measurement's flag registry (not served here): every flag at its default.
// The session timeout default is 30 minutes.
package app.core;

import com.google.android.gms.internal.measurement.MeasurementFlag;

import java.util.Arrays;
import java.util.List;

public final class MeasurementFlags {
    public static final MeasurementFlag sessionAibFlag = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag sessionStartExtrasFlag = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag newSessionHook = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag SESSION_TIMEOUT = new MeasurementFlag(1800000L);

    public static final List FLAGS = Arrays.asList(sessionAibFlag, sessionStartExtrasFlag, newSessionHook, SESSION_TIMEOUT);
}
