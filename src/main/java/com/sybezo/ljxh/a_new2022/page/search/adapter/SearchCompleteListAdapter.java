/*
 * Feeds a ListView of search-word suggestions, one row per SearchWordRelativeBean showing its kw
 * text. Rows reuse convertView through a holder stored as its tag, and each bind registers two
 * click handlers again: the row body calls OnItemClickListener and the arrow area calls
 * OnItemUpArrowClickListener, both with the row position. updateWords swaps in a new keyword and
 * list, then redraws the whole list.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchCompleteListAdapter extends BaseAdapter {

    /**
     * Replaced by updateWords along with each new list; starts empty.
     */
    private String keyword = "";
    private Context context;
    private List<SearchWordRelativeBean> wordList;
    private LayoutInflater inflater = null;
    private OnItemClickListener itemClickListener;
    private OnItemUpArrowClickListener upArrowClickListener;

    public SearchCompleteListAdapter(Context context, List<SearchWordRelativeBean> list) {
        this.context = context;
        wordList = list;
        // The inflater is built from the application context rather than the context passed in.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void updateWords(String keyword, List<SearchWordRelativeBean> list) {
        this.keyword = keyword;
        wordList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        // Counts the current list only; there are no extra header or footer rows.
        return wordList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    public SearchWordRelativeBean getItemAt(int position) {
        return wordList.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompleteViewHolder holder;
        // A new row inflates the layout and caches its three views in a holder set as the tag; a
        // recycled row reads that holder back instead of looking the views up again.
        if (convertView == null) {
            holder = new CompleteViewHolder();
            // A null parent means the root's layout_ attributes from the XML are not applied,
            // hence the suppressed InflateParams warning.
            convertView = inflater.inflate(R.layout.new_2022_search_layout_modules_word_complete_list_item, null);
            holder.baseLayout = convertView.findViewById(R.id.linear_search_word_complete_base);
            holder.keywordText = convertView.findViewById(R.id.item_list_search_word_complete);
            holder.arrowLayout = convertView.findViewById(R.id.linear_search_word_complete_arrow);
            convertView.setTag(holder);
        } else {
            holder = (CompleteViewHolder) convertView.getTag();
        }
        String kw = wordList.get(position).getKw();
        holder.keywordText.setText(kw);

        // Listeners are replaced on every bind so the captured position matches the row's current
        // content; both listeners must be set before rows are clicked.
        holder.baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                upArrowClickListener.onItemUpArrowClick(v, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public void setOnItemUpArrowClickListener(
            OnItemUpArrowClickListener upArrowClickListener) {
        this.upArrowClickListener = upArrowClickListener;
    }

    public void setOnItemClickListener(
            OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class CompleteViewHolder {
        LinearLayout baseLayout;
        TextView keywordText;
        LinearLayout arrowLayout;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemUpArrowClickListener {
        void onItemUpArrowClick(View view, int position);
    }
}
