// Stand-in for PictureSelector 1.x (com.wildma.pictureselector), which is not served here: picks a picture from the gallery (and
// crops it when asked) for a fragment, then calls the fragment's onActivityResult with the
// request code it gave and a PictureBean under "picture_result".
package com.wildma.pictureselector;

import android.support.v4.app.Fragment;

public class PictureSelector {

    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(fragment, requestCode);
    }

    public void selectPicture(boolean cropEnabled) {
        PictureSelectFragment picker = PictureSelectFragment.newInstance(requestCode, cropEnabled);
        fragment.getChildFragmentManager().beginTransaction()
                .add(picker, PictureSelectFragment.TAG).commitNowAllowingStateLoss();
    }
}
