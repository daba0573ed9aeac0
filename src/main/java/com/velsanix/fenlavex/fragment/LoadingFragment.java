/*
 * A base fragment that wraps each page in a LoadingPager, which calls back into the subclass for
 * data loading and for building the success view. onCreateView builds the pager once per fragment
 * instance, reuses it when the view is recreated, and asks it to load on every call.
 * checkLoadedResult maps null, an empty List or an empty Map to EMPTY, and anything else to
 * SUCCESS.
 */
package com.velsanix.fenlavex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanix.fenlavex.base.LoadingPager;
import com.velsanix.fenlavex.utils.UIUtils;

import java.util.List;
import java.util.Map;

public abstract class LoadingFragment extends Fragment {
    public LoadingPager mLoadingPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager is kept in a field, so a recreated view reuses the same pager.
        if (mLoadingPager == null) {
            mLoadingPager = new LoadingPager(UIUtils.getContext()) {
                @Override
                public LoadedResult initData() {
                    return LoadingFragment.this.initData();
                }

                @Override
                public View initSuccessView() {
                    return LoadingFragment.this.initSuccessView();
                }
            };
        }
        // Loading is triggered on every onCreateView, not only the first.
        mLoadingPager.triggerLoadData();
        return mLoadingPager;
    }

    public abstract View initSuccessView();

    //当网络请求或者读取本地暂存数据完毕后，你告诉我你获取到的结果是什么样的或者有多少种类州。
    public abstract LoadingPager.LoadedResult initData();

    /**
     * 判断加载进来的数据是否正确
     *
     * @param resObj 后台获取到的数据
     * @return 判断已加载的数据状态，到底是成功，还是为空
     */
    public LoadingPager.LoadedResult checkLoadedResult(Object resObj) {
        if (resObj == null) {
            return LoadingPager.LoadedResult.EMPTY;
        }
        // Only List and Map are checked for emptiness; any other non-null object, such as a single
        // bean, yields SUCCESS.
        if (resObj instanceof List) {
            if (((List) resObj).size() == 0) {
                return LoadingPager.LoadedResult.EMPTY;
            }
        }
        if (resObj instanceof Map) {
            if (((Map) resObj).size() == 0) {
                return LoadingPager.LoadedResult.EMPTY;
            }
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

}
