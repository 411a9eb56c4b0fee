// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which is not served here:
// shows its content folded to a few lines with "展开", and a tap unfolds it (with "收起" to fold).
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * The line limit and both labels are fixed here. The library's ExpandableTextView reads such
     * settings from its XML attributes, for example the maximum line count.
     */
    private static final int MAX_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String FOLD = "收起";
    private static final String ELLIPSIS = "...";
    private static final int LINK_COLOR = Color.parseColor("#FF6600");

    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needsFolding(availableWidth())) {
                    expanded = !expanded;
                    render();
                }
            }
        });
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.expanded = false;
        if (getWidth() > 0) {
            render();
        } else {
            setText(this.content);
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private int availableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private boolean needsFolding(int width) {
        return width > 0 && layoutOf(content, width).getLineCount() > MAX_LINES;
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void render() {
        int width = availableWidth();
        if (!needsFolding(width)) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String action;
        if (expanded) {
            text.append(content).append(' ');
            action = FOLD;
        } else {
            // cut the content so that the last line still holds "...展开"
            StaticLayout layout = layoutOf(content, width);
            int end = layout.getLineEnd(MAX_LINES - 1);
            String head = content.substring(0, end);
            while (head.length() > 0 && layoutOf(head + ELLIPSIS + EXPAND, width).getLineCount() > MAX_LINES) {
                head = head.substring(0, head.length() - 1);
            }
            text.append(TextUtils.isEmpty(head) ? "" : head.replaceAll("\\n+$", "")).append(ELLIPSIS);
            action = EXPAND;
        }
        int start = text.length();
        text.append(action);
        text.setSpan(new ForegroundColorSpan(LINK_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
