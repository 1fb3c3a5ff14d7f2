package fight.fan.com.fanfight.web_services.model;

/**
 * One entry of the user's wallet history (me.walletHistory); the screens only pass the list on.
 */
public class WalletHistory {
}
