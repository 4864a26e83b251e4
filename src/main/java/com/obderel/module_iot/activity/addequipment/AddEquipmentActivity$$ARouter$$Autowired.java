/*
 * Copies the launching Intent's "type" string and serialized "bean" extra into the matching fields
 * of the target AddEquipmentActivity; the cast of "bean" throws ClassCastException if the extra
 * holds another Serializable type.
 */
package com.obderel.module_iot.activity.addequipment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.iotbean.GetDeviceListBean;

public class AddEquipmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddEquipmentActivity substitute = (AddEquipmentActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bean = (GetDeviceListBean.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
