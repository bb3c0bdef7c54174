/*
 * Holds the signed-in user's phone number, session token and a home card record behind plain
 * getters and setters.
 */
package com.sylavel.pdl.mvp.entry;

public class UserInfo {


    private HomeCardInfo homeCardInfo;
    private String mobile;
    /**
     * The accessors keep the snake_case name, so bean-style access goes through getSession_token
     * and setSession_token.
     */
    private String session_token;

    public HomeCardInfo getHomeCardInfo() {
        return homeCardInfo;
    }

    public void setHomeCardInfo(HomeCardInfo homeCardInfo) {
        this.homeCardInfo = homeCardInfo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }
}
