/*
 * Lets the user pick a region and returns it to the caller as the "area" extra of the activity
 * result. init chooses a result code from search_area_type and model, sets up the click handlers
 * and adapters, and then asks the presenter for recent-search tags and, when search_area_type is
 * "1", the province list. The presenter answers through getCommonSearchResult,
 * getProvinceListResult and getSearchAreaResult. A region can come from a recent-search tag, from
 * the result list of a typed search, or from the province list through ProvinceAdapter, which is
 * given the same result code. Tag taps and search-list taps both set the result and finish.
 */
package com.obderel.module_pricemarket.activity.searchprice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonListviewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.pricemarket.CommonSearchBean;
import com.obderel.lib_common.bean.pricemarket.ProvinceListBean;
import com.obderel.lib_common.bean.pricemarket.SearchAreaBean;
import com.obderel.lib_common.utils.NoFastClickUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.contact.CharacterParser;
import com.obderel.lib_common.view.contact.SideBar;
import com.obderel.lib_common.view.tagview.TagContainerLayout;
import com.obderel.lib_common.view.tagview.TagView;
import com.obderel.module_pricemarket.R;
import com.obderel.module_pricemarket.adapter.ProvinceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述：查找价格
 */
@Route(path = "/pricemarket/SearchPriceActivity")
public class SearchPriceActivity extends BaseActivity<SearchPriceActivityCon.View, SearchPriceActivityCon.Presenter> implements SearchPriceActivityCon.View {

    private View bar;
    private RelativeLayout mReturn_layout;
    private AutoCompleteTextView searchEdit;
    private RelativeLayout rightLayout;

    private TextView addressTv;//省市
    private LinearLayout commonlyLl;        //常用地区
    private TagContainerLayout commonlyUsedCityLayout;      //常用标签

    private ListView countryLvcountry;
    private TextView dialog;
    private SideBar sidrbar;
    private FrameLayout frameLayout;
    private RelativeLayout addressRl;
    private RelativeLayout proviceLvRl;
    private ListView proviceListview;
    private LinearLayout nullRl;

    /**
     * Overwritten with the trimmed search text when a search is sent, and with the chosen region
     * just before that region is returned.
     */
    @Autowired
    String area;    //地区
    @Autowired
    String model;   //区分蛋价走势搜索1  淘汰单价搜索 2
    @Autowired
    String search_area_type;  //接口请求参数1  接口请求参数2

    @Autowired
    String common_search_type; //手机上次搜索标识 1>表示蛋价走势  2>表示淘汰单价

    /**
     * Set to 1001 or 1002 for search_area_type "1" with model "1" or "2", and to 1003 for
     * search_area_type "2". Any other combination leaves it at 0, and every choice then sends 0
     * back as the result code.
     */
    private int resultCode;

