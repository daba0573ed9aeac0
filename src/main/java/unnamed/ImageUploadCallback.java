/*
 * Declares a callback that takes a Bitmap in onLoaded, five message methods and onDone, which
 * takes no arguments.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageUploadCallback {
	
	void onLoaded(Bitmap image);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	void onTip(String message);
	void onDone();
	
}
