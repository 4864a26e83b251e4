/*
 * Shows a company → farm → batch selector above a list of menu sections, each a 4-column grid of
 * icons that open screens by id. The selection is read from the shared BreedBeanSP preferences
 * object and written back to it. Choosing a company cascades to its first farm and then to that
 * farm's first batch, and each cascade ends with one supply-flag request. That result triggers the
 * menu request, which fills routerList, may append a locally built supply-chain section, and
 * refreshes the adapter. EventBus carries company changes: the fragment posts when the user picks
 * a company and rebuilds from preferences when it receives "TotalData_selectCompany".
 */
package com.obderel.breed.fragment.functional;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obderel.breed.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.breed.BreedBeanSP;
import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own MVP view (createView returns this), so presenter callbacks land directly
 * in getSuppleResult and getRouters_appResult.
 */
public class FunctionalFragment extends BaseLazyFragment<FunctionalFragmentCon.View, FunctionalFragmentCon.Presenter> implements FunctionalFragmentCon.View{

    private TextView mSelectCompanyTv;
    private TextView mSelectFarmTv;
    private TextView mSelectBatchTv;
    private RecyclerView mRouterRv;

    private CommonRecyclerViewAdapter mAdapter;
    /**
     * Full company tree parsed from the JSON stored in preferences: each company holds farms, and
     * each farm holds batches. It is replaced in init and searched by id in selectCompany and
     * selectFarm.
     */
    private List<UserAuthListBean.DataBean.CompanyBean> companyFarmBatchList = new ArrayList<>();
    /**
     * Picker entries built from companyFarmBatchList. The farm and batch lists below hold only the
     * children of the currently chosen company and farm, and they are rebuilt by selectCompany and
     * selectFarm.
     */
    private List<SelectorPickerUtil.DataBean> companyList =new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> farmList =new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> batchList =new ArrayList<>();
    /**
     * Backing list of the outer adapter. mAdapter keeps this same reference, so the list is
     * cleared and refilled in place rather than reassigned.
     */
    private List<RouterBean.DataBean.ChildrenBeanX> routerList = new ArrayList<>();
    /**
     * Current selection. An empty string means that level has nothing selected, which the picker
     * listeners check with TextUtils.isEmpty.
     */
    private String company_id;
    private String company_name;
    private String farm_id;
    private String farm_name;
    private String batch_id;
    private String batch_name;
    /**
     * Set by getSuppleResult before the menu request is made, and read by getRouters_appResult to
     * decide whether to append the supply-chain section.
     */
    private boolean isShowSupply;

    @Override
    public int getLayoutId() {
        return R.layout.breed_fragment_functional;
    }

    @Override
    public FunctionalFragmentCon.Presenter createPresenter() {
        return new FunctionalFragmentPre(mContext);
    }

    /**
     * Setup runs in a fixed order. Views are bound before the adapter is built, and the adapter
     * exists before initCompanyList runs, because its group branch calls
     * mAdapter.notifyDataSetChanged and its other branch sets the selector text views.
     */
    @Override
    public void init(View convertView) {
        // Registered here and unregistered in onDestroyView, so refreshMsg fires only while the
        // view exists.
        EventBus.getDefault().register(this);

        String companyList = SharesPreferencesConfig.getBreedBean().getCompanyList();
        // The TypeToken subclass keeps the generic List element type at runtime, so Gson builds
        // CompanyBean objects instead of untyped maps.
        companyFarmBatchList = new Gson().fromJson(companyList, new TypeToken<List<UserAuthListBean.DataBean.CompanyBean>>(){}.getType());

        initView(convertView);
        initAdapter();
        initCompanyList();
        initListener();
    }

