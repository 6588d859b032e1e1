/*
 * ARouter injector for LiveFragment: inject casts the target and copies the "streamURL" string
 * from its arguments bundle into the field. The fragment must therefore be created with arguments,
 * and the serialization service is fetched along the way.
 */
package com.telsaza.livestream;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFragment substitute = (LiveFragment)target;
    substitute.streamURL = substitute.getArguments().getString("streamURL");
  }
}
