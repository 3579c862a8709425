// Stand-in for Firebase components' LazySet, the set of provided instances (not served here): an
// unmodifiable set of the given elements.
package com.google.firebase.components;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public static Set fromCollection(Collection elements) {
        return Collections.unmodifiableSet(new HashSet(elements));
    }
}
