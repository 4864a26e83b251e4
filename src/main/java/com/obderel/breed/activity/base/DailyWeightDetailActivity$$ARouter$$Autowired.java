/*
 * Copies the "type" and "bean" intent extras into DailyWeightDetailActivity's annotated fields
 * when ARouter injection runs; the target must be that activity or the cast throws.
 */
package com.obderel.breed.activity.base;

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
    // A missing extra leaves bean null; an extra of another Serializable type throws
    // ClassCastException.
    substitute.bean = (DayFormDetailDataBean) substitute.getIntent().getSerializableExtra("bean");
      }
}
