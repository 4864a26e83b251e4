/*
 * Fills a DelGroupDetailActivity's injected fields from the Intent that opened it. The "type"
 * extra is read into type and the "id" extra into id_2, both as strings; the SerializationService
 * looked up first is not used for either field.
 */
package com.obderel.breed.activity.crowd_management.del_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DelGroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DelGroupDetailActivity substitute = (DelGroupDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
