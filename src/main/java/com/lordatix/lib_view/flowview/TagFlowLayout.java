/*
 * Flow layout whose children are built from a TagAdapter and rebuilt whenever the adapter reports
 * a change. Each tag's click goes first to OnTagClickListener, which can consume it; otherwise the
 * position is toggled in a shared selection set, the view's selected state follows, and
 * OnSelectListener gets a copy of the set. Every rebuild clears the selection, so selected
 * positions do not carry over to new data.
 */
package com.lordatix.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 TagAdapter 提供标签的流式布局：点击标签回调 OnTagClickListener（返回 true 表示已处理），
 * 否则切换该标签的选中状态并回调 OnSelectListener。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    /**
     * Adapter positions of selected tags; cleared on each new adapter or data change.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Selection is cleared before rebuilding so old positions do not point at new items.
        selectedPositions.clear();
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // All old tag views go first, so a rebuild never appends to previous ones.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Captured per iteration so each click reports its own position.
            final int position = i;
            tagView.setOnClickListener(v -> onTagViewClick(v, position));
            addView(tagView);
        }
    }

    private void onTagViewClick(View view, int position) {
        // A true return skips the toggle and the select callback.
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            view.setSelected(false);
        } else {
            selectedPositions.add(position);
            view.setSelected(true);
        }
        if (onSelectListener != null) {
            // A copy, so the listener cannot change the layout's own selection set.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
