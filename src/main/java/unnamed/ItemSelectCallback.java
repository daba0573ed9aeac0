/*
 * Declares a callback that receives a selected int position or an error message.
 */
package unnamed;

public interface ItemSelectCallback {
	
	void onSelected(int position);
	void onError(String message);
	
}
