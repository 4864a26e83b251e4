/*
 * Copies the intent extras of an AddAddressActivity into its fields when ARouter injects it.
 * "source" is read as a string, and "AddAddress" is read as a boolean that keeps the field's
 * current value when the extra is absent.
 */
package com.obderel.module_personalcenter.activity.addaddress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be an AddAddressActivity; any other object throws
    // ClassCastException here.
    AddAddressActivity substitute = (AddAddressActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.AddAddress = substitute.getIntent().getBooleanExtra("AddAddress", substitute.AddAddress);
  }
}
