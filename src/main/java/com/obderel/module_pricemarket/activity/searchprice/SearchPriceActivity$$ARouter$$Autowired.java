/*
 * When inject is called with a SearchPriceActivity, this copies the string extras "area", "model",
 * "search_area_type" and "common_search_type" from that activity's launching Intent into its
 * same-named fields. An absent extra leaves its field null, and a target of another type throws
 * ClassCastException.
 */
package com.obderel.module_pricemarket.activity.searchprice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPriceActivity substitute = (SearchPriceActivity)target;
    substitute.area = substitute.getIntent().getStringExtra("area");
    substitute.model = substitute.getIntent().getStringExtra("model");
    substitute.search_area_type = substitute.getIntent().getStringExtra("search_area_type");
    substitute.common_search_type = substitute.getIntent().getStringExtra("common_search_type");
  }
}
