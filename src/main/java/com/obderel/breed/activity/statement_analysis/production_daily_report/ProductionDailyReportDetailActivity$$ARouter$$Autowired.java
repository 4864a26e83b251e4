/*
 * Fills the Autowired bean field of ProductionDailyReportDetailActivity from the Serializable
 * intent extra keyed "bean", which the list screen supplies through withSerializable. Until inject
 * runs, the field stays null.
 */
package com.obderel.breed.activity.statement_analysis.production_daily_report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductionDailyReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductionDailyReportDetailActivity substitute = (ProductionDailyReportDetailActivity)target;
    substitute.bean = (com.obderel.lib_common.bean.breed.GetBatchInfoListBean.DataBean.ListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
