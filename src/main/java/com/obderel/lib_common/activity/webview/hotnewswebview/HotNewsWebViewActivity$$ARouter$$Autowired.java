/*
 * Copies the five share values from a HotNewsWebViewActivity's launch intent into its fields,
 * reading each string extra under the same name as the field it fills.
 */
package com.obderel.lib_common.activity.webview.hotnewswebview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotNewsWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a HotNewsWebViewActivity.
    HotNewsWebViewActivity substitute = (HotNewsWebViewActivity)target;
    // getStringExtra returns null for a missing key, so any extra the caller leaves out leaves its
    // field null.
    substitute.share_url = substitute.getIntent().getStringExtra("share_url");
    substitute.share_img_title = substitute.getIntent().getStringExtra("share_img_title");
    substitute.articleid = substitute.getIntent().getStringExtra("articleid");
    substitute.description = substitute.getIntent().getStringExtra("description");
    substitute.share_img_url = substitute.getIntent().getStringExtra("share_img_url");
  }
}
