// Stand-in for Skeleton (com.ethanhua.skeleton), which is not served here: entry point that binds a
// skeleton layout to the view it stands in for.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
