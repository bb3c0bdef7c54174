package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    /**
     * The SerializedName string keeps the snake_case spelling; renaming the field leaves it unchanged.
     */
    @SerializedName("session_token")
    public String sessionToken;

}
