package com.velsanix.fenlavex.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the newer fragments: toast helpers, and an initView() hook for subclasses that do not
 * override onCreateView.
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    public View initView() {
        return null;
    }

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
