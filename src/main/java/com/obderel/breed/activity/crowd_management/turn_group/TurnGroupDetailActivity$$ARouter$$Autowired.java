/*
 * Copies the launching Intent's "type" string and serialized "bean" extra into the matching fields
 * of the TurnGroupDetailActivity passed to inject.
 */
package com.obderel.breed.activity.crowd_management.turn_group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.TurnChtDetailListBean;

public class TurnGroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TurnGroupDetailActivity substitute = (TurnGroupDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The cast throws ClassCastException if the "bean" extra holds some other Serializable type; a
    // missing extra leaves the field null.
    substitute.bean = (TurnChtDetailListBean.DataBeanXX.DataBeanX.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
