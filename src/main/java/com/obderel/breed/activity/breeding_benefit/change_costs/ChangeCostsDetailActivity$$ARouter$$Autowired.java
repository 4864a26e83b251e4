/*
 * Copies the launching intent's "type" extra into the type field and its "id" extra into id_2, so
 * both are set before the screen uses them.
 */
package com.obderel.breed.activity.breeding_benefit.change_costs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeCostsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a ChangeCostsDetailActivity; any other object throws
    // ClassCastException.
    ChangeCostsDetailActivity substitute = (ChangeCostsDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
