/*
 * Copies launch data from the activity's Intent into its fields. The "id" string extra goes
 * straight into id_2. The "bean" string extra becomes a MyPublishSupplyListBean.DataBean through
 * the router's SerializationService.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;

public class ChickenSupplyPublishActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, so bean can only be filled when a
    // SerializationService is registered with the router.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChickenSupplyPublishActivityNew substitute = (ChickenSupplyPublishActivityNew)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic DataBean type at runtime, so
      // parseObject knows what to build from the string.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<MyPublishSupplyListBean.DataBean>(){}.getType());
    } else {
      // Without the service, bean keeps its previous value and an error line is logged instead.
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ChickenSupplyPublishActivityNew' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
