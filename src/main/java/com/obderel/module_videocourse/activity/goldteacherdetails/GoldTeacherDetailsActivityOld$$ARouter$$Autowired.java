/*
 * Copies the "teach_id" string extra of the launching intent into the teach_id field of a
 * GoldTeacherDetailsActivityOld.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldTeacherDetailsActivityOld$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldTeacherDetailsActivityOld substitute = (GoldTeacherDetailsActivityOld)target;
    // getStringExtra yields null when the extra is absent, and a target of any other type makes
    // the cast throw.
    substitute.teach_id = substitute.getIntent().getStringExtra("teach_id");
  }
}
