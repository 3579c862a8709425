// Stand-in for the Kotlin runtime's parameter null check (not served here).
package checks;

public final class Checks {
    public static void checkParam(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
