/*
 * Copies the "type" and "id" string extras from the launching intent into the matching fields of a
 * PublicDisinfectionDetailActivity passed to inject. A missing extra leaves its field null, and
 * the activity then runs neither its add nor its edit branches.
 */
package com.obderel.breed.activity.biological_safety.public_disinfection;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicDisinfectionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PublicDisinfectionDetailActivity, or this cast throws ClassCastException.
    PublicDisinfectionDetailActivity substitute = (PublicDisinfectionDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
