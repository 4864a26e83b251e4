/*
 * Copies the "type" and "id" string extras from the launching intent of an
 * EggsIncomeDetailActivity into its type and id_2 fields when inject is called. The field name
 * id_2 differs from the extra key "id".
 */
package com.obderel.breed.activity.breeding_benefit.eggs_income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EggsIncomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EggsIncomeDetailActivity substitute = (EggsIncomeDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
