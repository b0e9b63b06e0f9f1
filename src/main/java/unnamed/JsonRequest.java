package unnamed;

import org.json.JSONException;

/**
 * A request sent as a JSON body.
 */
public interface JsonRequest {
    String toJson() throws JSONException;
}