    /**
     * Restores the selection from preferences. A group account ("1") starts with nothing selected
     * and an empty menu. Otherwise the stored ids are loaded and selectCompany re-runs the
     * cascade, which also starts the menu request.
     */
    private void initCompanyList() {
        //如果是集团账号
        if ("1".equals(SharesPreferencesConfig.getBreedBean().getIs_group())) {
            //选择集团账号时把公司、场、批次都置空
            company_id = "";
            company_name = "";
            farm_id = "";
            farm_name = "";
            batch_id = "";
            batch_name = "";

            routerList.clear();
            // The adapter holds routerList, so this notify is what empties the on-screen menu
            // after the clear.
            mAdapter.notifyDataSetChanged();
            farmList.clear();
            batchList.clear();
        } else {
            // When the stored company is found and has farms, selectCompany selects its first farm
            // and that farm's first batch. A stored farm or batch other than the first is
            // therefore replaced.
            company_id = SharesPreferencesConfig.getBreedBean().getCompany_id();
            company_name = SharesPreferencesConfig.getBreedBean().getCompany_name();
            farm_id = SharesPreferencesConfig.getBreedBean().getFarm_id();
            farm_name = SharesPreferencesConfig.getBreedBean().getFarm_name();
            batch_id = SharesPreferencesConfig.getBreedBean().getBatch_id();
            batch_name = SharesPreferencesConfig.getBreedBean().getBatch_name();
            selectCompany(company_id);
        }

        // These run after the cascade, so they show the names the select methods left in the
        // fields. A level with no entries shows an empty name.
        mSelectCompanyTv.setText(company_name);
        mSelectFarmTv.setText(farm_name);
        mSelectBatchTv.setText(batch_name);

        // Rebuilt from scratch on each call, so a repeated initCompanyList from the EventBus event
        // does not duplicate picker entries.
        companyList.clear();
        for (UserAuthListBean.DataBean.CompanyBean company:companyFarmBatchList){
            SelectorPickerUtil.DataBean companyDataBean =new SelectorPickerUtil.DataBean();
            companyDataBean.setId(company.getId());
            companyDataBean.setName(company.getTitle());
            companyList.add(companyDataBean);
        }
    }

    /**
     * Selects a company by id, saves its id and name to preferences, rebuilds farmList from its
     * farms and then selects the first farm. With no farms it clears the farm, batch and area
     * values in both the fields and preferences. Either path ends in one getSupple request.
     */
    private void selectCompany(String company_id){
        this.company_id = company_id;
        BreedBeanSP breedBean = SharesPreferencesConfig.getBreedBean();
        breedBean.setIs_group("0");//选择了具体的公司就不是集团账号
        for (UserAuthListBean.DataBean.CompanyBean company:companyFarmBatchList){
            // Matched by id string. If no company matches, the name, the stored company fields and
            // farmList are left as they were.
            if(this.company_id.equals(company.getId())){
                company_name =  company.getTitle();
                mSelectCompanyTv.setText(company_name);

                breedBean.setCompany_id(this.company_id);
                breedBean.setCompany_name(company_name);

                farmList.clear();
                for (UserAuthListBean.DataBean.CompanyBean.FarmBean farm:  company.getChildren()){
                    SelectorPickerUtil.DataBean farmDataBean =new SelectorPickerUtil.DataBean();
                    farmDataBean.setId(farm.getId());
                    farmDataBean.setName(farm.getTitle());
                    farmList.add(farmDataBean);
                }
            }
        }
        // Saved before the cascade. selectFarm and selectBatch fetch the bean again and save it,
        // so their farm and batch values are the last ones written.
        SharesPreferencesConfig.setBreedBean(breedBean);
        // Only the first farm is chosen automatically; the user picks any other farm through the
        // farm picker.
        if (farmList.size()>0) selectFarm(farmList.get(0).getId());
        else {
            farm_id = "";
            farm_name = "";
            batch_id = "";
            batch_name = "";
            mSelectFarmTv.setText(farm_name);
            mSelectBatchTv.setText(batch_name);
            breedBean.setFarm_id("");
            breedBean.setFarm_name("");
            breedBean.setBatch_id("");
            breedBean.setBatch_name("");
            breedBean.setArea_id("");
            breedBean.setArea_name("");
            // Saved a second time because the farm, batch and area fields were cleared after the
            // earlier save.
            SharesPreferencesConfig.setBreedBean(breedBean);
            // Cleared so the batch picker cannot offer batches of a previously selected farm.
            batchList.clear();
            // Requested even with no farm, so the menu still loads for the company alone.
            getPresenter().getSupple(true, false);
        }
    }

