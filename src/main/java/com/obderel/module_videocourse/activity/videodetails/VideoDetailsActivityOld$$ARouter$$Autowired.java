/*
 * Copies the "videoId" string extra from the launching intent into the field of the
 * VideoDetailsActivityOld passed to inject, after fetching ARouter's SerializationService; any
 * other target type fails the cast.
 */
package com.obderel.module_videocourse.activity.videodetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailsActivityOld$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailsActivityOld substitute = (VideoDetailsActivityOld)target;
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
  }
}
