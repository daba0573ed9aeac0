/*
 * Declares a callback with separate result methods for a list of HomeFindMessagesModel, a
 * DictMtcVo, an int count, a DoWxOrderEntity and a SignInInfoModel, plus five methods that each
 * take a message string.
 */
package unnamed;

import com.fenlavex.network.entity.model.DictMtcVo;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.model.SignInInfoModel;

import java.util.List;

public interface HomeDataCallback {

	void onLoaded(List<HomeFindMessagesModel> list);

	/**
	 * Unlike most callbacks here, the error method is named onError2.
	 */
	void onError2(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);

	void onTip(String message);

	void onDictLoaded(DictMtcVo dict);

	void onCount(int count);

	void onOrderLoaded(DoWxOrderEntity order);

	void onSignInLoaded(SignInInfoModel signInInfo);

}
