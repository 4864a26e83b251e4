package com.obderel.lib_common.activity.webview.havesharewebview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HaveShareWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaveShareWebViewActivity substitute = (HaveShareWebViewActivity)target;
    substitute.share_url = substitute.getIntent().getStringExtra("share_url");
    substitute.share_img_title = substitute.getIntent().getStringExtra("share_img_title");
    substitute.articleid = substitute.getIntent().getStringExtra("articleid");
    substitute.description = substitute.getIntent().getStringExtra("description");
    substitute.share_img_url = substitute.getIntent().getStringExtra("share_img_url");
    substitute.is_finish = substitute.getIntent().getBooleanExtra("is_finish", substitute.is_finish);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
