// Stand-in for the Google Mobile Ads SDK's ad JSON parsing settings (not served here).
package ya;

public final class ParseContext {
}
