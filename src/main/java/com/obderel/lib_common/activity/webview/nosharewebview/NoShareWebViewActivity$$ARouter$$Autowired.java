/*
 * Fills url, title and is_finish of a NoShareWebViewActivity from its launch intent.
 */
package com.obderel.lib_common.activity.webview.nosharewebview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoShareWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoShareWebViewActivity substitute = (NoShareWebViewActivity)target;
    // A missing string extra gives null.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The field's current value is the fallback, so a missing is_finish extra leaves it false, the
    // default for a boolean field.
    substitute.is_finish = substitute.getIntent().getBooleanExtra("is_finish", substitute.is_finish);
  }
}
