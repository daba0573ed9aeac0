/*
 * Declares six methods that take only strings; onDetail takes two, and the rest take one each.
 */
package unnamed;

public interface ProfileActionCallback{

	void onSuccess(String message);
	void onDetail(String msg, String message);
	void onError(String message);
	void onWarning(String message);
	void onInfo(String message);
	void onFailure(String message);
	
}