    /**
     * Selects a farm inside the current company_id, rebuilds batchList from that farm's batches
     * and then selects the first batch. With no batches it clears the batch and area values. Like
     * selectCompany, it ends in one getSupple request.
     */
    private void selectFarm(String farm_id) {
        this.farm_id = farm_id;
        BreedBeanSP breedBean = SharesPreferencesConfig.getBreedBean();
        for (UserAuthListBean.DataBean.CompanyBean company:companyFarmBatchList){
            if (company_id.equals(company.getId())){
                for (UserAuthListBean.DataBean.CompanyBean.FarmBean farm: company.getChildren()){
                    if(this.farm_id.equals(farm.getId())){
                        farm_name = farm.getTitle();
                        mSelectFarmTv.setText(farm_name);

                        breedBean.setFarm_id(this.farm_id);
                        breedBean.setFarm_name(farm_name);

                        batchList.clear();
                        for(UserAuthListBean.DataBean.CompanyBean.FarmBean.AreaBean.BatchBean batch :farm.getBatch()){
                            SelectorPickerUtil.DataBean batchDataBean =new SelectorPickerUtil.DataBean();
                            batchDataBean.setId(batch.getId());
                            // The display name gets a suffix when is_batch is "0". selectBatch
                            // strips that suffix before saving the name to preferences, so only
                            // the picker and the text view show it.
                            batchDataBean.setName(batch.getTitle()+("0".equals(batch.getIs_batch())?"(当前无鸡)":""));
                            // Area id and name travel in the tag joined by a comma. For example,
                            // area "7" named "A" gives "7,A", which selectBatch splits back apart.
                            batchDataBean.setTag(batch.getArea_id()+","+batch.getArea_name());
                            batchList.add(batchDataBean);
                        }
                    }
                }
            }
        }
        // Saved before selectBatch for the same reason as in selectCompany: the later save must
        // carry the batch values.
        SharesPreferencesConfig.setBreedBean(breedBean);
        if (batchList.size()>0) selectBatch(batchList.get(0));
        else {
            batch_id = "";
            batch_name = "";
            mSelectBatchTv.setText(batch_name);
            breedBean.setBatch_id("");
            breedBean.setBatch_name("");
            breedBean.setArea_id("");
            breedBean.setArea_name("");
            SharesPreferencesConfig.setBreedBean(breedBean);
            getPresenter().getSupple(true, false);
        }
    }

    /**
     * Applies a picked batch. The text view shows the name with any suffix, while preferences get
     * the id, the stripped name and the area fields from the tag. The menu reload then starts with
     * getSupple.
     */
    private void selectBatch(SelectorPickerUtil.DataBean batchBean){
        this.batch_id = batchBean.getId();
        batch_name = batchBean.getName();
        mSelectBatchTv.setText(batch_name);

        BreedBeanSP breedBean = SharesPreferencesConfig.getBreedBean();
        breedBean.setBatch_id(this.batch_id);
        breedBean.setBatch_name(this.batch_name.replace("(当前无鸡)",""));
        // A limit of -1 keeps trailing empty strings, so a tag such as "7," still yields two
        // elements and areaArr[1] is "".
        String[] areaArr = batchBean.getTag().split(",", -1);
        breedBean.setArea_id(areaArr[0]);
        breedBean.setArea_name(areaArr[1]);

        SharesPreferencesConfig.setBreedBean(breedBean);
        getPresenter().getSupple(true, false);
    }

    private void initView(View convertView) {
        mSelectCompanyTv = convertView.findViewById(R.id.select_company_tv);
        mSelectFarmTv = convertView.findViewById(R.id.select_farm_tv);
        mSelectBatchTv = convertView.findViewById(R.id.select_batch_tv);

        mRouterRv = convertView.findViewById(R.id.router_Recyclerview);
    }

