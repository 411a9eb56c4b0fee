/*
 * Generic RecyclerView adapter base that keeps a list of items and routes RecyclerView callbacks
 * to typed hooks. Subclasses supply createItemViewHolder and bindItem, and the final perform
 * methods wrap them. Each new holder gets the click listener and a chance to set up its root view,
 * and each bind stores the data position on the holder before bindItem runs. getDataPosition maps
 * adapter positions to data positions, and getViewType picks a type for each data position. The
 * list-editing methods never notify RecyclerView, so callers must call notifyDataSetChanged or a
 * related method themselves.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ExRvAdapterBase<T, K extends ExRvItemViewHolderBase> extends RecyclerView.Adapter {
    /**
     * Stays null until the first add or append, and every reader treats null as empty.
     */
    private List<T> items;
    private OnExRvItemViewClickListener itemClickListener;
    private int layoutColumns = 1;

    protected ExRvAdapterBase() {
    }

    protected ExRvAdapterBase(List<T> items) {
        // Goes through setItems, so a null or empty list leaves items null.
        setItems(items);
    }

    public abstract K createItemViewHolder(ViewGroup viewGroup,
                                           int viewType);

    public abstract void bindItem(K itemViewHolder,
                                  int position);

    /**
     * RecyclerView calls this after the full bind when it delivers payloads; by default it does
     * nothing.
     */
    public void onBindPayloads(K holder, int position, List<Object> payloads) {

    }

    @Override
    public final int getItemCount() {
        // Final, so subclasses can change the count only through getDataCount.
        return getDataCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // View types are chosen by data position, not by adapter position.
        return getViewType(getDataPosition(position));
    }

    /**
     * The default is a single type 0. Overrides receive a data position, including the raw indices
     * passed by indexOfViewType and the other scans.
     */
    public int getViewType(int position) {
        return 0x0000;
    }

    /**
     * Identity mapping by default. An override shifts every type lookup, bind and stored holder
     * position together.
     */
    public int getDataPosition(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return performCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The unchecked casts here and below assume every holder came from createItemViewHolder,
        // that is, each one is a K.
        attachViewHolder((K) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachViewHolder((K) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((K) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        performBindViewHolder((K) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolderWithPayloads((K) holder, position, payloads);
    }

    public final K performCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over once per holder at this point, so a listener set later
        // reaches only holders created after that.
        K itemHolder = createItemViewHolder(parent, viewType);
        itemHolder.setClickListener(this.itemClickListener);
        // initConvertView runs after the listener is stored, so a subclass can register the holder
        // as a click handler there.
        itemHolder.setupConvertView();
        return itemHolder;
    }

    public final void performBindViewHolder(K itemHolder, int position) {
        int dataPosition = getDataPosition(position);
        // The holder records the data position and keeps the previous one, so clicks report data
        // positions.
        itemHolder.setPosition(dataPosition);

        bindItem(itemHolder, dataPosition);
    }

    public void bindViewHolderWithPayloads(K itemHolder, int position, List<Object> payloads) {
        // The superclass version calls the two-argument onBindViewHolder, so a full bindItem runs
        // first and onBindPayloads then sees the same data position.
        super.onBindViewHolder(itemHolder, position, payloads);
        int dataPosition = getDataPosition(position);
        onBindPayloads(itemHolder, dataPosition, payloads);
    }

    public void attachViewHolder(K itemHolder) {
        if (itemHolder != null) {
            itemHolder.onViewAttached();
        }
    }

    public void detachViewHolder(K itemHolder) {
        if (itemHolder != null) {
            itemHolder.onViewDetached();
        }
    }

    public void recycleViewHolder(K itemHolder) {
        if (itemHolder != null) {
            itemHolder.onViewRecycled();
        }
    }

    public List<T> getItems() {
        // Returns the live list itself, not a copy, and null before any item has been added.
        return this.items;
    }

    public int getDataCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public T getItem(int position) {
        // An out-of-range position or a null list returns null instead of throwing.
        return isValidPosition(position) ? this.items.get(position) : null;
    }

    public void setItems(List<T> items) {
        // Clears in place and then appends, so the caller's list is copied into the adapter's own
        // list and not kept.
        clearItems();
        appendItems(items);
    }

    public void addItem(T item) {
        // Null items are ignored without error.
        if (item != null) {
            ensureList();
            this.items.add(item);
        }
    }

    public void insertItem(int position, T item) {
        if (item != null) {
            ensureList();
            // position may equal the size, which appends. Other out-of-range positions are dropped
            // without error, although the list has already been created by then.
            if (isValidInsertPosition(position)) {
                this.items.add(position, item);
            }
        }
    }

    public void appendItems(List<? extends T> items) {
        if (items != null && items.size() > 0) {
            ensureList();
            this.items.addAll(items);
        }
    }


    public void insertItems(int position, List<? extends T> items) {
        // Position is checked before the list exists, so while items is null only position 0 is
        // accepted.
        if (items != null && items.size() > 0 && isValidInsertPosition(position)) {
            ensureList();
            this.items.addAll(position, items);
        }
    }

    public boolean removeItem(T item) {
        if (hasItems()) {
            if (item != null) {
                // Removes the first element that equals item; returns false if no element matches.
                return this.items.remove(item);
            }
        }
        return false;
    }

    public T removeItemAt(int position) {
        if (hasItems()) {
            if (isValidPosition(position)) {
                // Returns the removed element, or null when the position is invalid.
                return this.items.remove(position);
            }
        }
        return null;
    }

    public void clearItems() {
        // Keeps the same list object instead of nulling it.
        if (this.items != null) {
            this.items.clear();
        }
    }

    public int getLastIndex() {
        // Returns -1 when the adapter is empty.
        return getDataCount() - 1;
    }

    public int indexOfViewType(int viewType) {
        if (isEmpty()) {
            return -1;
        }
        // Scans from the front. For example, with types [3, 0, 3] and viewType 3, this returns
        // index 0.
        for (int i = 0; i < this.items.size(); i++) {
            if (getViewType(i) == viewType) {
                return i;
            }
        }
        return -1;
    }

    public T findLastItemByViewType(int viewType) {
        if (isEmpty()) {
            return null;
        }
        int lastIndex = getDataCount() - 1;
        // Scans backwards. With types [3, 0, 3] and viewType 3, this returns the item at index 2.
        for (int i = lastIndex; i >= 0; i--) {
            if (getViewType(i) == viewType) {
                return getItem(i);
            }
        }
        return null;
    }

    public int getLastViewType() {
        if (isEmpty()) {
            return -1;
        }
        int lastIndex = getDataCount() - 1;
        return getViewType(lastIndex);
    }

    public boolean isValidPosition(int position) {
        return position >= 0 && position < getDataCount();
    }

    public boolean isValidInsertPosition(int position) {
        // The upper bound is inclusive so that appending is allowed: with 3 items, positions 0 to
        // 3 pass.
        return position >= 0 && position <= getDataCount();
    }

    public boolean hasItems() {
        return getDataCount() > 0;
    }

    public boolean isEmpty() {
        // Using <= keeps this the exact negation of hasItems.
        return getDataCount() <= 0;
    }

    private void ensureList() {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an id does not follow its item after the item moves.
        return position;
    }

    /**
     * 设置Item项点击监听
     */
    public void setOnItemClickListener(OnExRvItemViewClickListener listener) {
        // Takes effect only for holders created after this call; see performCreateViewHolder.
        this.itemClickListener = listener;
    }

    public void setLayoutColumns(int layoutColumns) {
        this.layoutColumns = layoutColumns;
    }

    private String getSimpleClassName() {
        return this.getClass().getSimpleName();
    }

}
