/*
 * Shows a vertical, four-column grid backed by DemandAdapter and reads an optional name from its
 * arguments under DEMAND_NAME. The view is inflated and bound in onCreateView, then
 * initRecyclerView sets up the layout manager, the spacing decoration and the adapter. The host
 * activity must implement OnFragmentInteractionListener: onAttach throws if it does not, and keeps
 * the reference until onDetach clears it.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.DemandAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;

/**
 * Activities that contain this fragment must implement the
 * {@link DemandFragment.OnFragmentInteractionListener} interface.
 */
public class DemandFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private static final String DEMAND_NAME = "DEMAND_NAME";

    private String demandName;

    private OnFragmentInteractionListener listener;
    DemandAdapter adapter;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, demandName stays null.
        if (getArguments() != null) {
            demandName = getArguments().getString(DEMAND_NAME);
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_demand, container, false);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        // Four spans per row with vertical scrolling, so items fill rows of four from the top.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The spacing between items comes from the recyclerView_item_decoration2 dimension,
        // converted to whole pixels.
        mRecyclerView.addItemDecoration(
                new SpaceItemDecoration(
                        getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new DemandAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        setupListeners();
    }

    private void setupListeners() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at once with a RuntimeException that names the
        // context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding on to the detached activity.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }
}
