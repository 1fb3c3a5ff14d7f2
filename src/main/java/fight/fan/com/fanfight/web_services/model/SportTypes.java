/*
 * Pairs a game type name with an image string. Both are plain Strings, stored and returned
 * unchanged by their accessors.
 */
package fight.fan.com.fanfight.web_services.model;

public class SportTypes {

    private String gameType;
    private String image;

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
}
