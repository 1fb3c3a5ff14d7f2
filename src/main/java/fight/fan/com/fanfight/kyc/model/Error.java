/*
 * Its simple name shadows java.lang.Error for code in this package.
 */
package fight.fan.com.fanfight.kyc.model;

/**
 * One error of a server reply: its message.
 */
public class Error {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
