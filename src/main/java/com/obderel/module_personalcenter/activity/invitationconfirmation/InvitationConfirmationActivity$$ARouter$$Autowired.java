/*
 * Copies the launch Intent's extras into the matching fields of the InvitationConfirmationActivity
 * passed to inject, so those fields hold route values only after inject has run. A missing String
 * extra leaves its field null.
 */
package com.obderel.module_personalcenter.activity.invitationconfirmation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvitationConfirmationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationConfirmationActivity substitute = (InvitationConfirmationActivity)target;
    substitute.invite_num = substitute.getIntent().getStringExtra("invite_num");
    substitute.prize_id = substitute.getIntent().getStringExtra("prize_id");
    substitute.imgUrl = substitute.getIntent().getStringExtra("imgUrl");
    substitute.gift_name = substitute.getIntent().getStringExtra("gift_name");
    // A missing extra keeps the field's current value, which is false unless set earlier.
    substitute.isIntegral = substitute.getIntent().getBooleanExtra("isIntegral", substitute.isIntegral);
  }
}
