package interfaces;

/**
 * Marks the host of the language list; a row tap casts it back to the language screen.
 */
public interface LanguageSelectListener {
}
