/*
 * Plain holder of four strings with no logic or validation. Any field not set stays null, so
 * display code must handle missing values.
 */
package fight.fan.com.fanfight.transaction.model;

/**
 * The detail row of one transaction: its description, time, transaction id and header.
 */
public class KeyValueModelClass {
    private String summary;
    private String time;
    /**
     * The getter and setter keep the transection spelling, so any code that maps fields by name
     * must use it too.
     */
    private String transection_id;
    private String header;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransection_id() {
        return transection_id;
    }

    public void setTransection_id(String transection_id) {
        this.transection_id = transection_id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
