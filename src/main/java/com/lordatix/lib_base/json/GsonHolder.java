package com.lordatix.lib_base.json;

import com.google.gson.c;

public class GsonHolder {

  private static c gsonInstance;

  /**
   * Double-checked lazy creation. The field is not volatile, so another thread may see it before
   * it is fully built.
   */
  public static c getGson() {
    if (gsonInstance == null) {
      synchronized (GsonHolder.class) {
        if (gsonInstance == null) {
          gsonInstance = new c();
        }
      }
    }
    return gsonInstance;
  }
}
