/*
 * Fills SupplierDetailActivity's injected fields from the Intent that started it. isForResult
 * keeps its current value when the extra is absent, type is read as a string, and bean is cast
 * from the Serializable "bean" extra.
 */
package com.obderel.breed.activity.file_management.supplier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.SupListBean;

public class SupplierDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierDetailActivity substitute = (SupplierDetailActivity)target;
    // Passing the field itself as the default keeps its initial value when the caller sends no
    // "isForResult".
    substitute.isForResult = substitute.getIntent().getBooleanExtra("isForResult", substitute.isForResult);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bean = (SupListBean.DataBeanX.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
