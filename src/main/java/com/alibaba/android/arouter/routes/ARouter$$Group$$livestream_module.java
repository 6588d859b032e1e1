package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telsaza.livestream.LiveFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group livestream_module (LiveFragment's @Route), in the form ARouter's compiler
 * generates. ARouter finds generated tables by scanning the dex, which finds nothing off-device,
 * so BRApplication hands this group to ARouter.addRouteGroup after init.
 */
public class ARouter$$Group$$livestream_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/livestream_module/LiveFragment", RouteMeta.build(RouteType.FRAGMENT, LiveFragment.class, "/livestream_module/livefragment", "livestream_module", new java.util.HashMap<String, Integer>(){{put("streamURL", 8); }}, -1, -2147483648));
  }
}
