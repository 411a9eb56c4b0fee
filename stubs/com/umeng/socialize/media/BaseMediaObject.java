// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that cannot be had here: what a share carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
