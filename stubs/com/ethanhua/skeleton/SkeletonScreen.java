// Stand-in for Skeleton (com.ethanhua.skeleton), which is not served here: a placeholder layout shown
// in place of a view while its data loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
