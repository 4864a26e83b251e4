/*
 * Copies the "type" and "id" intent extras into the fixed-cost detail screen's fields when inject
 * is called with that activity as target, after looking up ARouter's serialization service.
 */
package com.obderel.breed.activity.breeding_benefit.fixed_costs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FixedCostsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FixedCostsDetailActivity substitute = (FixedCostsDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The extra named "id" goes into id_2, the name set in that field's Autowired annotation.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
