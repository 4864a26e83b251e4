/*
 * ARouter injector: copies the launching Intent's "type" string extra and "bean" serializable
 * extra into ProductionDailyDetailActivity's fields, after fetching the SerializationService.
 */
package com.obderel.breed.activity.feed_management.production_daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;

public class ProductionDailyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductionDailyDetailActivity substitute = (ProductionDailyDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // A missing "bean" extra yields null, and an extra of any other class makes the cast throw.
    substitute.bean = (DayFormDetailDataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
