/*
 * Turns a JSON object string into a Crashlytics RolloutAssignment. The static initializer builds a
 * JSON DataEncoder once, with RolloutSerializer registered for both this class and
 * RolloutAssignment.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutJsonParser {
    public static final DataEncoder encoder;

    static {
        JsonDataEncoderBuilder registry = new JsonDataEncoderBuilder();
        Class<RolloutJsonParser> type = RolloutJsonParser.class;
        RolloutSerializer serializer = RolloutSerializer.INSTANCE;
        registry.registerEncoder(type, serializer);
        registry.registerEncoder(RolloutAssignment.class, serializer);
        encoder = registry.build();
    }

    public static RolloutAssignment parse(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        // getString and getLong throw JSONException when a key is missing or holds the wrong type,
        // so all five fields are required.
        String rolloutId = jsonObject.getString("rolloutId");
        String parameterKey = jsonObject.getString("parameterKey");
        String parameterValue = jsonObject.getString("parameterValue");
        String variantId = jsonObject.getString("variantId");
        long templateVersion = jsonObject.getLong("templateVersion");

        // Only the value is capped: a 300-character parameterValue keeps its first 256 UTF-16
        // chars, while the other strings pass through unchanged.
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }

        return RolloutAssignment.create(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
