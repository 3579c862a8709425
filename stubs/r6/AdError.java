// Stand-in for the Google Mobile Ads SDK's AdError (not served here): why a full-screen ad could
// not be shown.
package r6;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
