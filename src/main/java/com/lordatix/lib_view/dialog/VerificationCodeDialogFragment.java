/*
 * Dialog fragment for entering a verification code sent to a phone number, with a 60-second resend
 * countdown. newInstance stores the phone number and a time string in the arguments. Callers set
 * the close, get-code and verify listeners before the view is created, because onCreateView
 * attaches only the ones already set. onCreateView also reads the arguments and starts the
 * countdown, which disables the resend label, updates it once a second on the main thread and
 * re-enables it at the end. isDestroy is cleared in onCreate, onViewCreated and onStart and set in
 * onDestroyView, which lets the countdown stop once the view is gone.
 */
package com.lordatix.lib_view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.R;
import com.lordatix.lib_view.edittext.VerificationCodeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VerificationCodeDialogFragment extends DialogFragment {
  public static final String BUNDLE_KEY_MAX_TIME = "bundle_key_max_time";

  private AppCompatImageView img_close;
  private AppCompatTextView tv_verification_code_phone, tv_verification_code_time, tv_code_count_timer_tip;
  private VerificationCodeView ed_verify_code;


  public static final String BUNDLE_KEY_PHONE_NUM = "bundle_key_phone_num";
  /**
   * Both are read in handleArguments. maxTime only fills a text resource and does not change the
   * 60-second countdown.
   */
  private String phoneNum, maxTime;
  private CompositeDisposable disposables;
  /**
   * Read by takeWhile on the thread that emits interval ticks, and written from the lifecycle
   * callbacks.
   */
  boolean isDestroy;

  private VerificationCodeView.VerifyCodeListener mVerifyCodeListener;
  private View.OnClickListener mCloseClickListener;
  private View.OnClickListener mGetCodeClickListener;

  private DialogInterface.OnDismissListener onDismissListener;

  public static VerificationCodeDialogFragment newInstance(String phoneNum, String maxTime) {
    VerificationCodeDialogFragment dialog = new VerificationCodeDialogFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_KEY_PHONE_NUM, phoneNum);
    args.putString(BUNDLE_KEY_MAX_TIME, maxTime);
    dialog.setArguments(args);
    return dialog;
  }


  public void setOnDismissListener(
      DialogInterface.OnDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    if (onDismissListener != null) {
      onDismissListener.onDismiss(dialog);
    }
  }

  /**
   * Like the other two listener setters, this only stores the listener. It is attached in
   * onCreateView, so setting it afterwards has no effect until the view is created again.
   */
  public void setCloseClickListener(View.OnClickListener listener) {
    mCloseClickListener = listener;
  }

  public void setGetCodeClickListener(View.OnClickListener listener) {
    mGetCodeClickListener = listener;
  }

  public void setVerifyCodeListener(VerificationCodeView.VerifyCodeListener listener) {
    mVerifyCodeListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.view_verification_code_dialog, container);
    img_close = v.findViewById(R.id.img_close);
    tv_verification_code_phone = v.findViewById(R.id.tv_verification_code_phone);
    tv_verification_code_time = v.findViewById(R.id.tv_verification_code_time);
    ed_verify_code = v.findViewById(R.id.ed_verify_code);
    tv_code_count_timer_tip = v.findViewById(R.id.tv_code_count_timer_tip);
    // Each listener is attached only when it is non-null.
    if (mCloseClickListener != null) {
      img_close.setOnClickListener(mCloseClickListener);
    }
    if (mGetCodeClickListener != null) {
      tv_code_count_timer_tip.setOnClickListener(mGetCodeClickListener);
    }
    if (mVerifyCodeListener != null) {
      ed_verify_code.setVerifyCodeListener(mVerifyCodeListener);
    }
    // Must run after the views are looked up, because it writes into the text views and starts the
    // countdown that updates the resend label.
    handleArguments(getArguments());
    return v;
  }


  private void handleArguments(Bundle arguments) {
    if (arguments == null) {
      return;
    }
    // A missing key gives null, which TextUtils.isEmpty treats as empty, so the matching text view
    // is left unchanged.
    phoneNum = arguments.getString(BUNDLE_KEY_PHONE_NUM);
    maxTime = arguments.getString(BUNDLE_KEY_MAX_TIME);
    if (!TextUtils.isEmpty(phoneNum)) {
      // The number formatted by PriceUtil.formatPhone fills the placeholder in the reminder string
      // resource.
      tv_verification_code_phone.setText(getString(R.string.label_verify_code_remind_phone, PriceUtil.formatPhone(phoneNum)));
    }
    if (!TextUtils.isEmpty(maxTime)) {
      tv_verification_code_time.setText(getString(R.string.label_verify_code_remind_time, maxTime));
    }
    // This is reached only when arguments exist. With null arguments no countdown starts and the
    // resend label keeps its layout state.
    startCount();
  }

  /**
   * Reads the code view's current content, so it needs onCreateView to have assigned
   * ed_verify_code.
   */
  public String getVerificationCode() {
    return ed_verify_code.getContent();
  }

  /**
   * The container is created on first use, so clear does nothing if nothing was ever added.
   */
  public void addDisposable(Disposable d) {
    if (disposables == null) disposables = new CompositeDisposable();
    disposables.add(d);
  }

  /**
   * CompositeDisposable.clear disposes the added items but keeps the container usable, so
   * addDisposable still works afterwards.
   */
  public void clear() {
    if (disposables != null && !disposables.isDisposed()) {
      disposables.clear();
    }
  }

  /**
   * interval emits 0, 1, 2 and so on, starting immediately and then every second. take(61) keeps
   * ticks 0 to 60, which map down to 60 through 0; tick 15, for example, shows 45. takeWhile
   * completes the stream at the first tick seen after isDestroy turns true, and that completion
   * also calls onComplete. observeOn delivers onNext and onComplete on the main thread, where the
   * views are touched.
   */
  public void startCount() {
    Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60 + 1)
            .takeWhile(tick -> !(isDestroy))
            .map(tick -> (int) (60 - tick))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Integer>() {
              @Override
              public void onSubscribe(Disposable d) {
                // This is called during subscribe on the caller's thread, before the first tick,
                // so the label is disabled before 60 is shown.
                viewStartCount();
              }

              @Override
              public void onNext(Integer secondsLeft) {
                updateCountText(secondsLeft);
              }

              private void updateCountText(Integer secondsLeft) {
                viewCountNext(secondsLeft);
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {
                // Reached after the 0 tick, about 60 seconds after the start, or sooner when
                // takeWhile stops because the view was destroyed.
                viewCountComplete();
              }
            });
  }


  public void viewStartCount() {
    enableSubmit(false);
  }

  /**
   * When enabled, the label gets a red stroke background, red text and the resend text, and
   * becomes clickable. Otherwise it gets the other stroke background and dark text, becomes
   * non-clickable, and keeps whatever text viewCountNext last set. Exceptions, such as getActivity
   * returning null once the fragment is detached, are caught and printed so a late callback does
   * not crash.
   */
  private void enableSubmit(boolean enabled) {
    try {
      if (enabled && tv_code_count_timer_tip != null) {
        tv_code_count_timer_tip.setBackgroundResource(R.drawable.view_shape_rect_fe3738_4dp_stroke);
        tv_code_count_timer_tip.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_FE3738));
        tv_code_count_timer_tip.setText("重新发送短信验证码");
        tv_code_count_timer_tip.setClickable(true);

      } else {
        tv_code_count_timer_tip.setBackgroundResource(R.drawable.view_shape_rect_fe3738_4dp_stroke1);
        tv_code_count_timer_tip.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_333333));
        tv_code_count_timer_tip.setClickable(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void viewCountNext(int secondsLeft) {
    if (tv_code_count_timer_tip != null) {
      // For example, secondsLeft 45 puts 45 inside the brackets of the resend label.
      tv_code_count_timer_tip.setText("重新发送（" + secondsLeft + "）");
    }
  }

  public void viewCountComplete() {
    enableSubmit(true);
  }

  @SensorsDataInstrumented
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The flag is also cleared in onCreate and onStart, so after an earlier onDestroyView it reads
    // false again while a view exists.
    isDestroy = false;
    getDialog().setCanceledOnTouchOutside(true);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDestroy = false;
    setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
  }

  @Override
  public void onStart() {
    super.onStart();
    isDestroy = false;
    // This runs after super.onStart, when the dialog has been shown, so the size, dim and gravity
    // apply to the visible window. A dim of 0.7 darkens what lies behind to 70% once setAttributes
    // writes the params back.
    Window dialogWindow = getDialog().getWindow();

    WindowManager.LayoutParams params = dialogWindow.getAttributes();
    params.dimAmount = 0.7F;

    //宽度覆盖全屏
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    //居中显示
    params.gravity = Gravity.CENTER;
    dialogWindow.setAttributes(params);
  }

  @Override
  public void onDestroyView() {
    // Setting the flag before super means the next tick, at most about a second later, ends the
    // countdown.
    isDestroy = true;
    super.onDestroyView();
  }

  @SensorsDataInstrumented
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @SensorsDataInstrumented
  @Override
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @SensorsDataInstrumented
  @Override
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @SensorsDataInstrumented
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
