/*
 * Declares onDone, which takes no arguments, and three methods that each take a message string.
 */
package unnamed;

/**登录状态回调接口
 */
public interface LoginStatusCallback {
	
	public void onDone();
	public void onError(String errmsg);
	public void onMessage(String msg);
	public void onWarning(String msg);
	
}
