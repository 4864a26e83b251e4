/*
 * Fills the detail activity's type and bean fields from the launching intent's extras of the same
 * names, casting bean to the abnormal-record row type.
 */
package com.obderel.breed.activity.feed_management.abnormal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.EveDetailListBean;

public class AbnormalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AbnormalDetailActivity substitute = (AbnormalDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // An absent bean extra leaves the field null.
    substitute.bean = (EveDetailListBean.DataBeanXX.DataBeanX.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
