/*
 * Builds the country picker from a string array in onCreate. Each entry is split on "*" into a
 * name and a dialling code, given a pinyin sort key and an index letter, and then sorted. The one
 * sorted list feeds the ListView, the tap handler and the side bar, so list positions and letter
 * jumps all refer to the same index. The screen finishes after a pick or after the title bar's
 * back action.
 */
package com.velsanix.fenlavex.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.views.SideBarView;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择国家和地区: the countries of R.array.country_code_list_ch ("name*code") in the order of their
 * index letters ("#" last) and sort keys; the side bar jumps to a letter. A tap returns RESULT_OK
 * with "countryName" and "countryNumber".
 */
public class CountryActivity extends BaseActivity {
    /**
     * Filled once in onCreate and sorted in place; the adapter, the item click and the side bar
     * all read it by position.
     */
    private List<CountrySortModel> mCountryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.app_color);
        // The listener passed here only closes the screen and sets no result, so the caller gets
        // RESULT_CANCELED.
        titleBar.setTitle(R.drawable.back_selector, "", "选择国家和地区", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        CharacterParserUtil characterParserUtil = new CharacterParserUtil();
        GetCountryNameSort countryNameSort = new GetCountryNameSort();
        for (String item : getResources().getStringArray(R.array.country_code_list_ch)) {
            // split takes a regex, so the star is escaped. Each entry needs a "*": the name comes
            // before it and the code after, e.g. "A*B" gives name A and code B.
            String[] country = item.split("\\*");
            String sortKey = characterParserUtil.getSelling(country[0]);
            CountrySortModel model = new CountrySortModel(country[0], country[1], sortKey);
            // The index letter comes from the sort key, not from the name: a key that starts with
            // A-Z gives that letter, and anything else gives "#".
            model.sortLetters = countryNameSort.getSortLetterBySortKey(sortKey);
            mCountryList.add(model);
        }
        // Orders by index letter, with "#" after every letter, and then by sort key within one
        // letter. For example, keys "ZG", "AE" and "1X" get letters Z, A and # and sort as AE, ZG,
        // 1X.
        Collections.sort(mCountryList, new Comparator<CountrySortModel>() {
            @Override
            public int compare(CountrySortModel a, CountrySortModel b) {
                if (a.sortLetters.equals(b.sortLetters)) {
                    return a.countrySortKey.compareTo(b.countrySortKey);
                }
                return "#".equals(a.sortLetters) ? 1 : "#".equals(b.sortLetters) ? -1 : a.sortLetters.compareTo(b.sortLetters);
            }
        });

        final ListView listView = (ListView) findViewById(R.id.country_lv_list);
        // ArrayAdapter's own text comes from toString. The override writes the name over it and
        // puts the code on the second line.
        listView.setAdapter(new ArrayAdapter<CountrySortModel>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mCountryList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).countryName);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).countryNumber);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mCountryList directly; this holds because no header rows
                // are added to the ListView.
                CountrySortModel model = mCountryList.get(position);
                setResult(RESULT_OK, new Intent().putExtra("countryName", model.countryName).putExtra("countryNumber", model.countryNumber));
                finish();
            }
        });

        SideBarView sideBar = (SideBarView) findViewById(R.id.country_sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.country_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Scans to the first row with that letter. Because the list is sorted by letter,
                // that row starts the letter's group. A letter with no countries leaves the list
                // where it is.
                for (int i = 0; i < mCountryList.size(); i++) {
                    if (letter.equals(mCountryList.get(i).sortLetters)) {
                        listView.setSelection(i);
                        return;
                    }
                }
            }
        });
    }
}
