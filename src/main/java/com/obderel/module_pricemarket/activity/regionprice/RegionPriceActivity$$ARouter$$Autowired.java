/*
 * When inject is called with a RegionPriceActivity, this copies the string extras "area", "title",
 * "model" and "common_search_type" from that activity's launching Intent into its fields of the
 * same names. An extra missing from the Intent leaves its field null, and a target of any other
 * type throws ClassCastException at the cast.
 */
package com.obderel.module_pricemarket.activity.regionprice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegionPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegionPriceActivity substitute = (RegionPriceActivity)target;
    substitute.area = substitute.getIntent().getStringExtra("area");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.model = substitute.getIntent().getStringExtra("model");
    substitute.common_search_type = substitute.getIntent().getStringExtra("common_search_type");
  }
}
