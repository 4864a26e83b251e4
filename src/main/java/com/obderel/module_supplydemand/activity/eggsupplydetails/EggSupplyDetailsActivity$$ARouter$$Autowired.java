/*
 * Copies the "id" string extra of the target activity's intent into its id_2 field, after casting
 * the target to EggSupplyDetailsActivity; this injection has to run before id_2 is read.
 */
package com.obderel.module_supplydemand.activity.eggsupplydetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EggSupplyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EggSupplyDetailsActivity substitute = (EggSupplyDetailsActivity)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
