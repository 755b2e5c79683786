/*
 * Adds the single route of the app group to the map passed in, keyed by its path string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.up.liberlive_c1.activity.MusicPlayActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap lists songId as this route's one named parameter, with an integer
    // code.
    atlas.put("/app/music_play", RouteMeta.build(RouteType.ACTIVITY, MusicPlayActivity.class, "/app/music_play", "app", new java.util.HashMap<String, Integer>(){{put("songId", 8); }}, -1, -2147483648));
  }
}
