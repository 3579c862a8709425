package model;

/**
 * One row of the language list: flag, name, name in the language itself, and the language code
 * that is stored as the chosen language.
 */
public final class LanguageItem {
    public final int flagRes;
    public final String title;
    public final String subtitle;
    public final String code;
    /**
     * The only mutable field; false until a row is chosen.
     */
    public boolean selected;

    public LanguageItem(int flagRes, String title, String subtitle, String code) {
        this.flagRes = flagRes;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
    }
}
