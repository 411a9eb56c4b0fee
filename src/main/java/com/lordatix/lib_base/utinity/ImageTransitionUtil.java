/*
 * Redirects an activity's exit shared-element mapping to the view at the most recently stored
 * position when it differs from the starting position. setupViewProvider captures the parent of a
 * tapped view in one static provider that maps a position to a child view.
 * setupSharedElementCallback installs a callback that reads the start position, current position
 * and element name from the SP_NAME preferences and asks that provider for the view. Both must be
 * set up for the remap to happen, and each later provider replaces the earlier one for the whole
 * process.
 */
package com.lordatix.lib_base.utinity;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lordatix.lib_base.storage.SharedPrefsUtil;

import java.util.List;
import java.util.Map;

/**
 * 设置图片转场动画
 * 必须配合SharedElementCallback使用(2次)："setupViewProvider"、"setupSharedElementCallback"
 * SharedElementCallback: 全局只能设置1次，否则后面的会覆盖前面的
 * 必须配合上面的保持一致: ImageTransitionUtil.KEY_CURRENT_POSITION
 * 点击:
 * imageView.setTransitionName(ImageTransitionUtil.KEY_SHARED_ELEMENTS_NAME);
 * <p>
 */


public class ImageTransitionUtil {
    public static final String SP_NAME = "image_transition_sp";
    public static final String KEY_START_POSITION = "start_position";
    public static final String KEY_CURRENT_POSITION = "current_position";
    public static final String KEY_SHARED_ELEMENTS_NAME = "sharedElements_name";

    public interface Fun1<Input, Output> {
        Output apply(Input input);
    }

    /**
     * One static provider is shared by all callers, and it keeps the captured parent view
     * referenced until it is replaced.
     */
    private static Fun1<Integer, View> viewProvider;

    public static void setViewProvider(Fun1<Integer, View> viewProvider) {
        ImageTransitionUtil.viewProvider = viewProvider;
    }

    private static View getViewAt(Integer pos) {
        if (viewProvider != null)
            return viewProvider.apply(pos);
        // With no provider, no view is found and the callback leaves the default mapping in place.
        return null;
    }

    /**
     * 仅限大于等于SDK21Android支持
     *
     * @return
     */
    public static boolean supportsSharedElements() {
        // Activity.setExitSharedElementCallback and shared-element transitions need API 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * @param activity activity whose exit shared element callback is set
     */
    public static void setupSharedElementCallback(final Activity activity) {
        if (supportsSharedElements()) {
            activity.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Positions are read as Integers with a default of 0, so when nothing is
                    // stored start equals end and nothing is remapped.
                    int start = (int) SharedPrefsUtil.get(activity.getApplicationContext(), SP_NAME, KEY_START_POSITION, 0);
                    int end = (int) SharedPrefsUtil.get(activity.getApplicationContext(), SP_NAME, KEY_CURRENT_POSITION, 0);
                    // When the positions match, names and sharedElements are left as the framework
                    // built them.
                    if (start != end) {
                        String sharedElementsName = (String) SharedPrefsUtil.get(activity.getApplicationContext(), SP_NAME, KEY_SHARED_ELEMENTS_NAME, "");
                        View view = getViewAt(end);
                        if (view != null) {
                            // The list and the map are both replaced, so the only shared element
                            // is the view at the current position under the stored transition
                            // name.
                            names.clear();
                            names.add(sharedElementsName);
                            sharedElements.clear();
                            sharedElements.put(sharedElementsName, view);
                        }
                    }
                }
            });
        }
    }

    /**
     * @param sharedElement child view whose parent provides the views by position
     */
    public static void setupViewProvider(View sharedElement, boolean isRecyclerView) {
        ViewParent parent = sharedElement.getParent();
        // Without a ViewGroup parent no provider is set, and any earlier provider stays in place.
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) parent;
        setViewProvider(new Fun1<Integer, View>() {
            @Override
            public View apply(Integer pos) {
                // For a RecyclerView the position is an adapter position resolved by the layout
                // manager, which returns null for an item that is not laid out; position 12 on a
                // list showing 0–8 yields null.
                if (isRecyclerView && viewGroup instanceof RecyclerView) {
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) viewGroup).getLayoutManager();
                    return layoutManager == null ? null : layoutManager.findViewByPosition(pos);
                }
                // Other parents are looked up by child index.
                if (viewGroup.getChildCount() >= pos){
                    return viewGroup.getChildAt(pos);
                }
                return null;
            }
        });
    }
}
