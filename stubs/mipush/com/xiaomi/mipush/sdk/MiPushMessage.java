// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): receives nothing from Xiaomi servers;
// only the members this app calls, so that its code runs.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * A push message; the app reads its content (for pass-through messages, the sender's JSON).
 */
public class MiPushMessage implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
