/*
 * Lazily creates one shared Gson on first request, using a locked second check, and returns that
 * instance afterwards.
 */
package com.lordatix.lib_base.json;

import com.google.gson.Gson;

public class GsonHolder {

  private static Gson gsonInstance;

  public static Gson getGson() {
    if (gsonInstance == null) {
      synchronized (GsonHolder.class) {
        if (gsonInstance == null) {
          gsonInstance = new Gson();
        }
      }
    }
    return gsonInstance;
  }
}
