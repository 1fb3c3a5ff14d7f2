/*
 * Maps a card-number prefix to a brand with one anchored regex per constant, compiled once when
 * the enum loads. UNKNOWN has no pattern and is only the fallback result.
 */
package fight.fan.com.fanfight.betalning.add_card;

import java.util.regex.Pattern;

/**
 * Card brands, told apart by the leading digits of the card number, so a brand is known while
 * the number is still being typed. detect tries the brands in the order declared here.
 */
public enum CardType {

    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)"),
    VISA("^4"),
    AMERICAN_EXPRESS("^3[47]"),
    DISCOVER("^(6011|64[4-9]|65)"),
    JCB("^35(2[89]|[3-8])"),
    CHINA_UNION_PAY("^62"),
    DINERS_CLUB("^(30[0-5]|309|36|38|39)"),
    /**
     * Because RUPAY is declared before MAESTRO, 6070 gives RUPAY while 6300 falls through to
     * MAESTRO, and 6011 stops even earlier at DISCOVER.
     */
    RUPAY("^(508|60|81|82)"),
    MAESTRO("^(50|5[6-9]|6)"),
    UNKNOWN(null);

    private final Pattern pattern;

    CardType(String pattern) {
        this.pattern = pattern == null ? null : Pattern.compile(pattern);
    }

    /**
     * digits: the card number without spaces.
     */
    public static CardType detect(String digits) {
        for (CardType cardType : values()) {
            // find with a ^ anchor tests only the start, so a partial number such as 4 already
            // matches VISA, and an empty string matches nothing and gives UNKNOWN.
            if (cardType.pattern != null && cardType.pattern.matcher(digits).find()) {
                return cardType;
            }
        }
        return UNKNOWN;
    }
}
