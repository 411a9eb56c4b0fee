// Stand-in for the JD Kepler SDK (com.kepler.jd), a service that cannot be had here: extra parameters of a JD page.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
