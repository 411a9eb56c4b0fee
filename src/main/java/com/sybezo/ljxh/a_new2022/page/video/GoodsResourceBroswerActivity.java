/*
 * Full-screen pager over goods images and videos. The resource list and start position come from
 * the intent. Each entry becomes a VideoPlayerFragment3 when its type is 3 and an
 * ImageDetailFragment2 otherwise. A "n/total" label follows the current page, and tapping the
 * label closes the page.
 */
package com.sybezo.ljxh.a_new2022.page.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.adapter.GoodsTopPageAdapter1;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品图片/视频大图浏览：主图轮播点开后全屏左右滑动，视频条目自动播放
 */
public class GoodsResourceBroswerActivity extends AppCompatActivity {

    /**
     * These keys are shared by createIntent and onCreate.
     */
    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_POSITION = "position";

    public static Intent createIntent(Context context, ArrayList<LocalGoodsResourceBean> list, int position) {
        Intent intent = new Intent(context, GoodsResourceBroswerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST, list);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_resource_browser);
        ViewPager pager = findViewById(R.id.viewpager_resource);
        TextView indicator = findViewById(R.id.tv_resource_indicator);
        ArrayList<LocalGoodsResourceBean> list = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        // A missing list becomes empty, giving zero pages and a blank label.
        if (list == null) {
            list = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (LocalGoodsResourceBean bean : list) {
            if (bean.getType() == 3) {
                fragments.add(VideoPlayerFragment3.newInstance(bean, true));
            } else {
                // fragments.size() before the add is this entry's index, because each entry adds
                // exactly one fragment. The third item gets 2.
                fragments.add(ImageDetailFragment2.newInstance(bean.getUrl(), list, false, fragments.size()));
            }
        }
        final int size = fragments.size();
        pager.setAdapter(new GoodsTopPageAdapter1(getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: page 0 of 5 shows "1/5".
                indicator.setText(String.format(Locale.CHINESE, "%d/%d", position + 1, size));
            }
        });
        // Clamps the start page into range: 7 with 5 pages becomes 4, and -1 becomes 0. With no
        // pages, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), size - 1));
        pager.setCurrentItem(position);
        // onPageSelected does not fire when the pager is already on that item, such as 0, so the
        // first label is set here. An empty list shows nothing.
        indicator.setText(size == 0 ? "" : String.format(Locale.CHINESE, "%d/%d", position + 1, size));
        indicator.setOnClickListener(v -> finish());
    }
}
