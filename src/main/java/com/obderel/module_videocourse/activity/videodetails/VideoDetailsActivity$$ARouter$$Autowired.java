/*
 * Fills the target VideoDetailsActivity's videoId field from the "videoId" string extra of its
 * launching Intent, after looking up ARouter's SerializationService; the cast fails if the target
 * is any other type.
 */
package com.obderel.module_videocourse.activity.videodetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailsActivity substitute = (VideoDetailsActivity)target;
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
  }
}
