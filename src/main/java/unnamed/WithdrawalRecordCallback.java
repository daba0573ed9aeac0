package unnamed;

import com.fenlavex.network.entity.model.WithdrawalsRecordModel;

import java.util.List;

/**
 * The withdrawal records screen, fed by WithdrawalsRecordPresenter.
 */
public interface WithdrawalRecordCallback {
    void onRecordsLoaded(List<WithdrawalsRecordModel> records);

    void onFailure(String message);
}
