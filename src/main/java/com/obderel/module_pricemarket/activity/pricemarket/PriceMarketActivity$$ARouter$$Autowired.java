/*
 * Reads the integer "tab" extra from the launching intent into PriceMarketActivity.tab when
 * ARouter injects the activity; if the extra is absent, the field keeps its current value, which
 * starts at 0.
 */
package com.obderel.module_pricemarket.activity.pricemarket;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PriceMarketActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PriceMarketActivity substitute = (PriceMarketActivity)target;
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
  }
}
