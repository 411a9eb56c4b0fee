/*
 * Holds one process-wide map of activity goods keyed by string and looks entries up in it. The
 * setter replaces the whole map by reference. Every reader goes through getActivityGoodsMap, which
 * returns an empty map when none was set, so lookups never see null.
 */
package com.sybezo.ljxh.a_new2022.config;

import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityGoodsManager {

  private Map<String, ActivityGoodsBean> activityGoodsMap;

  private static ActivityGoodsManager instance;

  public static synchronized ActivityGoodsManager getInstance() {
    if (instance == null) {
      synchronized (ActivityGoodsManager.class) {
        if (instance == null) {
          instance = new ActivityGoodsManager();
        }
      }
    }
    return instance;
  }

  public void setActivityGoodsMap(Map<String, ActivityGoodsBean> activityGoodsMap) {
    this.activityGoodsMap = activityGoodsMap;
  }

  /**
   * The fallback map is new on each call and is never stored, so anything written into it is lost.
   */
  public Map<String, ActivityGoodsBean> getActivityGoodsMap() {
    return activityGoodsMap == null ? new HashMap<>() : activityGoodsMap;
  }

  public ActivityGoodsBean getFirstActivityGoods() {
    Map<String, ActivityGoodsBean> map = getActivityGoodsMap();
    if (map.containsKey("first_activity")) {
      return map.get("first_activity");
    }
    return null;
  }

  /**
   * Keys are the decimal text of each id, so [7, 12] checks "7" and then "12". The first id found
   * wins. A null or empty list, or an empty map, yields null.
   */
  public ActivityGoodsBean findGoodsByActivityIds(List<Integer> activityIds) {
    if (activityIds != null && activityIds.size() > 0) {
      Map<String, ActivityGoodsBean> map = getActivityGoodsMap();
      if (map.isEmpty()) {
        return null;
      }
      for (int id : activityIds) {
        if (map.containsKey(id + "")) {
          return map.get(id + "");
        }
      }
    }
    return null;
  }
}
