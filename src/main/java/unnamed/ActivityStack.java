/*
 * Keeps one process-wide stack of open activities. push adds to the top, bringToFront moves a
 * matching activity to the top, and currentActivity reads the top. finishActivity and finishAll
 * finish activities and drop them from the stack. getInstance builds the single holder lazily, so
 * every caller shares the same activities list.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

	private String tag = getClass().getSimpleName();

	private static ActivityStack instance;
	/**
	 * Index 0 is the bottom and the last element is the top. The field is public, so callers can
	 * change the stack directly as well.
	 */
	public Stack<Activity> activities;

	private ActivityStack() {
		activities = new Stack<>();
	}

	/**
	 * Checks for null once without the lock and again inside it, so only the first callers pay for
	 * synchronization and just one instance is built.
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}

		return instance;
	}

	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack<>();
		}

		activities.add(activity);

		if (activities != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < activities.size(); i++) {
				String className = activities.get(i).getClass().getSimpleName();
				sb.append(className + ">");
			}
		}
	}

	/**
	 * Matches on the fully qualified class name from getName, not the simple name. The matching
	 * activity is removed from its slot and added again at the top, so currentActivity then
	 * returns it. If nothing matches, the stack is left as it was.
	 */
	public void bringToFront(String className) {
		if (activities != null) {
			Activity temp = null;

			for (int i = 0; i < activities.size(); i++) {
				if (activities.get(i).getClass().getName().equals(className)) {
					temp = activities.get(i);
					activities.remove(i);
				}
			}

			if (temp != null) {
				activities.add(temp);

				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < activities.size(); i++) {
					String name = activities.get(i).getClass().getSimpleName();
					sb.append(name + ">");
				}
			}
		}
	}

	public Activity currentActivity() {
		if (null != activities && activities.size() > 0) {
			Activity activity = activities.lastElement();
			return activity;
		}

		return null;
	}

	/**
	 * Removes the activity from the stack before finishing it; a null argument skips both steps.
	 */
	public void finishActivity(Activity activity) {
		if (null != activity) {
			activities.remove(activity);
			activity.finish();
		}

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < activities.size(); i++) {
			String name = activities.get(i).getClass().getSimpleName();
			sb.append(name + ">");
		}
	}

	public void finishAll() {
		if (activities == null) {
			return;
		}

		if (activities.size() == 0) {
			return;
		}

		// The size is read once. The loop itself does not change the stack, null entries are
		// skipped, and clear runs only after every other entry has been asked to finish.
		for (int i = 0, size = activities.size(); i < size; i++) {
			if (null != activities.get(i)) {
				activities.get(i).finish();
			}
		}

		activities.clear();
	}
}
