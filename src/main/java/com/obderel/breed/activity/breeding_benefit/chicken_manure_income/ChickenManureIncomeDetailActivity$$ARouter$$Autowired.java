/*
 * Reads the "type" and "id" string extras from the launching intent into the detail screen's
 * fields when ARouter injects it. initData then uses them to choose add or edit mode.
 */
package com.obderel.breed.activity.breeding_benefit.chicken_manure_income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChickenManureIncomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is the chicken manure detail activity; any other object throws
    // ClassCastException.
    ChickenManureIncomeDetailActivity substitute = (ChickenManureIncomeDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
