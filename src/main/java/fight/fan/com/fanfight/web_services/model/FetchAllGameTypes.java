package fight.fan.com.fanfight.web_services.model;

/**
 * A sport offered in the lobby (Data.fetchAllGameTypes).
 */
public class FetchAllGameTypes {
    private boolean status;
    private String gameType;
    private String image;
    private int order;
    private boolean isFeatured;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isFeatured() {
        return isFeatured;
    }
}
