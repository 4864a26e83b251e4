/*
 * Copies the string extras "id", "imgUrl" and "prize_name" from the launching intent into the
 * details screen's fields of the same names; an extra that is absent leaves its field null. It has
 * to run before the activity's init, which reads those fields.
 */
package com.obderel.module_personalcenter.activity.integralreceivedetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralReceiveDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralReceiveDetailsActivity substitute = (IntegralReceiveDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.imgUrl = substitute.getIntent().getStringExtra("imgUrl");
    substitute.prize_name = substitute.getIntent().getStringExtra("prize_name");
  }
}
