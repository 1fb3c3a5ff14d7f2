/*
 * The view that TransactionActivityPresenter passes to MeTransaction, which gets the reply JSON
 * unparsed.
 */
package fight.fan.com.fanfight.transaction;

import org.json.JSONObject;

public interface TransactionActivityViewInterface {
    void getmeTransactionDataResponce(JSONObject responceObj);
}
