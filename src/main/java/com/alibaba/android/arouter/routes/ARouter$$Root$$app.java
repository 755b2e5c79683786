/*
 * ARouter calls loadInto at start-up with its group index. Mapping "app" to the group class lets
 * that group's routes be loaded on their first lookup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app module (what ARouter's annotation processor writes beside the arch
 * module's root): registers the "app" group, so that /app/music_play resolves.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
  }
}
