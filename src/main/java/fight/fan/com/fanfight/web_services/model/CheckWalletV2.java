/*
 * Holds a wallet check result: an information string array and eleven string fields such as
 * entryFee, revisedEntryFee, howMuchToAdd, tnxMin, tnxMax and isAbleToJoin, all exposed through
 * getters and setters.
 */
package fight.fan.com.fanfight.web_services.model;

public class CheckWalletV2 {

    /**
     * The setter stores the caller's array reference and the getter returns that same array, so a
     * change to an element through one is visible through the other.
     */
    private String[] information;

    /**
     * Every value here is a string, including amounts and isAbleToJoin, so a caller must parse
     * them, for example Boolean.parseBoolean on isAbleToJoin or a numeric parse on an amount,
     * before comparing or adding.
     */
    private String tnxD,entryFee, tnxMax, extraCashD,howMuchToAdd,tnxMin,isAbleToJoin,revisedEntryFee,bonD,extraCashLock,winD;

    public String[] getInformation() {
        return information;
    }

    public void setInformation(String[] information) {
        this.information = information;
    }

    public String getTnxD() {
        return tnxD;
    }

    public void setTnxD(String tnxD) {
        this.tnxD = tnxD;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getTnxMax() {
        return tnxMax;
    }

    public void setTnxMax(String tnxMax) {
        this.tnxMax = tnxMax;
    }

    public String getExtraCashD() {
        return extraCashD;
    }

    public void setExtraCashD(String extraCashD) {
        this.extraCashD = extraCashD;
    }

    public String getHowMuchToAdd() {
        return howMuchToAdd;
    }

    public void setHowMuchToAdd(String howMuchToAdd) {
        this.howMuchToAdd = howMuchToAdd;
    }

    public String getTnxMin() {
        return tnxMin;
    }

    public void setTnxMin(String tnxMin) {
        this.tnxMin = tnxMin;
    }

    /**
     * Returns a string rather than a boolean, so a null result means the field was never set.
     */
    public String getIsAbleToJoin() {
        return isAbleToJoin;
    }

    public void setIsAbleToJoin(String isAbleToJoin) {
        this.isAbleToJoin = isAbleToJoin;
    }

    public String getRevisedEntryFee() {
        return revisedEntryFee;
    }

    public void setRevisedEntryFee(String revisedEntryFee) {
        this.revisedEntryFee = revisedEntryFee;
    }

    public String getBonD() {
        return bonD;
    }

    public void setBonD(String bonD) {
        this.bonD = bonD;
    }

    public String getExtraCashLock() {
        return extraCashLock;
    }

    public void setExtraCashLock(String extraCashLock) {
        this.extraCashLock = extraCashLock;
    }

    public String getWinD() {
        return winD;
    }

    public void setWinD(String winD) {
        this.winD = winD;
    }

    @Override
    public String toString()
    {
        // Prints the eleven string fields; the information array is not included, and null values
        // print as null.
        return "ClassPojo [tnxD = "+tnxD+", entryFee = "+entryFee+", tnxMax = "+tnxMax+", extraCashD = "+extraCashD+", howMuchToAdd = "+howMuchToAdd+", tnxMin = "+tnxMin+", isAbleToJoin = "+isAbleToJoin+", revisedEntryFee = "+revisedEntryFee+", bonD = "+bonD+", extraCashLock = "+extraCashLock+", winD = "+winD+"]";
    }
}
