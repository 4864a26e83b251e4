/*
 * Copies the "type" and "id" extras of the launching Intent into TemperatureDetailActivity's type
 * and id_2 fields when ARouter injects that activity.
 */
package com.obderel.breed.activity.feed_management.temperature;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemperatureDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemperatureDetailActivity substitute = (TemperatureDetailActivity)target;
    // An absent extra leaves the field null, so neither the add branch nor the edit branch runs.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
