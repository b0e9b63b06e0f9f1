/*
 * Builds the JSON body of a TOTP enrollment request from an ID token and an optional tenant ID.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TotpEnrollmentRequest implements JsonRequest {
    public final String idToken;

    public final String tenantId;

    public TotpEnrollmentRequest(String idToken, String tenantId) {
        // An empty ID token is rejected when the request is built, not when it is serialized.
        Preconditions.checkNotEmpty(idToken);
        this.idToken = idToken;
        this.tenantId = tenantId;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("idToken", this.idToken);
        String tenantId = this.tenantId;
        // TextUtils.isEmpty is true for both null and "", so tenantId appears only when it has
        // text.
        if (!TextUtils.isEmpty(tenantId)) {
            jSONObject.put("tenantId", tenantId);
        }
        // Always sends an empty object. For example, token "t" with no tenant gives
        // {"idToken":"t","totpEnrollmentInfo":{}}.
        jSONObject.put("totpEnrollmentInfo", new JSONObject());
        return jSONObject.toString();
    }
}
