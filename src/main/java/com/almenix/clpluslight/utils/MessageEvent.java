package com.almenix.clpluslight.utils;

/**
 * What Util.sendEvent posts on EventBus: a key, a status and a message.
 */
public class MessageEvent {

    private final String key;
    private final boolean statusChanged;
    private final String message;

    public MessageEvent(String key, boolean statusChanged, String message) {
        this.key = key;
        this.statusChanged = statusChanged;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public boolean isStatusChanged() {
        return statusChanged;
    }

    public String getMessage() {
        return message;
    }
}
