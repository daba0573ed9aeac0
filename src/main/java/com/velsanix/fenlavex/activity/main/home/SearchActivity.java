/*
 * Keeps a local search history stored with LitePal and lets the user add to it, clear it or switch
 * to voice input. initViews loads every saved SearchHistoryModel row into historyList, which the
 * grid adapter shows, and makes the history block visible only when there are rows. The keyboard's
 * search action with non-blank text stores the trimmed keyword if it is new, dropping the first
 * entry once eight or more are held. delete_all wipes both the table and the list. The right icon
 * works as a clear button or a voice button depending on whether the box holds text.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.seekhelp.VoiceInputActivity;
import com.velsanix.fenlavex.adapter.SearchHistoryAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.history_record)
    LinearLayout     history_record;
    @BindView(R.id.cancel)
    TextView         cancel;
    @BindView(R.id.search_text)
    EditText         search_text;
    @BindView(R.id.right_image)
    ImageView        right_image;
    @BindView(R.id.search_keyword_view)
    GridView         search_keyword_view;
    @BindView(R.id.hot_search_view)
    GridView         hot_search_view;
    @BindView(R.id.delete_all)
    ImageView        delete_all;
    /**
     * Shared with keywordAdapter. New keywords go on the end, and index 0 is the entry dropped
     * first when the history is full.
     */
    List<SearchHistoryModel> historyList = new ArrayList<>();
    private SearchHistoryAdapter keywordAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initViews();
        bindClickListeners();
    }

    /**
     * 初始化View
     */
    protected void initViews() {
        // 查询本地历史查询记录 显示
        List<SearchHistoryModel> searchs = DataSupport.findAll(SearchHistoryModel.class);
        if (!searchs.isEmpty()) {
            historyList.addAll(searchs);
        }
        keywordAdapter = new SearchHistoryAdapter(this, historyList);
        search_keyword_view.setAdapter(keywordAdapter);
        // The history block stays in its layout state when nothing is stored; it is shown here
        // only when rows exist.
        if (historyList.size() > 0) {
            history_record.setVisibility(View.VISIBLE);
        }

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Whitespace-only text counts as empty and shows the voice icon, matching the
                // branch onClick takes for right_image.
                if (!TextUtils.isEmpty(search_text.getText().toString().trim())) {
                    right_image.setImageResource(R.mipmap.delete);
                } else {
                    right_image.setImageResource(R.mipmap.yuyin_nor_1);
                }

            }
        });

        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions and blank text return false so the editor handles them as usual. A
                // handled search returns true even when the keyword was already stored.
                if (!(TextUtils.isEmpty(search_text.getText().toString().trim())) && actionId ==
                        EditorInfo.IME_ACTION_SEARCH) {
                    // Compares the trimmed text with each stored keyword exactly, case included;
                    // for example, " abc " matches "abc" but not "ABC".
                    boolean flag = true; // 关键词是否为新记录
                    for (SearchHistoryModel sear : historyList) {
                        if (TextUtils.equals(sear.getKeyword(), search_text.getText().toString()
                                .trim())) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        SearchHistoryModel search = new SearchHistoryModel();
                        search.setKeyword(search_text.getText().toString().trim());
                        Log.i(historyList.size() + "", "searchs.size()");
                        // At eight or more entries, the first one is removed from both the list
                        // and the database before the new one is saved. A history of eight
                        // therefore stays at eight.
                        if (historyList.size() >= 8) {
                            historyList.remove(0).delete();
                        }
                        // Saved before being added, so the list holds the stored row that a later
                        // removal can delete.
                        search.save();
                        historyList.add(search);
                        keywordAdapter.setSearchHistory(historyList);
                        history_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    private void bindClickListeners() {
        cancel.setOnClickListener(this);
        right_image.setOnClickListener(this);
        delete_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.right_image:
                // Clears non-blank text, or opens voice input when the box is blank, matching the
                // icon set in afterTextChanged.
                if (!TextUtils.isEmpty(search_text.getText().toString().trim())) {
                    search_text.setText("");
                } else {

                    Intent intent = new Intent(this, VoiceInputActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.delete_all:
                // Removes every stored row as well as the list, so the history does not return on
                // the next visit.
                DataSupport.deleteAll(SearchHistoryModel.class);
                historyList.clear();
                keywordAdapter.setSearchHistory(historyList);
                history_record.setVisibility(View.GONE);
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
