package fight.fan.com.fanfight.web_services.model;

/**
 * The reply of addCard: the token of the saved card.
 */
public class AddCard {
    private String card_token;

    public String getCard_token() {
        return card_token;
    }
}
