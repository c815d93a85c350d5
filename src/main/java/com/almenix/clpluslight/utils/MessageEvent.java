package com.almenix.clpluslight.utils;

/**
 * What Util.sendEvent posts on EventBus: a key, a status and a message.
 */
public class MessageEvent {

    private final String key;
    private final boolean statusChanged;
    private final String messsage;

    public MessageEvent(String key, boolean statusChanged, String messsage) {
        this.key = key;
        this.statusChanged = statusChanged;
        this.messsage = messsage;
    }

    public String getKey() {
        return key;
    }

    public boolean isStatusChanged() {
        return statusChanged;
    }

    public String getMesssage() {
        return messsage;
    }
}
