// Stand-in for Firebase components' set of provided instances (not served here): an unmodifiable
// set of the given elements.
package components;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public static Set fromCollection(Collection elements) {
        return Collections.unmodifiableSet(new HashSet(elements));
    }
}
