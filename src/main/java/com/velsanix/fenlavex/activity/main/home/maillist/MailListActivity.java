/*
 * Contacts list screen: it fills a list of contacts, gives each a pinyin key, then sorts and
 * groups them under letter headers in a sticky-header RecyclerView, and narrows the list as the
 * user types in the search box. A side bar of letters scrolls the list to the matching section,
 * and the app bar's right icon opens AddFriendActivity. onCreate must run initViews before
 * initSearch, because filtering reads contacts and the pingyin field, which only loadContacts and
 * buildSectionedList set.
 */
package com.velsanix.fenlavex.activity.main.home.maillist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MailListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SideBarView;
import com.fenlavex.network.entity.model.ContactsBookModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ContactsComparator;
import unnamed.PinyinConverter;

/**
 *通讯录
 * */
public class MailListActivity extends BaseActivity
        implements View.OnClickListener,  AppBarFragment.AppBarCallback{

    private AppBarFragment appBarFragment;

    @BindView(R.id.no_result)
    TextView no_result;
    @BindView(R.id.input_key)
    EditText input_keyEt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.sideBar)
    SideBarView sideBar;
    //弹出字母
    @BindView(R.id.display)
    TextView displayTv;

    private MailListAdapter adapter;

    /**
     * Full, unfiltered set built by loadContacts; filterContacts reads from it on every keystroke.
     */
    private List<ContactsBookModel> contacts;
    //过滤后的联系人集合
    List<ContactsBookModel> filteredContacts=new ArrayList<>();

    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        ButterKnife.bind(this);
        initAppBar();
        initViews();
        initSearch();


    }
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment f) {
        Drawable drawabe = getResources().getDrawable(R.drawable.icon_tianjiahaoyou_nor);
        f.getBuilder()
                .setTitle(getString(R.string.mail_list))
                .setBackVisible(true)
                .setRightImgVisible(true)
                .setRightImage(drawabe)
                .setRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right icon of the app bar opens the add-friend screen.
                        AddFriendActivity.start(MailListActivity.this);
                    }
                })
                .apply();
        f.showMessageFragment(true);
    }
    @Override
    public void onClick(View view) {

    }

    private void initViews(){
        initRecyclerView();
        initSideBar();
        no_result.setVisibility(View.GONE);
    }

    private void initRecyclerView(){
        adapter = new MailListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Sticky headers come from the adapter itself, which the decoration queries for each
        // item's header.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.setAdapter(adapter);

        // Contacts are loaded here, before search is wired, so the first list shown is the
        // sectioned one and pingyin is set before any filtering.
        loadContacts();
        //原始数据
        adapter.getItems().clear();
        adapter.getItems().addAll(buildSectionedList(contacts));
        adapter.notifyDataSetChanged();
    }

    private void initSearch(){
        input_keyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, so each keystroke rebuilds the adapter
                // list.
                filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills contacts with seven fixed entries: three from the loop, then four built one by one and
     * added together at the end.
     */
    private void loadContacts(){
        contacts = new ArrayList<>();
        for(int i=0;i<3;i++){
            ContactsBookModel contactsBookModel = new ContactsBookModel();
            contactsBookModel.id="1";
            contactsBookModel.name="漂流的心灵"+i;
            contactsBookModel.realName="张三"+i;
            String imgUrl="http://img2.imgtn.bdimg.com/it/u=2151955732,3319227542&fm=26&gp=0.jpg";
            contactsBookModel.imgUrl=imgUrl;
            contactsBookModel.isVip="1";
            contacts.add(contactsBookModel);
        }
        ContactsBookModel contactsBookModel = new ContactsBookModel();
        contactsBookModel.id="2";
        contactsBookModel.name="艾多多";
        contactsBookModel.realName="王婆";
        contactsBookModel.imgUrl="http://img2.imgtn.bdimg.com/it/u=575921814,1281252338&fm=11&gp=0.jpg";
        contactsBookModel.isVip="2";

        ContactsBookModel contactsBookModel1 = new ContactsBookModel();
        contactsBookModel1.id="3";
        contactsBookModel1.name="兔斯基";
        contactsBookModel1.realName="周大嘴";
        contactsBookModel1.imgUrl="http://img3.imgtn.bdimg.com/it/u=1794984674,892375543&fm=26&gp=0.jpg";
        contactsBookModel1.isVip="2";

        ContactsBookModel contactsBookModel2 = new ContactsBookModel();
        contactsBookModel2.id="4";
        contactsBookModel2.name="大嘴";
        contactsBookModel2.realName="";
        contactsBookModel2.imgUrl="http://img3.imgtn.bdimg.com/it/u=2227671199,3238494426&fm=26&gp=0.jpg";
        contactsBookModel2.isVip="2";

        ContactsBookModel contactsBookModel3 = new ContactsBookModel();
        contactsBookModel3.id="4";
        contactsBookModel3.name="城市美";
        contactsBookModel3.realName="何大同";
        contactsBookModel3.imgUrl="http://img3.imgtn.bdimg.com/it/u=3716530578,888072565&fm=26&gp=0.jpg";
        contactsBookModel3.isVip="1";

        contacts.add(contactsBookModel);
        contacts.add(contactsBookModel1);
        contacts.add(contactsBookModel2);
        contacts.add(contactsBookModel3);


    }

    /**
     * Builds the list to show: the pinyin of each name is stored on its contact, the copy is
     * sorted, then contacts are grouped by the uppercased first character of the name. Each letter
     * A to Z opens its own section, anything else falls into a single '#' section, and the first
     * contact of that section gets '#' put before its name.
     */
    private List<ContactsBookModel> buildSectionedList(List<ContactsBookModel> list) {
        List<ContactsBookModel> tempSimpleList = new ArrayList<>();
        Map<String,String> tempMap = new HashMap<>();
        for (int x = 0; x < list.size(); x++) {
            ContactsBookModel contact = list.get(x);
            String pinyin = PinyinConverter.toPinyin(contact.name);
            tempMap.put(pinyin, contact.name);
            contact.pingyin=pinyin;
            tempSimpleList.add(contact);

        }

        // Sorts by the model's natural ordering, after pingyin has been set on every entry.
        Collections.sort(tempSimpleList);

        List<ContactsBookModel> result = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        for (int x = 0; x < tempSimpleList.size(); x++) {
            ContactsBookModel contact = tempSimpleList.get(x);
            // The label comes from the display name, not the pinyin, so a name starting with a
            // Chinese character uppercases to itself and lands in '#'.
            String currentLabel = ("" + contact.name.charAt(0)).toUpperCase(Locale.ENGLISH);

            if (!strList.contains(currentLabel)) {
                // For a one-character string hashCode equals the character's code, so this is a
                // range check from 'A' (65) to 'Z' (90); 'M' gives 77 and passes.
                if(currentLabel.hashCode() >= "A".hashCode() && currentLabel.hashCode() <= "Z".hashCode()){
                    strList.add(currentLabel);
                    result.add(contact);
                }else{
                    // strList records which labels already exist, so only the first non-letter
                    // contact gets the '#' prefix.
                    if(!strList.contains("#")){
                        strList.add("#");
                        contact.name = "#" + contact.name;
                        result.add(contact);
                    }
                }
            }
            result.add(contact);
        }
        return result;
    }

    /**
     * Keeps contacts whose pinyin starts with the same letter as the keyword's first character,
     * ignoring case; the rest of the keyword is not used. Typing 'zh' keeps a contact whose
     * pingyin begins 'zhang', since both give 'Z'.
     */
    private void filterContacts(String keyword) {
        filteredContacts.clear();

        // An empty box brings back all contacts, but flat and ordered by ContactsComparator rather
        // than in the sectioned form built at startup.
        if (TextUtils.isEmpty(keyword)) {
            filteredContacts.addAll(contacts);
        }else {
            for (int x = 0; x < contacts.size(); x++) {
                ContactsBookModel currentContact = contacts.get(x);
                // Relies on pingyin having been set by buildSectionedList and being non-empty,
                // since charAt(0) throws on an empty string.
                String currentLabel = ("" + currentContact.pingyin.charAt(0)).toUpperCase(Locale.ENGLISH);

                String prefix = (keyword.charAt(0) + "");
                prefix = prefix.toUpperCase(Locale.ENGLISH);
                if (prefix.equals(currentLabel)) {
                    filteredContacts.add(currentContact);
                }
            }
        }

        // The no-result label shows only when nothing matched; initViews starts it hidden.
        if (filteredContacts.size() == 0) {
            no_result.setVisibility(View.VISIBLE);
        } else {
            no_result.setVisibility(View.GONE);
        }
        Collections.sort(filteredContacts, new ContactsComparator());

        adapter.getItems().clear();
        adapter.getItems().addAll(filteredContacts);
        adapter.notifyDataSetChanged();


    }

    private void initSideBar() {
        //侧边栏的初始化
        sideBar.setTextView(displayTv);
        // The letter popup handed to the side bar starts hidden.
        displayTv.setVisibility(View.GONE);

        sideBar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // findPositionByLetter gives -1 when no item matches the letter, and then the list
                // stays put; otherwise the matching item is scrolled to the very top with zero
                // offset.
                int position =adapter.findPositionByLetter(s.charAt(0));
                if(position!=-1){
                    layoutManager.scrollToPositionWithOffset(position,0);
                }
            }
        });
    }


}
