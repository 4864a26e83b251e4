/*
 * Drives a breeding-data dashboard. It builds the group/company choices from saved preferences,
 * writes the chosen scope back into the stored breed bean, then asks the presenter for head
 * counts, pen distribution, abnormal indexes, a paged reminder list and the farm/batch tree.
 * Presenter callbacks fill the text views and the two lists. The farm/batch result also picks the
 * default farm for the daily report and the default farm/batch for index analysis, and loads the
 * first index chart. Two WebViews show charts whose URLs carry the URL-encoded breed header as a
 * token. EventBus registration spans init to onDestroyView, so company choices made here and on
 * another screen stay in step.
 */
package com.obderel.breed.fragment.totaldata;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obderel.breed.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.breed.AbnormalIndexBean;
import com.obderel.lib_common.bean.breed.BreedBeanSP;
import com.obderel.lib_common.bean.breed.ColumnDistributionBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.DayFormDetailListBean;
import com.obderel.lib_common.bean.breed.DaybillListBean;
import com.obderel.lib_common.bean.breed.FarmBatchSelectBean;
import com.obderel.lib_common.bean.breed.TotalNumBean;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TotalDataFragment extends BaseLazyFragment<TotalDataFragmentCon.View, TotalDataFragmentCon.Presenter> implements TotalDataFragmentCon.View {
    private TitleView mTitleView;
    //公司列表集合
    private List<UserAuthListBean.DataBean.CompanyBean> companyList;
    //Title公司选择弹窗
    private List<SelectorPickerUtil.DataBean> companyDialogList = new ArrayList();

    private TextView mTotalTv;
    private TextView mYoungChickenTv;
    private TextView mEggChickenTv;
    private TextView mTotalBatchTv;
    private TextView mEmptyBatchTv;    //空栏批次
    private TextView mStockBatchTv;

    private TextView mDieAbnormalTv;
    private TextView mControlAbnormalTv;
    private TextView mAddFeedAbnormalTv;

    private RecyclerView mProductReminderRV;
    private TextView mPageTv;
    private Button mPreviousBtn, mNextBtn;
    private CommonRecyclerViewAdapter mProuctReminderAdapter;
    /**
     * Current and last page of the reminder list; both are overwritten from each server response,
     * and the page buttons change the current value before requesting.
     */
    private int productReminderCuttentPage = 1;
    private int productReminderTotalPage = 1;
    /**
     * The reminder adapter is built on this same list object, so clearing and refilling it and
     * then calling notifyDataSetChanged refreshes the rows.
     */
    private List<DaybillListBean.DataBeanX.DataBean> productReminderList = new ArrayList();

    //报表信息
    private RecyclerView mProductRV;
    private CommonRecyclerViewAdapter mProductAdapter;
    private TextView mProductSelectFarmTv, mProductSelectDateTv;
    //鸡场批次
    private List<FarmBatchSelectBean.DataBean> farmBatchList = new ArrayList();
    //生产报表选择鸡场弹窗数据
    private List<SelectorPickerUtil.DataBean> productReminderFarmDialogList = new ArrayList();
    /**
     * productDate starts as yesterday's date, set in updatePage; the product_farm fields come from
     * the first farm or from the report farm picker.
     */
    private String productDate, product_farm_id, product_farm_name;
    private List<DayFormDetailDataBean> productList = new ArrayList();

    //鸡龄分布
    private WebView mChickenAgeWebView;

    //指标分析
    private TextView mIndexFarmBatchTv;
    private TabLayout index_tablayout;
    private RelativeLayout mIndexWvRl;
    private WebView mIndexWebView;
    private List<SelectorPickerUtil.DataBean> indexFarmDialogList = new ArrayList();
    /**
     * One inner batch list per farm, in the same order as indexFarmDialogList, so the picker's
     * first index selects both the farm and its batch list.
     */
    private List<List<SelectorPickerUtil.DataBean>> indexBatchDialogList = new ArrayList();
    /**
     * These stay null until the first farm/batch result arrives, and the tab listener checks
     * index_farm_id for null so it does not load a chart before then.
     */
    private String index_farm_id,index_farm_name,index_batch_id,index_batch_name;
    private int index_pos = 0;//选中的指标Tab (0 死淘  1 体重  2 产蛋  3 耗料)，请求时 type = index_pos + 1

    //指标分析的Tab标题
    private String[] titles = new String[]{"死淘分析","体重分析","产蛋分析","耗料分析"};

    @Override
    public int getLayoutId() {
        return R.layout.breed_fragment_total_data;
    }

    @Override
    public TotalDataFragmentCon.Presenter createPresenter() {
        return new TotalDataFragmentPre(mContext);
    }

    @Override
    public TotalDataFragmentCon.View createView() {
        return this;
    }


    /**
     * Order matters: views must be found before the adapters and listeners attach to them, and
     * initCompanyData runs last because selecting the first company calls updatePage, which uses
     * the views, adapters and presenter.
     */
    @Override
    public void init(View view) {
        EventBus.getDefault().register(this);
        initView(view);
        initProductReminderAdapter();
        initProductAdapter();
        initListener();
        initCompanyData();
    }

    private void initView(View view) {
        mTitleView = view.findViewById(R.id.title_view);
        mTitleView.setTitleViewBgColor(R.color.blue_4f, false);
        mTitleView.setLeftImageView(R.mipmap.icon_white_back, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });
        // Picking an entry switches scope, then posts "TotalData_selectCompany" so other
        // subscribers can follow; refreshMsg here ignores that string.
        mTitleView.setTitleSelect("请选择公司", R.color.white, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SelectorPickerUtil.SelectorPickerOne(mContext, "选择公司", companyDialogList,
                        new SelectorPickerUtil.OnSelectorPickerOneListener() {
                            @Override
                            public void onOptionsSelectOne(int options1, View view) {
                                changeCompany(companyDialogList.get(options1));
                                EventBus.getDefault().post("TotalData_selectCompany");
                            }
                        });
            }
        });

        mTotalTv = view.findViewById(R.id.total_tv);
        mYoungChickenTv = view.findViewById(R.id.young_chicken_tv);
        mEggChickenTv = view.findViewById(R.id.egg_chicken_tv);

        mTotalBatchTv = view.findViewById(R.id.total_batch_tv);
        mEmptyBatchTv = view.findViewById(R.id.empty_batch_tv);
        mStockBatchTv = view.findViewById(R.id.stock_batch_tv);

        mDieAbnormalTv = view.findViewById(R.id.die_abnormal_tv);
        mControlAbnormalTv = view.findViewById(R.id.control_abnormal_tv);
        mAddFeedAbnormalTv = view.findViewById(R.id.add_feed_abnormal_tv);

        mProductReminderRV = view.findViewById(R.id.product_reminder_recycler_view);
        mPageTv = view.findViewById(R.id.page_tv);
        mPreviousBtn = view.findViewById(R.id.previous_btn);
        mNextBtn = view.findViewById(R.id.next_btn);

        mProductRV = view.findViewById(R.id.product_recycler_view);
        mProductSelectFarmTv = view.findViewById(R.id.product_select_farm_tv);
        mProductSelectDateTv = view.findViewById(R.id.product_select_date_tv);

        mChickenAgeWebView = view.findViewById(R.id.chicken_age_webview);

        mIndexFarmBatchTv = view.findViewById(R.id.index_farm_batch_tv);
        index_tablayout = view.findViewById(R.id.index_tabs);
        mIndexWvRl = view.findViewById(R.id.index_wv_rl);
        mIndexWebView = view.findViewById(R.id.index_webview);

        // Tabs are built here because they need index_tablayout, which is found just above.
        initIndexAnalysisTab();
    }

    //初始化公司ID显示
    private void initCompanyData(){
        // Both values are read from the stored breed bean; company_list is JSON that Gson turns
        // into the company list.
        String company_list = SharesPreferencesConfig.getBreedBean().getCompanyList();
        String is_admin = SharesPreferencesConfig.getBreedBean().getIs_admin();
        Gson gson = new Gson();
        companyList = gson.fromJson(company_list, new TypeToken<List<UserAuthListBean.DataBean.CompanyBean>>() {
        }.getType());

        // When is_admin equals "3", a group entry built from the stored group id and name is added
        // first, so it becomes position 0 and the default choice.
        if("3".equals(is_admin)){
            SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
            dataBean.setId(SharesPreferencesConfig.getBreedBean().getGroup_id());
            dataBean.setName(SharesPreferencesConfig.getBreedBean().getGroup_name());
            dataBean.setTag("group");
            companyDialogList.add(dataBean);
        }

        // Each parsed company is added after the optional group entry, with its title as the
        // picker name.
        for(UserAuthListBean.DataBean.CompanyBean companyBean:companyList){
            SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
            dataBean.setId(companyBean.getId());
            dataBean.setName(companyBean.getTitle());
            dataBean.setTag("company");
            companyDialogList.add(dataBean);
        }

        // Selecting the first entry triggers the first data load; if the list is empty nothing is
        // requested and the title keeps its placeholder text.
        if(companyDialogList.size() > 0){
            changeCompany(companyDialogList.get(0));
        }
    }

    /**
     * 切换公司/集团
     */
    private void changeCompany(SelectorPickerUtil.DataBean dataBean){
        // Updates the title, rewrites the stored scope for the chosen group or company, saves it
        // and reloads every section.
        mTitleView.setTitleSelectText(dataBean.getName());

        BreedBeanSP breedBeanSP = SharesPreferencesConfig.getBreedBean();
        breedBeanSP.setHome_select(dataBean.getTag());
        // A group choice sets is_group to "1" and blanks company, farm, area and batch, so no
        // earlier company scope is kept under the group.
        if("group".equals(dataBean.getTag())){   //选择集团
            breedBeanSP.setGroup_id(dataBean.getId());
            breedBeanSP.setGroup_name(dataBean.getName());

            breedBeanSP.setIs_group("1");
            breedBeanSP.setCompany_id("");
            breedBeanSP.setCompany_name("");
            breedBeanSP.setFarm_id("");
            breedBeanSP.setFarm_name("");
            breedBeanSP.setArea_id("");
            breedBeanSP.setArea_name("");
            breedBeanSP.setBatch_id("");
            breedBeanSP.setBatch_name("");
        }else{   //选择公司
            // For a company, the id comes from the picker entry; the loop then finds the same id
            // in companyList to fill the name and the default farm and batch.
            breedBeanSP.setCompany_id(dataBean.getId());

            breedBeanSP.setIs_group("0");

            for(UserAuthListBean.DataBean.CompanyBean companyBean:companyList){
                if(companyBean.getId().equals(dataBean.getId())){
                    breedBeanSP.setCompany_id(companyBean.getId());
                    breedBeanSP.setCompany_name(companyBean.getTitle());

                    //鸡场
                    if(companyBean.getChildren() != null && companyBean.getChildren().size() > 0){
                        breedBeanSP.setFarm_id(companyBean.getChildren().get(0).getId());
                        breedBeanSP.setFarm_name(companyBean.getChildren().get(0).getTitle());

                        //鸡舍及批次
                        if(companyBean.getChildren().get(0).getBatch() != null && companyBean.getChildren().get(0).getBatch().size() > 0){
                            breedBeanSP.setArea_id(companyBean.getChildren().get(0).getBatch().get(0).getArea_id());
                            breedBeanSP.setArea_name(companyBean.getChildren().get(0).getBatch().get(0).getArea_name());
                            breedBeanSP.setBatch_id(companyBean.getChildren().get(0).getBatch().get(0).getId());
                            breedBeanSP.setBatch_name(companyBean.getChildren().get(0).getBatch().get(0).getTitle());
                        }else{
                            breedBeanSP.setArea_id("");
                            breedBeanSP.setArea_name("");
                            breedBeanSP.setBatch_id("");
                            breedBeanSP.setBatch_name("");
                        }
                    }else{
                        breedBeanSP.setFarm_id("");
                        breedBeanSP.setFarm_name("");
                        breedBeanSP.setArea_id("");
                        breedBeanSP.setArea_name("");
                        breedBeanSP.setBatch_id("");
                        breedBeanSP.setBatch_name("");
                    }
                }
            }
        }
        // Saved before updatePage so the stored scope is already changed when the requests start.
        SharesPreferencesConfig.setBreedBean(breedBeanSP);

        updatePage();
    }


    private void initProductReminderAdapter() {
        // Rows are separated by 20dp transparent decorations, with lines drawn before the first
        // row and after the last.
        mProductReminderRV.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mProductReminderRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(com.obderel.module_iot.R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 20))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        // Bound to productReminderList; each row shows the farm name, batch name and the count
        // field in the day-number view.
        mProuctReminderAdapter = new CommonRecyclerViewAdapter<DaybillListBean.DataBeanX.DataBean>(mContext,
                R.layout.breed_item_product_reminder_list, productReminderList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_product_reminder_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, DaybillListBean.DataBeanX.DataBean itemData) {
                holder.setText(R.id.farm_tv, itemData.getFarm_name());
                holder.setText(R.id.batch_tv, itemData.getBatch_name());
                holder.setText(R.id.day_num_tv, itemData.getCount());
            }
        };
        mProductReminderRV.setAdapter(mProuctReminderAdapter);
    }

    private void initProductAdapter() {
        // Same spacing as the reminder list, except that no line is drawn after the last row.
        mProductRV.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mProductRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(com.obderel.module_iot.R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 20))
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());
        // Bound to productList; each row shows the batch name and the add time of one daily report
        // entry.
        mProductAdapter = new CommonRecyclerViewAdapter<DayFormDetailDataBean>(mContext,
                R.layout.breed_item_product_list, productList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_product_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, DayFormDetailDataBean itemData) {
                holder.setText(R.id.batch_tv, itemData.getBatch_name());
                holder.setText(R.id.date_tv, itemData.getAdd_time());
                holder.getView(R.id.look_tv).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                    }
                });
            }
        };
        mProductRV.setAdapter(mProductAdapter);
    }

    @Override
    public void getTotalNumResult(TotalNumBean.DataBean totalNumBean) {
        // Presenter callback: copies the total, young-bird and laying-bird counts from the
        // response into the three head-count views.
        mTotalTv.setText(totalNumBean.getTotal());
        mYoungChickenTv.setText(totalNumBean.getY_total());
        mEggChickenTv.setText(totalNumBean.getE_total());
    }

    @Override
    public void getColumnDistributionResult(ColumnDistributionBean.DataBean distributionBean) {
        // Presenter callback: shows the total, empty and stocked batch counts.
        mTotalBatchTv.setText(distributionBean.getTotal_batch());
        mEmptyBatchTv.setText(distributionBean.getEmpty_batch());
        mStockBatchTv.setText(distributionBean.getYes_batch());
    }

    @Override
    public void getAbnormalIndexResult(AbnormalIndexBean.DataBean abnormalIndexBean) {
        // Presenter callback: shows the three abnormal counts read from d_num, h_num and z_num.
        mDieAbnormalTv.setText(abnormalIndexBean.getD_num());
        mControlAbnormalTv.setText(abnormalIndexBean.getH_num());
        mAddFeedAbnormalTv.setText(abnormalIndexBean.getZ_num());
    }

    @Override
    public void getDaybillListResult(DaybillListBean.DataBeanX dataBeanX) {
        // Page state is taken from the response, not from the value that was requested. For
        // example, current 1 of 3 shows "1/3" with previous off and next on, while 3 of 3 turns
        // next off.
        productReminderCuttentPage = dataBeanX.getCurrent_page();
        productReminderTotalPage = dataBeanX.getLast_page();
        mPageTv.setText(productReminderCuttentPage + "/" + productReminderTotalPage);
        if (productReminderCuttentPage > 1) {
            mPreviousBtn.setSelected(true);
            mPreviousBtn.setEnabled(true);
        } else {
            mPreviousBtn.setSelected(false);
            mPreviousBtn.setEnabled(false);
        }
        if (productReminderCuttentPage < productReminderTotalPage) {
            mNextBtn.setSelected(true);
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setSelected(false);
            mNextBtn.setEnabled(false);
        }
        // The rows are replaced rather than appended, so the list only ever holds one page.
        productReminderList.clear();
        productReminderList.addAll(dataBeanX.getData());
        mProuctReminderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDayFormDetailListResult(DayFormDetailListBean.DataBeanXX.DataBeanX data) {
        // Replaces the report rows with the entries from this response.
        productList.clear();
        productList.addAll(data.getData());
        mProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFarmBatchSelectResult(List<FarmBatchSelectBean.DataBean> farmBatchSelectBeans) {
        // All four lists are cleared first, so farms from a previous company never mix with the
        // new ones.
        farmBatchList.clear();
        productReminderFarmDialogList.clear();
        indexFarmDialogList.clear();
        indexBatchDialogList.clear();
        if(farmBatchSelectBeans != null && farmBatchSelectBeans.size() > 0){
            farmBatchList.addAll(farmBatchSelectBeans);

            // The first farm becomes the report farm, and the daily report is requested at once
            // for the current productDate with the fixed arguments "1" and "100".
            product_farm_id = farmBatchList.get(0).getValue();
            product_farm_name = farmBatchList.get(0).getLabel();
            mProductSelectFarmTv.setText(product_farm_name);
            getPresenter().getDayFormDetailList(productDate, product_farm_id, "1", "100", true, false);

            // Index analysis also starts on the first farm and its first batch, or on an empty
            // batch when that farm has none.
            index_farm_id = farmBatchList.get(0).getValue();
            index_farm_name = farmBatchList.get(0).getLabel();
            if(farmBatchList.get(0).getChildren() != null && farmBatchList.get(0).getChildren().size() > 0){
                index_batch_id = farmBatchList.get(0).getChildren().get(0).getValue();
                index_batch_name = farmBatchList.get(0).getChildren().get(0).getLabel();
            }else{
                index_batch_id = "";
                index_batch_name = "";
            }
            mIndexFarmBatchTv.setText(index_farm_name + "/" + index_batch_name);
            // The chart type keeps the currently selected tab across company changes; for example,
            // tab 2 sends type "3".
            updateIndexAnalysisWebView(String.valueOf(index_pos+1));

            // Both picker lists are built in a single pass, so indexFarmDialogList position i
            // always pairs with indexBatchDialogList position i.
            for(FarmBatchSelectBean.DataBean farmBatchSelectBean:farmBatchSelectBeans){
                SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                dataBean.setId(farmBatchSelectBean.getValue());
                dataBean.setName(farmBatchSelectBean.getLabel());
                productReminderFarmDialogList.add(dataBean);
                indexFarmDialogList.add(dataBean);

                List<SelectorPickerUtil.DataBean> batchList = new ArrayList<>();
                for(FarmBatchSelectBean.DataBean.ChildrenBean childrenBean:farmBatchSelectBean.getChildren()){
                    SelectorPickerUtil.DataBean dataBean1 = new SelectorPickerUtil.DataBean();
                    dataBean1.setId(childrenBean.getValue());
                    dataBean1.setName(childrenBean.getLabel());
                    batchList.add(dataBean1);
                }
                indexBatchDialogList.add(batchList);
            }
        }else{
            // With no farms, the report rows and both selections are cleared; the index chart is
            // not reloaded here.
            mProductSelectFarmTv.setText("");
            productList.clear();
            mProductAdapter.notifyDataSetChanged();
            product_farm_id = "";
            product_farm_name = "";
            mProductSelectFarmTv.setText("");

            index_farm_id = "";
            index_farm_name = "";
            index_batch_id = "";
            index_batch_name = "";
            mIndexFarmBatchTv.setText("");
        }
    }

    private void updatePage() {
        // Yesterday's date: 1000 * 3600 * 24 = 86,400,000 ms, which fits in an int, is subtracted
        // from the current time and formatted in the "common" pattern.
        productDate = DataUtil.getDate(new Date(System.currentTimeMillis() - 1000 * 3600 * 24), "common");
        mProductSelectDateTv.setText(productDate);

        // Both page counters are reset so that a company switch always starts the reminder list at
        // page 1.
        productReminderCuttentPage = 1;
        productReminderTotalPage = 1;

        // Five independent requests are made, each answered through the matching result callback
        // above; the daily report request follows from getFarmBatchSelect's result rather than
        // being made here.
        getPresenter().getTotalNum(true, false);
        getPresenter().getColumnDistribution(true, false);
        getPresenter().getAbnormalIndex(true, false);
        getPresenter().getDaybillList("" + productReminderCuttentPage, true, false);
        getPresenter().getFarmBatchSelect(true, false);

        // The chick-age chart only needs the token, so it is reloaded on every company switch
        // without waiting for farm data.
        updateWebView();
    }

    private void initListener() {
        mPreviousBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The counter moves before the request is sent, and the response then sets it
                // again. Stepping is limited only by the enabled state that getDaybillListResult
                // gives the buttons.
                productReminderCuttentPage--;
                getPresenter().getDaybillList("" + productReminderCuttentPage, true, false);
            }
        });
        mNextBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                productReminderCuttentPage++;
                getPresenter().getDaybillList("" + productReminderCuttentPage, true, false);
            }
        });
        mProductSelectFarmTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The picker opens only after a farm/batch result has filled the list; otherwise a
                // toast says there is no farm to choose.
                if(productReminderFarmDialogList.size() > 0){
                    SelectorPickerUtil.SelectorPickerOne(mContext, "选择鸡场", productReminderFarmDialogList,
                            new SelectorPickerUtil.OnSelectorPickerOneListener() {
                                @Override
                                public void onOptionsSelectOne(int options1, View view) {
                                    product_farm_id = productReminderFarmDialogList.get(options1).getId();
                                    product_farm_name = productReminderFarmDialogList.get(options1).getName();
                                    mProductSelectFarmTv.setText(product_farm_name);

                                    getPresenter().getDayFormDetailList(productDate, product_farm_id, "1", "100", true, false);
                                }
                            });
                }else{
                    ToastUtil.initToast("没有可选择的鸡场");
                }
            }
        });
        mProductSelectDateTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The date picker opens on the current productDate, and a new date reloads the
                // report for the current report farm.
                SelectDateUtil.selectDate(mContext, productDate, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, String date) {
                        productDate = date;
                        mProductSelectDateTv.setText(productDate);
                        getPresenter().getDayFormDetailList(productDate, product_farm_id, "1", "100", true, false);
                    }
                },true);
            }
        });
        mIndexFarmBatchTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Two-level picker: options2 indexes the batch list of the farm at options1, which
                // relies on the paired list order built in getFarmBatchSelectResult.
                if(indexFarmDialogList.size() > 0){
                    SelectorPickerUtil.SelectorPickerTwo(mContext, "选择鸡场和栋舍", indexFarmDialogList, indexBatchDialogList,
                            new SelectorPickerUtil.OnSelectorPickerTwoListener() {
                                @Override
                                public void onOptionsSelectTwo(int options1, int options2, View view) {
                                    index_farm_id = indexFarmDialogList.get(options1).getId();
                                    index_farm_name = indexFarmDialogList.get(options1).getName();
                                    index_batch_id = indexBatchDialogList.get(options1).get(options2).getId();
                                    index_batch_name = indexBatchDialogList.get(options1).get(options2).getName();

                                    mIndexFarmBatchTv.setText(index_farm_name + "/" + index_batch_name);
                                    // The chart is reloaded for the new farm/batch using the tab
                                    // that is currently selected.
                                    updateIndexAnalysisWebView(String.valueOf(index_pos+1));
                                }
                            });
                }else{
                    ToastUtil.initToast("没有可选择的鸡场和栋舍");
                }
            }
        });
    }

    private void initIndexAnalysisTab(){
        // One custom tab is added per title, and the first is drawn as selected to match index_pos
        // starting at 0.
        for(int i=0;i<titles.length;i++){
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.breed_chart_tab, null);
            setTextColor(tabView, i, i == 0);
            index_tablayout.addTab(index_tablayout.newTab().setCustomView(tabView));
        }
        // The listener is attached after the tabs are added, so selecting the first tab
        // automatically does not fire onTabSelected or load a chart.
        index_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //当Tab被选中的时候回调
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了===="+tab.getPosition());
                // Marks the new tab, stores its position for later reloads and, once a farm has
                // been set, reloads the chart with type position + 1.
                setTextColor(tab.getCustomView(), tab.getPosition(), true);
                index_pos = tab.getPosition();
                if (index_farm_id != null) {
                    updateIndexAnalysisWebView(String.valueOf(index_pos+1));
                }
            }

            //当Tab未被选中的时候回调
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中===="+tab.getPosition());
                // Only the visual selected state is cleared; index_pos is changed by
                // onTabSelected.
                setTextColor(tab.getCustomView(), tab.getPosition(), false);
            }

            //当Tab已经被选中，并且再次被选中的时候回调
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中===="+tab.getPosition());
            }
        });
    }

    private void setTextColor(View view, int position, boolean isSelected){
        // A tab without a custom view is ignored.
        if(view == null){
            return;
        }
        // Acts only when the inflated tab root is itself a TextView; findViewById then finds it by
        // its own id, and the method sets the title for its position and the selected state.
        if(view instanceof TextView){
            TextView main_bottom_menu_TV = view.findViewById(R.id.tab_item_tv);
            main_bottom_menu_TV.setText(titles[position]);
            main_bottom_menu_TV.setSelected(isSelected);
        }
    }

    //更新指标分析的折线图
    private void updateIndexAnalysisWebView(String type){
        try {
            // The header is URL-encoded as UTF-8 and appended last as the token parameter; UTF-8
            // is always supported on Java, so the catch only logs.
            String token = URLEncoder.encode(ServerUtils.getBreedHeader(), "UTF-8");

            String webUrl = "http://api.breed-data.example/homeAnalysis?farm_id=" + index_farm_id +
                    "&batch_id=" + index_batch_id + "&type=" + type;

            LogUtil.e("指标-折线图：" + webUrl);

            // The container is 650dp tall for type "1" and 350dp for the other types, converted to
            // pixels before the page loads.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtil.dip2px(getActivity(),"1".equals(type)?650:350));
            mIndexWvRl.setLayoutParams(lp);

            WebViewUtil.initWebView(getActivity(), mIndexWebView, webUrl + "&token=" + token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void updateWebView(){
        try {
            // Loads the chick-age distribution chart, which takes only the token and no farm or
            // batch.
            String webUrl = "http://api.breed-data.example/chickAge";
            LogUtil.e("鸡龄分布-折线图：" + webUrl);

            WebViewUtil.initWebView(getActivity(), mChickenAgeWebView, webUrl + "?token=" +
                    URLEncoder.encode(ServerUtils.getBreedHeader(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in init, so each view creation registers once and each view
        // destruction unregisters once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshMsg(String msg) {
        LogUtils.log("==EventBus=refreshMsg==", "" + msg);
        if (msg.equals("Function_selectCompany")) {
            // Finds the picker entry whose id equals the stored company id and switches to it,
            // which rewrites the stored scope and reloads all sections; if no entry matches,
            // nothing changes.
            for(SelectorPickerUtil.DataBean dataBean:companyDialogList){
                if(dataBean.getId().equals(SharesPreferencesConfig.getBreedBean().getCompany_id())){
                    changeCompany(dataBean);
                }
            }
        }
    }
}
