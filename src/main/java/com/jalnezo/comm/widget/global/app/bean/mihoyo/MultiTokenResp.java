package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

/** The tokens (stoken, ltoken) a login ticket is exchanged for. */
public class MultiTokenResp {
    public List<Token> list;

    public static class Token {
        /**
         * Find a token by name (stoken or ltoken), not by its place in list.
         */
        public String name;
        public String token;
    }
}
