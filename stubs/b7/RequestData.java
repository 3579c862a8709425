// Stand-in for the Google Mobile Ads SDK's ad request data, as a request builder collects it (not
// served here). No request is ever sent anywhere here, so it keeps nothing.
package b7;

public final class RequestData {
}
