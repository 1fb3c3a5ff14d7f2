/*
 * Groups a token, a customer record and four lists of payment choices into one read-only holder.
 * There are no setters or constructor, so the fields can only be filled reflectively, and any of
 * them stays null otherwise.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * The payment options of the user (getAllTXNList): Juspay user, saved cards, net banks, wallets and offers.
 */
public class GetAllTXNList {
    private String justToken;
    private JpUser jpUser;
    private List<CardList> cardList;
    private List<NbList> nbList;
    private List<WalletList> wList;
    private List<OffersList> offersList;

    public String getJustToken() {
        return justToken;
    }

    public JpUser getJpUser() {
        return jpUser;
    }

    public List<CardList> getCardList() {
        return cardList;
    }

    public List<NbList> getNbList() {
        return nbList;
    }

    /**
     * The getter keeps the lower-case w of the field name wList.
     */
    public List<WalletList> getwList() {
        return wList;
    }

    public List<OffersList> getOffersList() {
        return offersList;
    }
}
