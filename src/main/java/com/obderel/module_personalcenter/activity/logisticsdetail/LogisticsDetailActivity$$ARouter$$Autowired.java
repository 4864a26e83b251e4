/*
 * Copies the order_num_id and imgUrl string extras from the target's intent into the same-named
 * fields of a LogisticsDetailActivity; a target of any other type makes the cast throw
 * ClassCastException.
 */
package com.obderel.module_personalcenter.activity.logisticsdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsDetailActivity substitute = (LogisticsDetailActivity)target;
    // An absent extra leaves its field null.
    substitute.order_num_id = substitute.getIntent().getStringExtra("order_num_id");
    substitute.imgUrl = substitute.getIntent().getStringExtra("imgUrl");
  }
}
