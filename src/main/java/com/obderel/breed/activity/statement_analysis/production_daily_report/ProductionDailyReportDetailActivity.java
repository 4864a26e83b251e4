/*
 * Shows one production daily report entry on a read-only detail screen. The layout id and title
 * are passed to ReportDetailBaseActivity through its hooks, and initReportDetailLayout hides the
 * buttons. initData copies each field of the injected bean into the InputEditTextView with the
 * matching id. delete and submit are empty, so nothing is written back from here.
 */
package com.obderel.breed.activity.statement_analysis.production_daily_report;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.lib_common.bean.breed.GetBatchInfoListBean;
import com.obderel.lib_common.view.InputEditTextView;

/**
 * description:生产日报详情
 */
@Route(path = "/breed/ProductionDailyReportDetailActivity")
public class ProductionDailyReportDetailActivity extends ReportDetailBaseActivity {
    /**
     * Set from the "bean" intent extra by the ARouter injector. It must be non-null by the time
     * initData runs, because every line there dereferences it.
     */
    @Autowired
    GetBatchInfoListBean.DataBean.ListBean bean;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_production_daily_report_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        // Calls hindBtn so the page only displays data; the delete and submit overrides below do
        // nothing.
        hindBtn();
    }

    @Override
    public String getTitleText() {
        return "生产日报";
    }

    /**
     * Each getter's value goes straight to setTitleText with no conversion or null handling here.
     * View ids follow the bean's field names; for example, die_num_inputView shows getDie_num.
     * Adding a field therefore needs both a view with the matching id in the layout and a line in
     * this method. The block after the blank line covers the egg-related fields.
     */
    @Override
    public void initData() {
        ((InputEditTextView)findViewById(R.id.farm_name_inputView)).setTitleText(bean.getFarm_name());
        ((InputEditTextView)findViewById(R.id.area_name_inputView)).setTitleText(bean.getArea_name());
        ((InputEditTextView)findViewById(R.id.batch_name_inputView)).setTitleText(bean.getBatch_name());
        ((InputEditTextView)findViewById(R.id.add_time_inputView)).setTitleText(bean.getAdd_time());
        ((InputEditTextView)findViewById(R.id.batch_num_inputView)).setTitleText(bean.getBatch_num());
        ((InputEditTextView)findViewById(R.id.day_old_inputView)).setTitleText(bean.getDay_old());
        ((InputEditTextView)findViewById(R.id.die_num_inputView)).setTitleText(bean.getDie_num());
        ((InputEditTextView)findViewById(R.id.elim_num_inputView)).setTitleText(bean.getElim_num());
        ((InputEditTextView)findViewById(R.id.death_reason_inputView)).setTitleText(bean.getDeath_reason());
        ((InputEditTextView)findViewById(R.id.hand_num_inputView)).setTitleText(bean.getHand_num());
        ((InputEditTextView)findViewById(R.id.consumption_inputView)).setTitleText(bean.getConsumption());
        ((InputEditTextView)findViewById(R.id.s_tem_inputView)).setTitleText(bean.getS_tem());
        ((InputEditTextView)findViewById(R.id.s_illum_len_inputView)).setTitleText(bean.getS_illum_len());
        ((InputEditTextView)findViewById(R.id.imm_inputView)).setTitleText(bean.getImm());
        ((InputEditTextView)findViewById(R.id.med_inputView)).setTitleText(bean.getMed());
        ((InputEditTextView)findViewById(R.id.tracts_inputView)).setTitleText(bean.getTracts());
        ((InputEditTextView)findViewById(R.id.intestine_inputView)).setTitleText(bean.getIntestine());
        ((InputEditTextView)findViewById(R.id.b_weight_inputView)).setTitleText(bean.getB_weight());
        ((InputEditTextView)findViewById(R.id.s_weight_inputView)).setTitleText(bean.getS_weight());
        ((InputEditTextView)findViewById(R.id.add_weight_inputView)).setTitleText(bean.getAdd_weight());
        ((InputEditTextView)findViewById(R.id.z_weight_inputView)).setTitleText(bean.getZ_weight());
        ((InputEditTextView)findViewById(R.id.j_weight_inputView)).setTitleText(bean.getJ_weight());

        ((InputEditTextView)findViewById(R.id.egg_num_inputView)).setTitleText(bean.getEgg_num());
        ((InputEditTextView)findViewById(R.id.egg_weight_inputView)).setTitleText(bean.getEgg_weight());
        ((InputEditTextView)findViewById(R.id.s_egg_num_inputView)).setTitleText(bean.getS_egg_num());
        ((InputEditTextView)findViewById(R.id.s_egg_lv_inputView)).setTitleText(bean.getS_egg_lv());
        ((InputEditTextView)findViewById(R.id.yolks_inputView)).setTitleText(bean.getYolks());
        ((InputEditTextView)findViewById(R.id.second_inputView)).setTitleText(bean.getSecond());
        ((InputEditTextView)findViewById(R.id.broken_inputView)).setTitleText(bean.getBroken());
        ((InputEditTextView)findViewById(R.id.feed_egg_inputView)).setTitleText(bean.getFeed_egg());
        ((InputEditTextView)findViewById(R.id.s_e_weight_inputView)).setTitleText(bean.getS_e_weight());
    }

    /**
     * Required override; it does nothing, so this screen offers no delete.
     */
    @Override
    public void delete() {

    }

    /**
     * Required override; it does nothing, so no changes are sent from this screen.
     */
    @Override
    public void submit() {

    }
}
