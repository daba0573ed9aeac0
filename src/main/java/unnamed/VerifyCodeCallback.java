/*
 * Declares six methods that each take a message string and carry no result data.
 */
package unnamed;

/**
 * 验证码回调
 */
public interface VerifyCodeCallback {

	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	void onTip(String message);
	void onNotice(String message);
	
}
