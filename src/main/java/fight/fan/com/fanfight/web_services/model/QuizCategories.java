/*
 * Carries one quiz category's settings as plain mutable fields: identifiers, order, status, icon,
 * an active-user count, an optional message and flags for discount, free entry and active users.
 * No method checks or converts anything. Every getter returns exactly what the matching setter
 * last stored, and toString renders only part of the state.
 */
package fight.fan.com.fanfight.web_services.model;

public class QuizCategories {

    /**
     * Boxed Boolean, unlike the two flags below. It stays null until set, and unboxing a null into
     * a boolean throws NullPointerException.
     */
    private Boolean activeUserFlag;
    /**
     * Primitive flags default to false when never set.
     */
    private boolean hasDiscount;
    private boolean hasFreeEntry;
    private String extraCashUsage;
    private String _id;
    private String categoryID;
    private String poolCategory;
    /**
     * Order and the active-user count are kept as text, so comparing them as strings puts "10"
     * before "9". Parse them before any numeric sort.
     */
    private String order;
    private String status;
    private String noOfActiveUser;
    private String icon;
    private String messageFlag;
    private String message;

    public String getExtraCashUsage() {
        return extraCashUsage;
    }

    public void setExtraCashUsage(String extraCashUsage) {
        this.extraCashUsage = extraCashUsage;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getPoolCategory() {
        return poolCategory;
    }

    public void setPoolCategory(String poolCategory) {
        this.poolCategory = poolCategory;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists only six fields: extraCashUsage, _id, categoryID, poolCategory, order and status. The
     * flags, count, icon and message do not appear in the text.
     */
    @Override
    public String toString() {
        return
                "ClassPojo [extraCashUsage = " + extraCashUsage + ", _id = " + _id + ", categoryID = " + categoryID + ", poolCategory = " + poolCategory + ", order = " + order + ", status = " + status + "]";
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public boolean isHasFreeEntry() {
        return hasFreeEntry;
    }

    public void setHasFreeEntry(boolean hasFreeEntry) {
        this.hasFreeEntry = hasFreeEntry;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNoOfActiveUser() {
        return noOfActiveUser;
    }

    public void setNoOfActiveUser(String noOfActiveUser) {
        this.noOfActiveUser = noOfActiveUser;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The accessor names spell "flag" in lower case while the field is messageFlag, so name-based
     * bean lookup sees a property called messageflag.
     */
    public String getMessageflag() {
        return messageFlag;
    }

    public void setMessageflag(String messageflag) {
        this.messageFlag = messageflag;
    }

    public Boolean getActiveUserFlag() {
        return activeUserFlag;
    }

    public void setActiveUserFlag(Boolean activeUserFlag) {
        this.activeUserFlag = activeUserFlag;
    }


}
