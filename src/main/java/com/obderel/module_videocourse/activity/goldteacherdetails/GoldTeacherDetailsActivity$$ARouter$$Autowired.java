/*
 * Copies the "teach_id" string extra of the launching intent into the teach_id field of a
 * GoldTeacherDetailsActivity.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldTeacherDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldTeacherDetailsActivity substitute = (GoldTeacherDetailsActivity)target;
    // getStringExtra yields null when the extra is absent. The target must be that activity, or
    // the cast throws.
    substitute.teach_id = substitute.getIntent().getStringExtra("teach_id");
  }
}
