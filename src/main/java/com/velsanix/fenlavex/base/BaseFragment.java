package com.velsanix.fenlavex.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of the newer fragments: toast helpers. Subclasses build their view in onCreateView.
 */
public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Server or validation message; nothing is shown for a null or empty one.
     */
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }
}
