/*
 * Declares four methods that each take a message string, and two result methods, one for a
 * UserModel and one for a DoWxOrderEntity.
 */
package unnamed;

import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.UserModel;

public interface OrderUserCallback {
	
	public void onError(String errmsg);
	public void onMessage(String statusMsg);
	public void onWarning(String warningMsg);
	public void onInfo(String infoMsg);
	public void onUserLoaded(UserModel user);
	public void onOrderLoaded(DoWxOrderEntity order);

}
