/*
 * Code entry view built from a row of equal-width boxes plus a transparent EditText laid over them
 * that takes all input. Every text change flows through afterTextChanged: showContent copies one
 * character into each box and marks the next box to fill as selected, then the listener is called.
 * The box count, read once from the vcv_number attribute, also sets the input length limit, so
 * both stay in step. setContent, setInputType and the keyboard helpers act on that hidden
 * EditText.
 */
package com.lordatix.lib_view.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatix.lib_view.R;

/**
 * 验证码/邀请码输入框：一排方格各显示一位，输入由盖在方格上的透明输入框接收。
 * 每次内容变化回调监听，输满位数时回调 onInputComplete。位数由属性 vcv_number 给出，默认6位。
 */
public class VerificationCodeView extends FrameLayout {

    private final LinearLayout boxContainer;
    private final EditText editText;
    /**
     * Box count and maximum input length; at least 1, so a 0 or negative attribute still yields
     * one box.
     */
    private final int number;
    private VerifyCodeListener verifyCodeListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        number = Math.max(1, a.getInt(R.styleable.VerificationCodeView_vcv_number, 6));
        a.recycle();

        boxContainer = new LinearLayout(context);
        boxContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < number; i++) {
            TextView box = (TextView) inflater.inflate(R.layout.view_item_verification_code, boxContainer, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) box.getLayoutParams();
            // Zero width with weight 1 splits the row evenly among the boxes.
            lp.width = 0;
            lp.weight = 1;
            if (i > 0) {
                // 8dp gap before every box except the first.
                lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            }
            boxContainer.addView(box, lp);
        }
        addView(boxContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        // A fixed id lets the framework save and restore the typed text across recreation.
        editText.setId(R.id.view_verification_code_input);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Text, background and cursor are invisible so only the boxes show the digits while the
        // EditText still receives touches and keyboard input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at the box count, so s.length() in the watcher can reach number but not
        // pass it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent(s.toString());
                if (verifyCodeListener != null) {
                    verifyCodeListener.onContentChanged();
                    // Call order for every change: onContentChanged, onInputChanged, then exactly
                    // one of onInputComplete or onInputIncomplete.
                    verifyCodeListener.onInputChanged();
                    // With number 6, "12345" reports incomplete and "123456" reports complete.
                    if (s.length() == number) {
                        verifyCodeListener.onInputComplete();
                    } else {
                        verifyCodeListener.onInputIncomplete();
                    }
                }
            }
        });
        // Added after the boxes so it is drawn on top and covers the whole view for touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Selects the first box before anything is typed.
        showContent("");
    }

    private void showContent(String content) {
        for (int i = 0; i < boxContainer.getChildCount(); i++) {
            TextView box = (TextView) boxContainer.getChildAt(i);
            box.setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // The box waiting for the next character is the selected one.
            box.setSelected(i == Math.min(content.length(), number - 1));
        }
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void setContent(String content) {
        editText.setText(content);
        // Moves the hidden cursor to the end so further typing appends.
        editText.setSelection(editText.length());
    }

    /**
     * 输入类型，未指定类别（文字、数字等）时按文字输入。
     */
    public void setInputType(int inputType) {
        // A value with no class bits, such as a bare password variation, gets the text class
        // added, since a variation alone has no class to modify.
        if ((inputType & InputType.TYPE_MASK_CLASS) == 0) {
            inputType |= InputType.TYPE_CLASS_TEXT;
        }
        editText.setInputType(inputType);
    }

    public void setVerifyCodeListener(VerifyCodeListener listener) {
        this.verifyCodeListener = listener;
    }

    public void showKeyBord() {
        // Makes sure the EditText can take focus before requesting it, so the keyboard has a
        // target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the EditText's window token; before the view is attached there is no token to hide
     * from.
     */
    public void hidenKeyBord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 输入监听：输满位数回调 onInputComplete；内容每次变化回调 onContentChanged 和 onInputChanged，
     * 未输满时另回调 onInputIncomplete。
     */
    public interface VerifyCodeListener {
        void onInputComplete();

        default void onContentChanged() {
        }

        default void onInputChanged() {
        }

        default void onInputIncomplete() {
        }
    }
}
