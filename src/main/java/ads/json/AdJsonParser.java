/*
 * Declares one parse step that turns an ad JSON object into a ParseResult.
 */
package ads.json;

import org.json.JSONException;
import org.json.JSONObject;

import ya.ParseContext;

public interface AdJsonParser {
    ParseResult parseAd(ParseContext config, JSONObject ad) throws JSONException;
}
