package unnamed;

import com.fenlavex.network.entity.model.WithdrawScheduleModel;

import java.util.List;

/**
 * Declares a callback that receives a list of WithdrawScheduleModel or an error message.
 */
public interface WithdrawScheduleCallback {

	void onLoaded(List<WithdrawScheduleModel> list);

	void onError(String message);

}
