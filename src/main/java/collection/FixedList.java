/*
 * Abstract base that combines AbstractList with the RandomAccess and Serializable markers and adds
 * no members.
 */
package collection;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class FixedList extends AbstractList implements RandomAccess, Serializable {
}
