/*
 * Declares a callback that takes a Bitmap in onLoaded and has eight methods that each take a
 * message string.
 */
package unnamed;

import android.graphics.Bitmap;

public interface AvatarUploadCallback {

	void onLoaded(Bitmap avatar);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	void onTip(String message);
	void onNotice(String message);
	void onAlert(String message);
	void onConfirm(String message);
	
}
