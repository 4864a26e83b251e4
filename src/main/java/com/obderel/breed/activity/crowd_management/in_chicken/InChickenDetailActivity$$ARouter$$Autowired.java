/*
 * Fills InChickenDetailActivity's injected fields from the Intent that started it: type from the
 * "type" string extra and bean from the "bean" serializable extra, cast to the record class. The
 * target passed in must be an InChickenDetailActivity, or the cast fails.
 */
package com.obderel.breed.activity.crowd_management.in_chicken;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.BreedIcListBean;

public class InChickenDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InChickenDetailActivity substitute = (InChickenDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bean = (BreedIcListBean.DataBeanX.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
