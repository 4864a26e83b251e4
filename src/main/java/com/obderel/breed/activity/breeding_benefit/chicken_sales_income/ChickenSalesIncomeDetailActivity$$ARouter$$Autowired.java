/*
 * Fills the detail screen's routing fields from the launching intent. It reads the "type" string
 * extra into type and the "id" string extra into id_2, and looks up the router's serialization
 * service first.
 */
package com.obderel.breed.activity.breeding_benefit.chicken_sales_income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChickenSalesIncomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChickenSalesIncomeDetailActivity substitute = (ChickenSalesIncomeDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The extra key "id" lands in the field named id_2, which matches the name given in that
    // field's Autowired annotation.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
