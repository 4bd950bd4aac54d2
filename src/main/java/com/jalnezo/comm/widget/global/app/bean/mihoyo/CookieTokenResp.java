package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

/** The cookie token an stoken is exchanged for. */
public class CookieTokenResp {
    /**
     * The account the token belongs to, as text.
     */
    public String uid;
    @SerializedName("cookie_token")
    public String cookieToken;
}
