/*
 * Copies the "type" and "bean" extras from the launching Intent into the matching fields of the
 * detail activity passed as target.
 */
package com.obderel.breed.activity.feed_management.dailyweight;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;

public class DailyWeightDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyWeightDetailActivity substitute = (DailyWeightDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // bean is cast from a Serializable extra, so it is null when the route carries only type, as
    // the list's add button does.
    substitute.bean = (DayFormDetailDataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
