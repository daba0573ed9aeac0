/*
 * Callbacks through which BalanceWithdrawalPresenter tells the screen about request progress, the
 * withdrawal records, the balance or a missing bank card, and how a withdrawal ended.
 */
package unnamed;

import com.fenlavex.network.entity.model.BalanceEntity;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;

import java.util.List;

/**
 * The balance withdrawal screen, fed by BalanceWithdrawalPresenter.
 */
public interface BalanceWithdrawalView {
    void showRecords(List<WithdrawalsRecordModel> records);

    void onRequestStart(String msg);

    void onRequestFinish(String msg);

    void onQueryFailed(String msg);

    /**
     * Called after showRecords when the record list is null or empty.
     */
    void onRecordsEmpty(String msg);

    void onNoBankCard(String msg);

    void onBalanceLoaded(BalanceEntity balance);

    void onBankAdded(String msg);

    void onWithdrawFailed(String msg);

    void onWithdrawSuccess(String msg);
}
