/*
 * Copies the route extras "type", "name" and "jpush" from the launching Intent into the matching
 * fields of the MessageDetailsActivity passed to inject.
 */
package com.obderel.moudule_messagecenter.activity.messagedetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a MessageDetailsActivity.
    MessageDetailsActivity substitute = (MessageDetailsActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.name = substitute.getIntent().getStringExtra("name");
    // The field's current value is the default, so a missing "jpush" extra keeps its initial
    // false.
    substitute.jpush = substitute.getIntent().getBooleanExtra("jpush", substitute.jpush);
  }
}
