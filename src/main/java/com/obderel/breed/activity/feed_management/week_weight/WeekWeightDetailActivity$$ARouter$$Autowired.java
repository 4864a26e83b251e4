/*
 * Reads the launching Intent's "type" string and "bean" Serializable extra into the
 * WeekWeightDetailActivity fields of the same names. The target must be that activity, or the cast
 * fails.
 */
package com.obderel.breed.activity.feed_management.week_weight;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;

public class WeekWeightDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeekWeightDetailActivity substitute = (WeekWeightDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // This is null when no "bean" extra was sent, as in add mode.
    substitute.bean = (DayFormDetailDataBean)substitute.getIntent().getSerializableExtra("bean");
  }
}
