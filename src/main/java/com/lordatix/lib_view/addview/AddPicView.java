/*
 * Shows picked pictures in a four-column grid followed by an add cell while fewer than maxPicNum
 * are held. picList is the only source of the items: addPicture, setUploadPicList and each delete
 * button change it and call notifyDataSetChanged, and the adapter derives its count and view types
 * from it and maxPicNum. getUploadPicList returns a new list, so adding to or removing from it
 * leaves the grid unchanged.
 */
package com.lordatix.lib_view.addview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordatix.lib_view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的九宫格：已选图片（右上角可删除）后跟一个“添加”格，图片数到达上限时不再显示“添加”格。
 * 点击“添加”格回调 CustomClickCallBack.onAddClick，由调用方选图后 addPicture。
 */
public class AddPicView extends RecyclerView {

    private static final int SPAN_COUNT = 4;
    private static final int VIEW_TYPE_PIC = 0;
    private static final int VIEW_TYPE_ADD = 1;

    /**
     * Adapter positions 0..size-1 map straight to this list; the add cell sits at position size.
     */
    private final List<AddPicItem> picList = new ArrayList<>();
    /**
     * Lowering it with setMaxPicNum keeps pictures already held; the count may then exceed it, and
     * no add cell shows.
     */
    private int maxPicNum = 9;
    private CustomClickCallBack customClickCallBack;
    private final PicAdapter adapter = new PicAdapter();

    public AddPicView(Context context) {
        this(context, null);
    }

    public AddPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Turned off so scroll gestures go to an enclosing scrolling parent instead.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
        adapter.notifyDataSetChanged();
    }

    public void setCustomClickCallBack(CustomClickCallBack callBack) {
        this.customClickCallBack = callBack;
    }

    /**
     * 添加一张图片，已到上限时忽略。
     */
    public void addPicture(AddPicItem item) {
        // Null items are dropped as well, silently and with no callback.
        if (item == null || picList.size() >= maxPicNum) {
            return;
        }
        picList.add(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * @return 当前已选的图片（副本）
     */
    public List<AddPicItem> getUploadPicList() {
        return new ArrayList<>(picList);
    }

    /**
     * 替换已选图片，null 清空。
     */
    public void setUploadPicList(List<AddPicItem> list) {
        picList.clear();
        if (list != null) {
            for (AddPicItem item : list) {
                // Items past maxPicNum are dropped, keeping the first ones in their order.
                if (picList.size() < maxPicNum) {
                    picList.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface CustomClickCallBack {
        void onAddClick();
    }

    private class PicAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: max 9 with 3 pictures gives 4 cells, three pictures plus the add cell; with
            // 9 pictures it gives 9 cells and no add cell.
            return picList.size() < maxPicNum ? picList.size() + 1 : picList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any position at or past the list size is the add cell, and only position size can be
            // one.
            return position < picList.size() ? VIEW_TYPE_PIC : VIEW_TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    viewType == VIEW_TYPE_PIC ? R.layout.view_item_add_pic : R.layout.view_item_add_pic_add, parent, false);
            // Square cells: as tall as one column is wide.
            int width = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (width > 0) {
                // Uses the parent's width at creation time; if the parent is not measured yet
                // (width 0) the layout's own height is kept.
                view.getLayoutParams().height = width / SPAN_COUNT;
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == VIEW_TYPE_ADD) {
                // The listener reads the callback when clicked, so a callback set after binding
                // still works.
                holder.itemView.setOnClickListener(v -> {
                    if (customClickCallBack != null) {
                        customClickCallBack.onAddClick();
                    }
                });
                return;
            }
            AddPicItem item = picList.get(position);
            ImageView imageView = holder.itemView.findViewById(R.id.view_add_pic_img);
            // Uri takes precedence; the path is used only when no Uri is set.
            Object model = item.getUri() != null ? item.getUri() : item.getPath();
            Glide.with(imageView.getContext()).load(model).into(imageView);
            holder.itemView.findViewById(R.id.view_add_pic_delete).setOnClickListener(v -> {
                // Read at click time rather than the bound position, because earlier deletes shift
                // items; a holder no longer in the adapter gives -1 and is ignored.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < picList.size()) {
                    picList.remove(index);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
