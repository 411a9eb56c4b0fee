/*
 * Shows one picture from a product's media list and, when allowed, opens the media browser at that
 * picture on tap. newInstance packs the image url, the whole resource list, a clickable flag and
 * this picture's position into the arguments Bundle. onCreateView reads them back to load the
 * image. The arguments are the fragment's only state, so a fragment rebuilt by the system gets the
 * same values.
 */
package com.sybezo.ljxh.a_new2022.page.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.ArrayList;

/**
 * 商品主图轮播中的一张图片；可点击时打开图片/视频大图浏览并定位到这一张
 */
public class ImageDetailFragment2 extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_LIST = "list";
    private static final String ARG_CLICK = "click";
    private static final String ARG_INDEX = "index";

    /**
     * The list is stored as a Parcelable list, so the browser receives it through the Bundle. The
     * index is the position the browser opens at.
     */
    public static ImageDetailFragment2 newInstance(String url, ArrayList<LocalGoodsResourceBean> list, boolean click, int index) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putParcelableArrayList(ARG_LIST, list);
        args.putBoolean(ARG_CLICK, click);
        args.putInt(ARG_INDEX, index);
        ImageDetailFragment2 fragment = new ImageDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail2, container, false);
        ImageView imageView = view.findViewById(R.id.image_detail);
        // The arguments are non-null only when the fragment was built through newInstance.
        Bundle args = getArguments();
        PicLoadUtil.loadImageWithDefaults(getContext(), args.getString(ARG_URL), imageView);
        // A missing flag counts as not clickable, so the image gets no click listener.
        if (args.getBoolean(ARG_CLICK, false)) {
            // The list and index are read from the arguments at tap time. A missing index opens
            // the browser at position 0.
            imageView.setOnClickListener(v -> startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(),
                    args.<LocalGoodsResourceBean>getParcelableArrayList(ARG_LIST), args.getInt(ARG_INDEX, 0))));
        }
        return view;
    }
}
