/*
 * Copies the "id" extra from the launching Intent into WarningMessageActivity.id_2 when inject is
 * called with that activity.
 */
package com.obderel.moudule_messagecenter.activity.warningmsg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarningMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarningMessageActivity substitute = (WarningMessageActivity)target;
    // The extra key "id" differs from the field name. When the extra is absent this stores null,
    // and that null is then passed to getFarmMessage.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
