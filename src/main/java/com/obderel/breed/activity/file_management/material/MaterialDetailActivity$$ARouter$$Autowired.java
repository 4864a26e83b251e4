/*
 * Copies intent extras into a MaterialDetailActivity when inject is called with it as the target.
 * If the extra is absent, isForResult keeps its current field value, while type and bean become
 * null.
 */
package com.obderel.breed.activity.file_management.material;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.MatListBean;

public class MaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialDetailActivity substitute = (MaterialDetailActivity)target;
    substitute.isForResult = substitute.getIntent().getBooleanExtra("isForResult", substitute.isForResult);
    substitute.type = substitute.getIntent().getStringExtra("type");
    // The stored extra must be a Serializable of this bean type, or the cast throws
    // ClassCastException.
    substitute.bean = (MatListBean.DataBeanX.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
