package locale;

/**
 * Marks an activity that follows the stored locale; LocaleDelegate keeps it in its listeners.
 */
public interface LocaleChangeListener {
}
