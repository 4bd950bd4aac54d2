package com.jalnezo.comm.widget.global.app.bean;

/**
 * A chat message: sent as the user's own (selfMsg), and received as an event of a type ("ping", "online", "send").
 */
public class ChatSendMsgBody {
    private String type;
    private String selfMsg;
    private String otherMsg;
    private String otherNick;

    public String getType() {
        return type;
    }

    public String getSelfMsg() {
        return selfMsg;
    }

    /**
     * Returns this so a body can be built and sent in one expression; the other fields have no
     * setter here.
     */
    public ChatSendMsgBody setSelfMsg(String selfMsg) {
        this.selfMsg = selfMsg;
        return this;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public String getOtherNick() {
        return otherNick;
    }
}