    /**
     * Holds one province string per entry of historyAreaBeanList, in the same order, and is the
     * list the tag layout displays.
     */
    private List<String> latelyList = new ArrayList<>();
    private List<CommonSearchBean.ListsBean> historyAreaBeanList = new ArrayList<>();
    /**
     * Backs the search result ListView. Each search replaces this list rather than refilling it,
     * and the same new list is handed to the adapter, so the item click handler's position still
     * matches what is shown.
     */
    private List<SearchAreaBean.ListsBean> mSearchAreaLists = new ArrayList<>();
    /**
     * Stays null until a non-empty province list arrives.
     */
    private List<ProvinceListBean.ListsBean> mProvinceDatas;
    private CommonListviewAdapter<SearchAreaBean.ListsBean> searchAreaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_activity_seach_price;
    }

    @Override
    public SearchPriceActivityCon.Presenter createPresenter() {
        return new SearchPriceActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        // For example, search_area_type "1" with model "2" gives 1002 and shows the province
        // frame, while search_area_type "2" gives 1003 and hides it, because only type "1"
        // requests the province list below.
        if ("1".equals(search_area_type)) {
            if ("1".equals(model)) {
                resultCode = 1001;  //蛋价走势区域
            } else if ("2".equals(model)) {
                resultCode = 1002;  //淘汰单价区域
            }
            frameLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(search_area_type)) {
            //蛋价区域走势
            resultCode = 1003;   //综合价格中选择地区
            frameLayout.setVisibility(View.GONE);
        }
        // Listeners and searchAreaAdapter are created before any request is sent, so a reply that
        // arrives later finds them ready.
        initAdapter();
        //获取常用搜索值
        getPresenter().getCommonSearch(common_search_type, true, false);
        //获取地区列表
        if ("1".equals(search_area_type)) {
            getPresenter().getProvinceList(common_search_type, true, false);
        }
    }

    private void initView() {
        bar = findViewById(R.id.view_status_bar);
        mReturn_layout = findViewById(R.id.return_layout);
        searchEdit = (AutoCompleteTextView) findViewById(R.id.search_edit);
        rightLayout = findViewById(R.id.right_layout);
        addressTv = findViewById(R.id.address_tv);
        commonlyLl = findViewById(R.id.commonly_ll);
        commonlyUsedCityLayout = findViewById(R.id.commonly_used_city_layout);
        countryLvcountry = findViewById(R.id.country_lvcountry);
        dialog = findViewById(R.id.dialog);
        sidrbar = findViewById(R.id.sidrbar);
        frameLayout = findViewById(R.id.frame_layout);
        addressRl = findViewById(R.id.address_rl);
        proviceLvRl = findViewById(R.id.provice_lv_rl);
        proviceListview = findViewById(R.id.provice_listview);
        nullRl = findViewById(R.id.null_rl);

        StatusBarUtil.setStatusBar(this, bar, getResources().getColor(R.color.white), true);
        addressTv.setText("您所在的城市： " + BDLocationInfo.getBdLocationInfoBean().getProvince()
                + "," + BDLocationInfo.getBdLocationInfoBean().getCity());
        mReturn_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // hideInput uses the return layout's window token to close the soft keyboard as
                // the screen closes.
                finish();
                hideInput(mReturn_layout);
            }
        });
        rightLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Input is trimmed first, so an empty or whitespace-only entry shows a toast and
                // sends no request.
                area = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.initToast("请输入您要查询的地区！");
                } else {
                    // The reply arrives through getSearchAreaResult, which fills
                    // searchAreaAdapter.
                    getPresenter().getSearchArea(search_area_type, area, model, true, false);
                }
            }
        });
    }

    private void initAdapter() {
        commonlyUsedCityLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tag's text is a province string from latelyList, and it is returned right away
                // as area with the current resultCode.
                area = text;
                setResult(resultCode, new Intent().putExtra("area", area));
                finish();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });


        searchAreaAdapter = new CommonListviewAdapter<SearchAreaBean.ListsBean>(this, mSearchAreaLists,
                R.layout.pricemarket_item_search_provice_list) {
            @Override
            public void convert(ViewHolder holder, SearchAreaBean.ListsBean bean) {
                holder.setText(R.id.address_tv, bean.getArea());
            }
        };


        proviceListview.setAdapter(searchAreaAdapter);

        proviceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps for which NoFastClickUtil.isFastClick returns true are ignored, so they
                // neither set a result nor finish the screen.
                if (!NoFastClickUtil.isFastClick()) {
                    area = mSearchAreaLists.get(position).getArea();
                    setResult(resultCode, new Intent().putExtra("area", area));
                    finish();
                }
            }
        });
    }

    /**
     * @param bean 获取常用搜索值
     */
    @Override
    public void getCommonSearchResult(CommonSearchBean.DataBean bean) {
        // A null bean changes nothing, and a null or empty list hides the recent-search section.
        // Otherwise both lists are cleared and rebuilt so that repeated replies don't pile up; for
        // example, entries with provinces X and Y show the tags X and Y.
        if (bean != null) {
            if (bean.getLists() != null && bean.getLists().size() > 0) {
                commonlyLl.setVisibility(View.VISIBLE);
                historyAreaBeanList.clear();
                latelyList.clear();
                historyAreaBeanList.addAll(bean.getLists());
                for (int i = 0; i < historyAreaBeanList.size(); i++) {
                    latelyList.add(historyAreaBeanList.get(i).getProvince());
                }
                commonlyUsedCityLayout.setTags(latelyList);
            } else {
                commonlyLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getProvinceListResult(ProvinceListBean.DataBean bean) {
        // Null or empty province data is ignored, which leaves the list without an adapter and the
        // side bar without a listener.
        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
            mProvinceDatas = bean.getLists();
            initProvinceListDatas();
        }
    }

    @Override
    public void getSearchAreaResult(SearchAreaBean bean) {
        // Unlike the other two replies, this one arrives as the whole bean, because the presenter
        // forwards every reply, so the retcode "2000" check happens here. On success the result
        // panel replaces the location row and shows either the list or the empty view. Any other
        // retcode, or missing data, brings the location row back.
        if (bean.getRetcode().equals("2000") && bean.getData() != null) {
            addressRl.setVisibility(View.GONE);
            proviceLvRl.setVisibility(View.VISIBLE);
            if (bean.getData().getLists() != null && bean.getData().getLists().size() > 0) {
                mSearchAreaLists = bean.getData().getLists();
                searchAreaAdapter.setmDatas(mSearchAreaLists);
                searchAreaAdapter.notifyDataSetChanged();
                proviceListview.setVisibility(View.VISIBLE);
                nullRl.setVisibility(View.GONE);
            } else {
                proviceListview.setVisibility(View.GONE);
                nullRl.setVisibility(View.VISIBLE);
            }
        } else {
            addressRl.setVisibility(View.VISIBLE);
            proviceLvRl.setVisibility(View.GONE);
        }
    }

    /**
     * 数据请求成功后初始化省份列表数据
     */
    private void initProvinceListDatas() {
        sidrbar.setTextView(dialog);
        // getDatas gives every entry its sort letter first, which the comparator below depends on.
        List<ProvinceListBean.ListsBean> list = getDatas(mProvinceDatas);
        // 根据a-z进行排序
        Collections.sort(list, new Comparator<ProvinceListBean.ListsBean>() {
            @Override
            public int compare(ProvinceListBean.ListsBean o1, ProvinceListBean.ListsBean o2) {
                if (o1.getSortLetters().equals("#")) {
                    return 1;
                } else if (o2.getSortLetters().equals("#")) {
                    return -1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        });
        // The adapter receives resultCode, the same code that tag and search choices return.
        ProvinceAdapter adapter = new ProvinceAdapter(resultCode, list, this);
        countryLvcountry.setAdapter(adapter);
        sidrbar.setOnSelectChangeListener(new SideBar.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String s) {
                //该字母首次出现的位置
                char firstChar = s.charAt(0);
                // The first character of the letter the side bar reports is looked up in the
                // adapter, and a position of -1 leaves the list where it is.
                int position = adapter.getPositionFroAscii(firstChar);
                if (position != -1) {
                    countryLvcountry.setSelection(position);
                }
            }
        });
    }

    /**
     * 为ListView填充数据，添加拼音、缩写首字母
     */
    private List<ProvinceListBean.ListsBean> getDatas(List<ProvinceListBean.ListsBean> list) {
        List<ProvinceListBean.ListsBean> results = new ArrayList<ProvinceListBean.ListsBean>();
        for (int i = 0; i < list.size(); i++) {
            // The first character of the CharacterParser result, upper-cased, becomes the sort
            // letter. For example, a result starting with "b" gives "B", while one starting with a
            // digit gives "#".
            String pinyin = CharacterParser.getInstance().getSelling(list.get(i).getArea());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                list.get(i).setSortLetters(sortString);
            } else {
                list.get(i).setSortLetters("#");
            }
            // Entries are changed in place, so the returned list holds the same objects as the
            // input list, in the same order.
            results.add(list.get(i));
        }
        return results;
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public SearchPriceActivityCon.View createView() {
        return this;
    }
}
