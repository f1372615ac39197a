// Stand-in for the Facebook SDK class com.facebook.GraphRequest.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * The parameters are ignored here; the SDK sends them as request fields.
     */
    public void setParameters(Bundle parameters) {
    }

    /**
     * Unlike the Facebook SDK, which calls the Graph API, this stub builds the reply from the
     * token's own fields and posts it on the main looper.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = accessToken == null ? null : toJson(accessToken);
            callback.onCompleted(me, new GraphResponse());
        });
    }

    private static JSONObject toJson(AccessToken token) {
        try {
            JSONObject me = new JSONObject().put("id", token.userId).put("name", token.name);
            if (token.email != null) {
                me.put("email", token.email);
            }
            JSONObject data = new JSONObject().put("url", token.pictureUrl).put("is_silhouette", false);
            return me.put("picture", new JSONObject().put("data", data));
        } catch (JSONException e) {
            throw new FacebookException(e.toString());
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
