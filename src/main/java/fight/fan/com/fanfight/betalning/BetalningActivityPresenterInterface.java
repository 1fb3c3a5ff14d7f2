/*
 * Lists the operations a payment screen asks of its presenter: saving a card, loading transaction
 * options, coupons and UPI apps, starting a transaction, and linking, verifying and refreshing
 * wallets.
 */
package fight.fan.com.fanfight.betalning;

import fight.fan.com.fanfight.web_services.model.WalletList;

public interface BetalningActivityPresenterInterface {
    /**
     * Card fields are passed as raw strings, with the number, month and year unparsed.
     */
    void saveAndProceed(String cardNumber, String expMonth, String expYear, String securityCode);

    void getTxnList();

    void initiateTransection(String amount, String codeID, String mod, String mode_value, String mode_value_extra, String prefferd_name,
                             String prefferd_icon,
                             String prefferd_issuer_name,
                             String card_brand,
                             String card_exp_month,
                             String card_exp_year,
                             String card_number);

    void linkWallet(WalletList walletList);

    void verifyWalletAccount(String walletId, String otp);

    void getWalletDetails(String walletId);

    void getCouponsCount();

    void resendWalletOpt();

    void getUpiApps();

    void getCoupons();
}
