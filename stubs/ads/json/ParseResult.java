// Stand-in for the Google Mobile Ads SDK's parsed ad JSON result (not served here).
package ads.json;

public final class ParseResult {
}
