/*
 * Sets LookBigImgActivity's bundle field from the "bundle" parcelable extra of its Intent. The
 * target must be that activity, and a missing extra leaves bundle null, which init accepts.
 */
package com.obderel.lib_common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookBigImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookBigImgActivity substitute = (LookBigImgActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
