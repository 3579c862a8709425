package app.util;

/**
 * String joins that the code calls in place of writing them out.
 */
public final class TextHelper {
    /**
     * Appends to the caller's builder, which keeps both parts. Example: a builder holding "a" with
     * "b" and "c" gives "abc".
     */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * A null piece is joined as the text "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
