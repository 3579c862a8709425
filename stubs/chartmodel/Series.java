// Stand-in for WilliamChart's chart series (not served here).
package chartmodel;

import java.util.ArrayList;

public final class Series {
    public final ArrayList points = new ArrayList();

    public final int pointCount() {
        return points.size();
    }
}
