// Stand-in for the Google Mobile Ads SDK's fallback loader state (not served here).
package b7;

public final class o2_2 {
}
