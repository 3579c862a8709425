/*
 * Abstract Android Service base class that only adds a zero-valued FLAGS_NONE constant.
 */
package app.compat;

import android.app.Service;

public abstract class BaseService extends Service {

    public static final int FLAGS_NONE = 0;
}
