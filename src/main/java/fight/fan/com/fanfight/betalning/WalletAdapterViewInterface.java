/*
 * Callback taking a row position; WalletsListAdpater implements it to filter its list.
 */
package fight.fan.com.fanfight.betalning;

public interface WalletAdapterViewInterface {
    void upadateWallet(int pos);
}
