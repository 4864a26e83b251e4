/*
 * Copies seven address extras (name, phone, province, city, county, address, addressId) from the
 * target's intent into the same-named fields of a ModifyAddressActivity, which prefills its form
 * from them. A target of any other type makes the cast throw ClassCastException.
 */
package com.obderel.module_personalcenter.activity.modifyaddress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyAddressActivity substitute = (ModifyAddressActivity)target;
    // Each absent extra leaves its field null.
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.province = substitute.getIntent().getStringExtra("province");
    substitute.city = substitute.getIntent().getStringExtra("city");
    substitute.county = substitute.getIntent().getStringExtra("county");
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.addressId = substitute.getIntent().getStringExtra("addressId");
  }
}
