/*
 * Copies the "id", "title", "content" and "create_time" string extras of the launching intent into
 * the matching fields of the target, which must be an IOTWarningMessageActivity or the cast throws
 * ClassCastException. An extra that is absent leaves its field null, since getStringExtra returns
 * null for a missing key.
 */
package com.obderel.moudule_messagecenter.activity.iotwarningmsg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IOTWarningMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IOTWarningMessageActivity substitute = (IOTWarningMessageActivity)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.create_time = substitute.getIntent().getStringExtra("create_time");
  }
}
