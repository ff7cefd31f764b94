package com.app.walkshare.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every API answer comes in: a status flag, a message and the response itself.
 */
public class BaseResponse<T> {
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("response")
    private T response;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }

    /**
     * The JSON of the whole envelope, not only of the response.
     */
    public String toJson() {
        return GsonUtils.getJson(this);
    }
}
