/*
 * Shows a list of questions that is loaded once. onCreateView binds the RecyclerView, builds a
 * QuestionListPresenter with this fragment as its callback, attaches a CommonQuesAdapter and
 * requests the questions. There is no refresh or paging, so each onLoaded result is added to
 * whatever the adapter already holds.
 */
package com.velsanix.fenlavex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.adapter.CommonQuesAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.QuestionModel;

import java.util.List;

import unnamed.QuestionListCallback;
import unnamed.QuestionListPresenter;

public class QuesListFragment extends BaseFragment implements QuestionListCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private QuestionListPresenter presenter;
    private CommonQuesAdapter adapter;

    public static QuesListFragment newInstance() {
        return new QuesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_common_ques, container, false);

        ButterKnife.bind(this, rootView);
        presenter = new QuestionListPresenter(this, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration5dp)));
        adapter = new CommonQuesAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        // Requested last, after the adapter is attached, because onLoaded writes straight into the
        // adapter's list.
        presenter.loadQuestions();
        return rootView;
    }

    @Override
    public void onLoaded(List<QuestionModel> list) {
        // A null list is ignored. An empty list adds nothing but still triggers a redraw.
        if (list != null) {
            adapter.getQuestions().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the message. When the message equals the fixed string checked here, it opens
     * LoginActivity and finishes the host activity.
     */
    @Override
    public void onError(String message) {
        showMessage(message);
        if ("用户未登录".equals(message)) {
            LoginActivity.start(getActivity());
            getActivity().finish();
        }
    }
}
