/*
 * Models one notification whose parameters arrive as a JSON text string rather than a nested
 * object. A caller takes getParameters and hands it to one of two converters.
 * convertParametersToJson yields the follow-request shape with a nested requester, and
 * convertParametersToJsonForNewPadager yields a shape holding only an id. Both return null on
 * failure, so the caller must pick the converter that fits the notification and null-check the
 * result.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {
    @SerializedName("id")
    private String id;
    @SerializedName("notifType")
    private String notifType;
    @SerializedName("playerId")
    private String playerId;
    @SerializedName("text")
    private String text;
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * A second form of the creation time, read from key createdAt_str and kept separate from
     * createdAt.
     */
    @SerializedName("createdAt_str")
    private String createdAt_str;
    @SerializedName("status")
    private int status;
    /**
     * Kept as a raw string; the converters below parse it on demand rather than Gson nesting it at
     * load time.
     */
    @SerializedName("parameters")
    private String parameters;

    public String getId() {
        return id;
    }

    public String getNotifType() {
        return notifType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAt_str() {
        return createdAt_str;
    }

    public int getStatus() {
        return status;
    }

    public String getParameters() {
        return parameters;
    }

    /**
     * Reads only its argument, not the parameters field. Parse or binding errors, including a null
     * argument, are logged under tag Error and null is returned.
     */
    public Parameters convertParametersToJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            return new Gson().fromJson(element, Parameters.class);
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return null;
    }

    /**
     * Same flow as convertParametersToJson but binds only id; Gson skips any other keys in the
     * string.
     */
    public ParametersForPadager convertParametersToJsonForNewPadager(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            return new Gson().fromJson(element, ParametersForPadager.class);
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return null;
    }

    public class Parameters {
        @SerializedName("id")
        private String id;
        @SerializedName("status")
        private int status;
        @SerializedName("createdAt")
        private String createdAt;
        /**
         * The nested requestFollow object binds into RequestFollowModel, which holds the
         * requester's id, name, picture and country.
         */
        @SerializedName("requestFollow")
        private RequestFollowModel requestFollowModel;

        public String getCreatedAt() {
            return createdAt;
        }

        public RequestFollowModel getRequestFollowModel() {
            return requestFollowModel;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }

    public class ParametersForPadager {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }

    public class RequestFollowModel {
        @SerializedName("id")
        private String id;
        @SerializedName("username")
        private String username;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPictureUri() {
            return pictureUri;
        }
    }
}
