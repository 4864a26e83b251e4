/*
 * Fills the routed fields of a LightDetailActivity from its launching intent: the "type" extra
 * goes into type and the "id" extra into id_2.
 */
package com.obderel.breed.activity.feed_management.light;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LightDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightDetailActivity substitute = (LightDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The extra key is "id" rather than the field name, matching the name given in the field's
    // @Autowired annotation.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
