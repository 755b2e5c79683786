/*
 * Fills the passed map with the two activity routes of the arch group, each keyed by the same path
 * its metadata carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altavex.arch.activity.PhotoViewActivity;
import com.altavex.arch.activity.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$arch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The photo route declares four named parameters, each mapped to an integer code in an
    // anonymous HashMap.
    atlas.put("/arch/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoViewActivity.class, "/arch/photo", "arch", new java.util.HashMap<String, Integer>(){{put("showCount", 0); put("urls", 9); put("showDownload", 0); put("position", 3); }}, -1, -2147483648));
    // Both webview parameters carry the same integer code.
    atlas.put("/arch/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/arch/webview", "arch", new java.util.HashMap<String, Integer>(){{put("titleName", 8); put("loadUrl", 8); }}, -1, -2147483648));
  }
}
