/*
 * Copies two launch-intent extras into the fields of the `AntibodyDetectionDetailActivity` passed
 * in: extra "type" goes to `type` and extra "id" goes to `id_2`. It also fetches a
 * `SerializationService` from `ARouter` and keeps it in a field first.
 */
package com.obderel.breed.activity.biological_safety.antibody_detection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AntibodyDetectionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AntibodyDetectionDetailActivity substitute = (AntibodyDetectionDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The intent key is "id" but the field is `id_2`, which matches the `@Autowired(name = "id")`
    // mapping on that field.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
