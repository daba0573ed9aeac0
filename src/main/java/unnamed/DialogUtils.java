/*
 * Builds and shows a two-button alert dialog with the app logo icon; the caller supplies the
 * title, message, both labels and both listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velsanix.fenlavex.R;

public class DialogUtils {

	public static AlertDialog showConfirmDialog(Activity activity, String title, String msg, String nativeBtn, String positiveBtn,
											 DialogInterface.OnClickListener nativeListener, DialogInterface.OnClickListener positiveListener) {
		// nativeBtn labels the negative button. show() runs before returning, so the caller gets a
		// dialog that is already visible.
		AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(R.mipmap.icon_logo).setTitle(title).setMessage(msg)
			.setPositiveButton(positiveBtn, positiveListener)
			.setNegativeButton(nativeBtn, nativeListener)
			.show();

		return dialog;
	}
	
}
