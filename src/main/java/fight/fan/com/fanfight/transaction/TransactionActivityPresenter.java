/*
 * Each meTransaction call creates a new MeTransaction with the caller's variables and the view,
 * and starts it at once. Nothing is cached, so every call sends a fresh request.
 */
package fight.fan.com.fanfight.transaction;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.MeTransaction;

import org.json.JSONObject;

/**
 * Presenter for the transaction screen: sends the me query for the wallet history, whose reply
 * goes straight to the view.
 */
public class TransactionActivityPresenter {
    Activity activity;
    TransactionActivityViewInterface transactionActivityViewInterface;

    public TransactionActivityPresenter(Activity activity, TransactionActivityViewInterface transactionActivityViewInterface) {
        this.activity = activity;
        this.transactionActivityViewInterface = transactionActivityViewInterface;
    }

    public void meTransaction(JSONObject variables) {
        new MeTransaction(variables, transactionActivityViewInterface).getmeTransactionData();
    }
}
