/*
 * Shows a list of countries and areas grouped by initial letter. setupViews reads the optional
 * 'from' argument and titles the screen. It then builds one item per name in a string resource,
 * sorts the items with QuickItemComparator and hands them to a SortAdapter. Last, it wires the
 * back arrow, the letter side bar, list scrolling and item clicks to listener classes that receive
 * this fragment. OnCountrySelectedListener takes a country name together with the 'from' value.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.adapter.SortAdapter;
import com.garlelia.android.view.QuickSideBar;
import com.garlelia.quicklinks.CharacterParser;
import com.garlelia.quicklinks.QuickItemComparator;
import com.garlelia.quicklinks.QuickItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryFragment extends BaseFragment {


    private CharacterParser characterParser;
    private QuickItemComparator pinyinComparator;

    public CountryFragment() {
    }


    OnCountrySelectedListener listener;
    String from;

    /**
     * 初始化ContentView
     *
     * @param inflater
     * @return
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.fragment_country, null, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * 在ContentView创建后，初始化页面内容，比如List填充，点击事件处理等
     *
     * @param context
     */
    @Override
    protected void setupViews(Context context) {

        Bundle args = getArguments();
        if (args != null) {
            // from stays null when no arguments were given or the key is absent.
            from = args.getString("from");
        }

        TextView textView = (TextView) layout_title.findViewById(R.id.txt_common_title);
        textView.setText(getString(R.string.country_and_area));


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new QuickItemComparator();

        // Gives the side bar the centred hint TextView.
        quickSideBar.setTextView(tv_dialog);

        adapter = new SortAdapter(context, SortAdapter.TYPE_QUICK, null);
        lv_country.setAdapter(adapter);

        // Items are built before sorting so that each name's index i still lines up with
        // CountryData inside buildItemList; only the finished list is sorted.
        items = buildItemList(context.getResources().getStringArray(R.array.test_date));
        Collections.sort(items, pinyinComparator);
        adapter.setQuickItems(items);

        ImageView imageView = (ImageView) layout_title.findViewById(R.id.img_common_back);
        imageView.setOnClickListener(new CountryBackClickListener(this));


        quickSideBar.setOnLetterChangedListener(new CountrySideBarListener(this));
        lv_country.setOnScrollListener(new CountryScrollListener(this));

        lv_country.setOnItemClickListener(new CountryItemClickListener(this));
    }


    @Bind(R.id.sidrbar) QuickSideBar quickSideBar;             // 右侧检索条
    @Bind(R.id.tv_dialog) TextView tv_dialog;                 // 居中索引提示
    @Bind(R.id.layout_title)  RelativeLayout layout_title;      // 标题
    @Bind(R.id.lv_country) ListView lv_country;               // 列表数据
    @Bind(R.id.layout_suspension) LinearLayout layout_suspension;// 悬浮
    @Bind(R.id.tv_suspension) TextView tv_suspension;        // 悬浮索引提示

    /**
     * Created in setupViews with no initial data and filled later through setQuickItems.
     */
    SortAdapter adapter;                                      // 国家区域列表Adapter
    List<QuickItemInfo> items;                                      // 国家区域列表数据

    /**
     * 初始化数据
     *
     * @param datas
     * @return
     */
    private List<QuickItemInfo> buildItemList(String[] datas) {
        // Each name is paired with the code at the same index in CountryData.countryData, so that
        // array must hold at least as many entries as datas, in the same order.
        List<QuickItemInfo> quickItems = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            QuickItemInfo item = new QuickItemInfo();
            item.setItemName(datas[i]);
            item.setItemNumber(com.garlelia.android.util.CountryData.countryData[i].getCode());
            //汉字转换成拼音
            String pinyin = characterParser.toPinyin(datas[i]);
            // Each name must give a non-empty pinyin string, because substring(0, 1) throws on an
            // empty one.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // A pinyin starting with 'b' gives the group 'B'. Any first character outside A–Z,
                // such as a digit, falls to the 热 group below.
                item.setSortLetters(sortString.toUpperCase());
            } else {
                item.setSortLetters("热");
            }
            quickItems.add(item);
        }
        return quickItems;
    }


    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    int selectedIndex = -1;

    public interface OnCountrySelectedListener {
        void onCountrySelected(String country, String from);
    }


}
