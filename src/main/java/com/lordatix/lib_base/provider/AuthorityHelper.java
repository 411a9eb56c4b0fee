/*
 * Builds a content provider authority by appending .provider to the application's package name, so
 * package a.b gives a.b.provider.
 */
package com.lordatix.lib_base.provider;

import android.content.Context;

public class AuthorityHelper {

  public static final String PROVIDER_SUFFIX = ".provider";

  public static String getAuthority(Context context) {
    return context.getApplicationContext()
        .getPackageName() + PROVIDER_SUFFIX;
  }
}
