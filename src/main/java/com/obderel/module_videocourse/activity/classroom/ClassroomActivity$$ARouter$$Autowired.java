/*
 * ARouter calls inject to fill the activity's autowired fields. It casts the target to
 * ClassroomActivity and copies the "type" string extra from the launching Intent into its
 * package-visible field.
 */
package com.obderel.module_videocourse.activity.classroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassroomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassroomActivity substitute = (ClassroomActivity)target;
    // If the extra is absent, type stays null, and that matches neither title case in
    // ClassroomActivity.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
