/*
 * Copies the launching Intent's "type" and "id" string extras into the target activity's type and
 * id_2 fields when inject is called; the activity reads both in its setup methods.
 */
package com.obderel.breed.activity.biological_safety.chicken_disinfection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChickenDisinfectionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a ChickenDisinfectionDetailActivity; any other object throws
    // ClassCastException.
    ChickenDisinfectionDetailActivity substitute = (ChickenDisinfectionDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
