/*
 * Mutable summary of a saved team. The captain and vice-captain are stored as plain name strings,
 * not links to player entries, so nothing keeps them in step with the grouped player list.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * A saved team as shown in a list: captain and vice-captain names, an image and the team's
 * players grouped by role.
 */
public class SaveTeamCapViceDetails {
    private String captain;

    private String viceCaptain;

    private String image;

    /**
     * The setter keeps the caller's list without copying it. The list starts null until it is set
     * or filled.
     */
    private List<PreviewModifieyedData> previewModifieyedData;

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    public String getViceCaptain() {
        return viceCaptain;
    }

    public void setViceCaptain(String viceCaptain) {
        this.viceCaptain = viceCaptain;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<PreviewModifieyedData> getPreviewModifieyedData() {
        return previewModifieyedData;
    }

    public void setPreviewModifieyedData(List<PreviewModifieyedData> previewModifieyedData) {
        this.previewModifieyedData = previewModifieyedData;
    }
}
