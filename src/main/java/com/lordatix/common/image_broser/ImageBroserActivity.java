/*
 * Shows a full-screen pager of images from a URL list carried in the launching Intent, with a
 * "current/total" label. createIntent packs a copied list and a start index under private keys.
 * onCreate reads them back, clamps the index into the list's range and installs an adapter that
 * builds one ImageView per page and loads it with Glide. A page listener keeps the label in step
 * with the selected page, and tapping any image finishes the activity.
 */
package com.lordatix.common.image_broser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordatix.lib_base.utinity.ImageDefaults;
import com.lordatix.lib_view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 大图浏览：左右滑动查看传入的图片，底部显示 “当前/总数”，点图片关闭。
 */
public class ImageBroserActivity extends AppCompatActivity {

    /**
     * Both keys are private, so callers must build the Intent through createIntent or buildIntent
     * for onCreate to find the extras.
     */
    private static final String EXTRA_URLS = "image_broser_urls";
    private static final String EXTRA_POSITION = "image_broser_position";

    public static Intent createIntent(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImageBroserActivity.class);
        // A null list becomes an empty one. Any other list is copied into a new ArrayList, because
        // putStringArrayListExtra only takes an ArrayList.
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<>() : new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    /**
     * Passes its arguments straight to createIntent and returns the same kind of Intent.
     */
    public static Intent buildIntent(Context context, List<String> urls, int position) {
        return createIntent(context, urls, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_broser_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // The extra is null when the activity is started without it. Falling back to an empty list
        // gives count 0, and the adapter then shows no pages.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        final int count = urls.size();
        // Clamps the requested start into 0..count-1. For example, 7 with 3 URLs gives 2, -1 gives
        // 0, and with no URLs the result is always 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), Math.max(0, count - 1)));

        ViewPager pager = findViewById(R.id.image_broser_pager);
        final TextView indicator = findViewById(R.id.image_broser_indicator);
        pager.setAdapter(new ImagePagerAdapter(urls));
        // The listener only fires on later page changes, so the explicit showIndicator call after
        // setCurrentItem covers the starting page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(indicator, index, count);
            }
        });
        pager.setCurrentItem(position, false);
        showIndicator(indicator, position, count);
    }

    /**
     * The label is gone when count is 0 or 1. Its text is 1-based, so index 0 of 5 reads "1/5".
     */
    private static void showIndicator(TextView indicator, int index, int count) {
        indicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        indicator.setText(String.format(Locale.CHINA, "%d/%d", index + 1, count));
    }

    /**
     * Each page's ImageView is itself the key object that instantiateItem returns. That is why
     * isViewFromObject compares by identity and destroyItem removes the same view from the
     * container.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private final List<String> urls;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The stored string is passed through ImageDefaults.fullUrl before loading. The
            // request is bound to the activity, so it follows the activity's lifecycle.
            Glide.with(ImageBroserActivity.this).load(ImageDefaults.fullUrl(urls.get(position))).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
