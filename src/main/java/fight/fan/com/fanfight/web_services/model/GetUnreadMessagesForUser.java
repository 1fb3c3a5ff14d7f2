/*
 * Wraps one list of message entries with a getter and setter. The list is stored and returned as
 * given, so it may be null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * Reply of getUnreadMessagesForUser: the user's messages.
 */
public class GetUnreadMessagesForUser {
    private List<MessagesArray> messagesArray;

    public List<MessagesArray> getMessagesArray() {
        return messagesArray;
    }

    public void setMessagesArray(List<MessagesArray> messagesArray) {
        this.messagesArray = messagesArray;
    }
}
