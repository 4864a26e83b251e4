/*
 * Copies the launching intent's string extras "type" and "id" into ByProductDetailActivity's type
 * and id_2 fields when ARouter injects that activity, so a field stays null if its extra is
 * absent.
 */
package com.obderel.breed.activity.feed_management.by_product;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ByProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ByProductDetailActivity substitute = (ByProductDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