    /**
     * Builds the outer list with one row per menu section. Each row holds its own 4-column grid
     * adapter over that section's children.
     */
    private void initAdapter() {
        mRouterRv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Transparent 15dp dividers go between rows only, with none above the first row or below
        // the last.
        mRouterRv.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 15))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        mAdapter = new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX>(mContext, R.layout.breed_item_router_list, routerList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, RouterBean.DataBean.ChildrenBeanX childrenBeanX) {
                holder.setText(R.id.label_tv,childrenBeanX.getTitle());

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // The layout manager is replaced on every bind, while the decoration below is
                // added only once per recycled inner RecyclerView.
                recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
                //避免重复执行 addItemDecoration
                if(recyclerView.getItemDecorationCount()==0) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Offsets are in pixels. Every cell gets 10 on the left and 40 at the
                            // bottom. Only the last column gets 10 on the right (position % 4 ==
                            // 3, for example positions 3, 7 and 11), matching the 4-column span.
                            int pos = parent.getChildAdapterPosition(view);
                            outRect.left = 10;
                            if ((pos % 4) == 3) {
                                outRect.right = 10;
                            }
                            outRect.bottom = 40;
                        }
                    });
                }

                // A new inner adapter is created on each bind, so a recycled row shows the
                // children of the section now bound to it.
                recyclerView.setAdapter(new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX.ChildrenBean>(mContext, R.layout.breed_item_router_item_list, childrenBeanX.getChildren()) {
                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                        return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_item_list, 0);
                    }

                    @Override
                    public void convert(ViewHolder holder, RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
                        holder.setImage(R.id.icon_img, childrenBean.getApp_icon());
                        holder.setText(R.id.name_tv, childrenBean.getTitle());
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // Each grid cell dispatches by its id through onClickGridItem.
                                onClickGridItem(childrenBean.getId());
                            }
                        });
                    }
                });

            }

        };
        mRouterRv.setAdapter(mAdapter);
    }

    /**
     * Each selector opens a single-column picker over its list. An empty list shows a toast
     * instead, with the message chosen by which upper level is still unset.
     */
    private void initListener(){
        mSelectCompanyTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(companyList.size()>0) {
                    SelectorPickerUtil.SelectorPickerOne(mContext, "选择公司", companyList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            selectCompany(companyList.get(options1).getId());
                            // Only a company picked here is broadcast; farm and batch picks stay
                            // local to this fragment.
                            EventBus.getDefault().post("Function_selectCompany");
                        }
                    });
                }else {
                    ToastUtil.initToast("没有可选择的公司");
                }
            }
        });

        mSelectFarmTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(farmList.size()>0) {
                    SelectorPickerUtil.SelectorPickerOne(mContext, "选择鸡场", farmList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            selectFarm(farmList.get(options1).getId());
                        }
                    });
                }else {
                    // An empty company_id means no company is selected, as after the group branch
                    // of initCompanyList, so the toast asks for a company first.
                    if(TextUtils.isEmpty(company_id)){
                        ToastUtil.initToast("请先选择公司");
                    }else ToastUtil.initToast("没有可选择的鸡场");
                }
            }
        });

        mSelectBatchTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(batchList.size()>0) {
                    SelectorPickerUtil.SelectorPickerOne(mContext, "选择栋舍", batchList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            selectBatch(batchList.get(options1));
                        }
                    });
                }else {
                    // Both company and farm are checked, so the toast tells a missing selection
                    // apart from a farm that has no batches.
                    if(TextUtils.isEmpty(company_id)||TextUtils.isEmpty(farm_id)){
                        ToastUtil.initToast("请先选择公司和鸡场");
                    }else ToastUtil.initToast("没有可选择的栋舍");
                }
            }
        });


    }

    @Override
    public void getSuppleResult(String supple) {
        if("1".equals(supple)){
            //显示供应链菜单
            isShowSupply = true;
        }else isShowSupply = false;

        getPresenter().getRouters_app(true, false);
    }

    @Override
    public void getRouters_appResult(RouterBean bean) {
        routerList.clear();

        if ("200".equals(bean.getCode())) {
            if(bean.getData()!=null&&bean.getData().size()>0) {
                routerList.addAll(bean.getData().get(0).getChildren());
            }
        }else {
            LogUtils.e("==getRouters_app==" +bean.getMsg());
        }

         //手动添加供应链菜单
             if (isShowSupply){
                 // The supply section is built locally with item ids "24" and "25", which
                 // onClickGridItem handles with toasts rather than navigation.
                 RouterBean.DataBean.ChildrenBeanX childrenBeanX=new RouterBean.DataBean.ChildrenBeanX();
                 childrenBeanX.setTitle("供应链");
                 List<RouterBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeanList=new ArrayList<>();

                 RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean1 = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
                 childrenBean1.setTitle("销售出库单");
                 childrenBean1.setId("24");
                 childrenBean1.setApp_icon("https://img.breed.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
                 childrenBeanList.add(childrenBean1);

                 RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean2 = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
                 childrenBean2.setTitle("客户档案");
                 childrenBean2.setId("25");
                 childrenBean2.setApp_icon("https://img.breed.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
                 childrenBeanList.add(childrenBean2);
                 childrenBeanX.setChildren(childrenBeanList);
                 routerList.add(childrenBeanX);
             }

        //取完权限再刷新
        mAdapter.notifyDataSetChanged();
        // Checked after the append, so the toast appears only when neither the server nor the
        // supply flag produced a section.
        if (routerList.size()==0) {
            ToastUtil.initToast("请您先去分配权限");
        }
    }

    /**
     * Maps a grid item id to a screen path and navigates there through ARouter. Some ids only show
     * a toast with their label, and an unknown id does nothing. The ids here must match those sent
     * by the menu request or built in getRouters_appResult.
     */
    private void onClickGridItem(String id) {
        switch (id) {
            case "1939":
                //饲料原料供应商
                ARouter.getInstance().build("/breed/SupplierListActivity").navigation();
                break;
            case "1944":
                //饲养期进料
                ARouter.getInstance().build("/breed/MaterialListActivity").navigation();
                break;
            case "1974":
                //饲养期进苗
                ARouter.getInstance().build("/breed/InChickenListActivity").navigation();
                break;
            case "1975":
                //饲养期调群
                ARouter.getInstance().build("/breed/TurnGroupListActivity").navigation();
                break;
            case "1976":
                //饲养期死淘
                ARouter.getInstance().build("/breed/DelGroupListActivity").navigation();
                break;
            case "1981":
                //生产日报录入
                ARouter.getInstance().build("/breed/ProductionDailyListActivity").navigation();
                break;
            case "1982":
                //饲养期异常事件
                ARouter.getInstance().build("/breed/AbnormalListActivity").navigation();
                break;
            case "1984":
                //饲养期日体重栏
                ARouter.getInstance().build("/breed/DailyWeightListActivity").navigation();
                break;
            case "1985":
                //饲养期抓鸡周称
                ARouter.getInstance().build("/breed/WeekWeightListActivity").navigation();
                break;
            case "1986":
                //饲养期副产品
                ARouter.getInstance().build("/breed/ByProductListActivity").navigation();
                break;
            case "1987":
                //饲养期温度
                ARouter.getInstance().build("/breed/TemperatureListActivity").navigation();
                break;
            case "1988":
                //饲养期光照
                ARouter.getInstance().build("/breed/LightListActivity").navigation();
                break;
            case "1992":
                //饲养期成本录入
                ARouter.getInstance().build("/breed/FixedCostsListActivity").navigation();
                break;
            case "1993":
                //饲养期变动成本
                ARouter.getInstance().build("/breed/ChangeCostsListActivity").navigation();
                break;
            case "1995":
                //鸡苗销售入账
                ARouter.getInstance().build("/breed/ChickenSalesIncomeListActivity").navigation();
                break;
            case "1996":
                //鸡蛋销售入账
                ARouter.getInstance().build("/breed/EggsIncomeListActivity").navigation();
                break;
            case "1997":
                //肉鸡粪污销售入账
                ARouter.getInstance().build("/breed/ChickenManureIncomeListActivity").navigation();
                break;
            case "1998":
                //其他销售入账
                ARouter.getInstance().build("/breed/OtherIncomeListActivity").navigation();
                break;
            case "2002":
                //批次利润
                ToastUtil.initToast("批次利润");
                break;
            case "2003":
                //鸡场利润
                ToastUtil.initToast("鸡场利润");
                break;
            case "2004":
                //用药计划
                ARouter.getInstance().build("/breed/MedicationListActivity").navigation();
                break;
            case "2005":
                //后备鸡免疫确认
                ARouter.getInstance().build("/breed/ImmuneListActivity").navigation();
                break;
            case "2007":
                //饲养期鸡舍消毒
                ARouter.getInstance().build("/breed/ChickenDisinfectionListActivity").navigation();
                break;
            case "2008":
                //饲养期剖检
                ARouter.getInstance().build("/breed/AutopsyListActivity").navigation();
                break;
            case "2009":
                //饲养期公共设施消毒
                ARouter.getInstance().build("/breed/PublicDisinfectionListActivity").navigation();
                break;
            case "2010":
                //抗体检测
                ARouter.getInstance().build("/breed/AntibodyDetectionListActivity").navigation();
                break;
            case "2046":
                //批次全景
                ARouter.getInstance().build("/breed/BatchWholeActivity").navigation();
                break;
            case "2429":
                //指标分析
                ARouter.getInstance().build("/breed/IndexAnalysisActivity").navigation();
                break;
            case "2427":
                //产蛋报表
                ARouter.getInstance().build("/breed/ProductionDailyReportListActivity").navigation();
                break;
            case "24":
                //销售出库单
                ToastUtil.initToast("销售出库单");
                break;
            case "25":
                //客户档案
                ToastUtil.initToast("客户档案");
                break;
            case "26":
                //应用市场
                ToastUtil.initToast("应用市场");
                break;
            case "27":
                //产蛋报表
                ToastUtil.initToast("产蛋报表");
                break;
            case "28":
                //生长报表
                ToastUtil.initToast("生长报表");
                break;


            default:
                break;
        }
    }

    @Subscribe
    public void refreshMsg(String event){
        LogUtils.log("==EventBus=refreshMsg==", ""+event);
        //事件监听
        switch (event){
            case "TotalData_selectCompany":
                initCompanyList();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init. Without it, the bus would keep a reference to this
        // fragment and deliver events after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public FunctionalFragmentCon.View createView() {
        return this;
    }
}
