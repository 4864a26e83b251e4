/*
 * Fills a MedicationDetailActivity's type and id_2 fields from the "type" and "id" string extras
 * of its launching Intent when ARouter injects it. The target must be that activity, and a missing
 * extra leaves its field null.
 */
package com.obderel.breed.activity.biological_safety.medication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedicationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedicationDetailActivity substitute = (MedicationDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
