// Stand-in for the JD Kepler SDK (com.kepler.jd), a service that cannot be had here: the answer of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status, String url);
}
