/*
 * Mutable pair of message text and status strings.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One user message: its text and its status ("unread" or read).
 */
public class MessagesArray {
    private String messageText;
    /**
     * Write "unread".equals(getMessageStatus()) to test the status. It gives false on null,
     * whereas calling equals on the field itself would throw.
     */
    private String messageStatus;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }
}
