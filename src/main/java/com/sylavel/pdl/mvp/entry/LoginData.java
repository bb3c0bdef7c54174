package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

public class LoginData {

    /**
     * The c_2 string keeps the snake_case spelling; renaming the field leaves it unchanged.
     */
    @c_2(a = "session_token")
    public String sessionToken;

}
