/*
 * Shows a bottom-anchored dialog that works as a text-entry bar over the activity's GL view
 * layout: an edit field with a clear icon, an optional option spinner, and cancel and confirm
 * buttons, all built in onCreate and configured again on each show(). User actions travel through
 * the private emit methods to the TextFieldListener: typing reaches onTextChanged, the buttons and
 * IME actions reach onConfirmPressed and onCancelPressed, and every dismissal reaches
 * onEditingFinished. The views exist only after onCreate, which the first show() call triggers, so
 * setText, setMaxLength and setSelectedOption must come after a show. While the dialog is started
 * it also watches activity lifecycle events and closes itself when an activity pauses.
 */
package com.prilarex.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;

import unnamed.BackInvokedHelper;

public class TextField extends Dialog implements TextWatcher, TextView.OnEditorActionListener, View.OnTouchListener, DialogInterface.OnDismissListener, Application.ActivityLifecycleCallbacks {
  private Activity contextActivity;
  private RelativeLayout glViewLayout;
  /**
   * Base IME flags; onCreate applies them alone, and show() ORs the requested return-key action
   * into them.
   */
  private static int IME_OPTIONS = EditorInfo.IME_FLAG_NO_FULLSCREEN;

  /**
   * Receives every user-facing event; the dialog never dismisses itself on confirm or cancel, so
   * the implementer decides whether either one should close it.
   */
  public interface TextFieldListener {
    public void onConfirmPressed();
    public void onCancelPressed();
    public void onEditingFinished();
    public void onTextChanged(String text);
    public void onSelectedOptionChanged(int index);
  }
  private EditText editText = null;
  private LinearLayout holder = null;
  private Button confirmButton = null;
  private Button cancelButton = null;
  private Spinner optionsSpinner = null;
  private android.window.OnBackInvokedCallback backInvokedCallback = null;
  private TextFieldListener listener;

  public TextField(Activity activity, RelativeLayout layout, TextFieldListener listener) {
    super(activity);

    this.listener = listener;

    contextActivity = activity;
    glViewLayout = layout;
  }

  /**
   * Static entry points that take an explicit instance; the anonymous spinner and button listeners
   * route through them to reach the private emitters.
   */
  static public void forwardCancelPressed(TextField instance) { instance.emitCancelPressed(); }
  static public void forwardConfirmPressed(TextField instance) { instance.emitConfirmPressed(); }
  static public void forwardSelectedOption(TextField instance, int index) { instance.emitSelectedOptionChanged(index); }
  
  private void emitCancelPressed() { listener.onCancelPressed(); }

  private void emitConfirmPressed() { listener.onConfirmPressed(); }

  private void emitEditingFinished() { listener.onEditingFinished(); }

  private void emitSelectedOptionChanged(int index) { listener.onSelectedOptionChanged(index); }

  private void emitTextChanged(String text) { listener.onTextChanged(text); }

  /**
   * Maps the caller's input-type code to Android's: 1 gives a numeric keyboard, and any other
   * value, including 0 or an unknown code, gives plain text.
   */
  private int getNativeInputType(int inputType) {
    switch(inputType) {
      case 1:
        return InputType.TYPE_CLASS_NUMBER;
      default:
        return InputType.TYPE_CLASS_TEXT;
    }
  }

  /**
   * Maps return-key codes 1 to 5 to GO, NEXT, SEARCH, SEND and DONE; anything else becomes
   * UNSPECIFIED, which onEditorAction then ignores for confirmation.
   */
  private int getNativeReturnKeyType(int returnKeyType) {
    switch(returnKeyType) {
      case 1:
        return EditorInfo.IME_ACTION_GO;
      case 2:
        return EditorInfo.IME_ACTION_NEXT;
      case 3:
        return EditorInfo.IME_ACTION_SEARCH;
      case 4:
        return EditorInfo.IME_ACTION_SEND;
      case 5:
        return EditorInfo.IME_ACTION_DONE;
      default:
        return EditorInfo.IME_ACTION_UNSPECIFIED;
    }
  }

  /**
   * Runs only on API 33 and above, and only once per show, since a non-null callback means one is
   * already registered; the callback closes the dialog through dismiss(), so the usual cleanup
   * runs.
   */
  private void registerBackInvokedCallback() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || this.backInvokedCallback != null) {
      return;
    }

    this.backInvokedCallback = new OnBackInvokedCallback() {
      public void onBackInvoked() {
        TextField.this.dismiss();
      }
    };

    BackInvokedHelper.registerCallback(getOnBackInvokedDispatcher(), this.backInvokedCallback);
  }

  /**
   * Clearing the field lets the next show() register a fresh callback.
   */
  private void unregisterBackInvokedCallback() {
    if(this.backInvokedCallback == null) { return; }

    getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backInvokedCallback);
    this.backInvokedCallback = null;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // the clear button is the end (right) compound drawable
    Drawable[] drawables = this.editText.getCompoundDrawables();
    // The clear icon stays in place and is only made visible or hidden, so onTouch can still find
    // its bounds; for example, typing "a" sets alpha 255 and deleting it sets alpha 0.
    if (drawables.length == 4) {
      Drawable drawable = drawables[2];
      if (drawable != null) {
        drawable.setAlpha(s.length() > 0 ? 255 : 0);
      }
    }

    emitTextChanged(s.toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  
  /**
   * Every close path (back key, back gesture, activity pause, outside touch) arrives here, so the
   * back callback is dropped before the window closes, and the keyboard is then hidden for
   * whichever view the activity has focused.
   */
  @Override
  public void dismiss() {
    unregisterBackInvokedCallback();
    super.dismiss();
    InputMethodManager imm = (InputMethodManager) contextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = contextActivity.getCurrentFocus();
    if (view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    this.editText.clearFocus();
  }

  /**
   * Fills result with the area the bar covers, in pixels; it returns early and leaves result
   * unchanged until onCreate has built holder.
   */
  public void getKeyboardRect(Rect result) {
    if (holder == null) {
      return;
    }

    int screenHeight;
    int screenWidth;

    // Before API 30 the display metrics give the size; from API 30 the current window bounds minus
    // system bar insets are used, so a 1080x2400 window with 80 top and 120 bottom insets yields a
    // height of 2200.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      screenHeight = contextActivity.getResources().getDisplayMetrics().heightPixels;
      screenWidth = contextActivity.getResources().getDisplayMetrics().widthPixels;
    } else {
      WindowMetrics metrics = contextActivity.getWindowManager().getCurrentWindowMetrics();
      Rect bounds = metrics.getBounds();
      Insets insets = metrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
      screenHeight = bounds.height() - insets.top - insets.bottom;
      screenWidth = bounds.width() - insets.left - insets.right;
    }

    Rect visibleDisplayFrame = new Rect();
    glViewLayout.getWindowVisibleDisplayFrame(visibleDisplayFrame);
    
    // The top edge is the visible frame height minus the bar height: a 1500 px visible frame and a
    // 120 px bar put the top at 1380.
    result.top = visibleDisplayFrame.height() - holder.getHeight();
    result.bottom = screenHeight;
    result.left = 0;
    result.right = screenWidth;

    WindowInsets windowInsets = glViewLayout.getRootWindowInsets();
    if (windowInsets == null) {
      return;
    }
    DisplayCutout cutout = windowInsets.getDisplayCutout();
    if (cutout == null) {
      return;
    }
    // With a display cutout the horizontal range is narrowed by the cutout's safe insets, measured
    // against the visible frame rather than the screen width used above.
    result.left = cutout.getSafeInsetLeft();
    result.right = visibleDisplayFrame.width() - cutout.getSafeInsetRight();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  /**
   * Registered only between onStart and onStop, so a pause closes the dialog only while it is
   * showing.
   */
  @Override
  public void onActivityPaused(Activity activity) {
    dismiss();
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A 40 dp height shared by all four controls; at density 2.75 this gives 110 px, with the
    // fraction truncated by the int cast.
    int dip40 = (int)(40.0f * contextActivity.getResources().getDisplayMetrics().density);

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    // Window features must be requested before setContentView, which runs at the end of this
    // method.
    dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);

    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    editText = new EditText(contextActivity) {
      @Override
      public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is caught before the keyboard consumes it, so one press closes both the keyboard
        // and the dialog; the search key is swallowed so it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          dismiss();
          return true;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
          return true;
        }
        return super.onKeyPreIme(keyCode, event);
      }

      @Override
      public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard is requested again whenever the dialog window regains focus, because a
        // keyboard shown before the window had focus may not appear.
        if(hasFocus) {
          InputMethodManager imm = (InputMethodManager) getContextActivity(TextField.this).getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(this, 0);
        }
      }
    };

    editText.setFocusable(true);
    editText.setInputType(InputType.TYPE_CLASS_TEXT);
    editText.addTextChangedListener(this);
    editText.setOnEditorActionListener(this);
    editText.setOnTouchListener(this);
    editText.setImeOptions(IME_OPTIONS);
    editText.setSingleLine(true);

    editText.setBackgroundColor(Color.WHITE);
    editText.setTextColor(Color.BLACK);

    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if(hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
          }
        }
      });

    // The clear icon starts fully transparent; afterTextChanged reveals it once text exists, and
    // onTouch reads its bounds for hit testing.
    Drawable eraseButton = contextActivity.getDrawable(android.R.drawable.ic_notification_clear_all);
    eraseButton.setBounds(0, 0, eraseButton.getIntrinsicWidth(), eraseButton.getIntrinsicHeight());
    eraseButton.setAlpha(0);
    editText.setCompoundDrawables(null, null, eraseButton, null);

    // A weight of 1 lets the edit field take all the width the spinner and buttons leave over.
    editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip40, 1));

    optionsSpinner = new Spinner(contextActivity);
    optionsSpinner.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip40));
    optionsSpinner.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
    optionsSpinner.setPadding(10, 0 , 10, 0);
    optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        forwardSelectedOption(TextField.this, index);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });

    confirmButton = new Button(contextActivity);
    confirmButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip40));

    confirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          forwardConfirmPressed(TextField.this);
        }
      });

    cancelButton = new Button(contextActivity);
    cancelButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip40));

    cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          forwardCancelPressed(TextField.this);
        }
      });

    holder = new LinearLayout(contextActivity);
    holder.setOrientation(LinearLayout.HORIZONTAL);
    holder.setGravity(Gravity.CENTER_VERTICAL);

    holder.setBackgroundColor(contextActivity.getColor(com.xten.ufl.R.color.background_material_light));

    holder.addView(editText);
    holder.addView(optionsSpinner);
    holder.addView(cancelButton);
    holder.addView(confirmButton);

    holder.setPadding(10, 10, 10, 10);

    // Makes onDismiss, and so onEditingFinished, fire for every dismissal, not just the ones made
    // through the buttons.
    setOnDismissListener(this);

    setContentView(holder, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    emitEditingFinished();
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Any action other than UNSPECIFIED counts as confirmation, so a return-key type of 0 leaves
    // the keyboard's action key unhandled and the editor falls back to its default behaviour.
    int action = actionId & EditorInfo.IME_MASK_ACTION;
    if (action != EditorInfo.IME_ACTION_UNSPECIFIED) {
      emitConfirmPressed();
      return true;
    }
    return false;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Lifecycle callbacks are registered in onStart and removed in onStop so the pause handler is
    // live only while the dialog is visible; the window layout is set again here to keep the bar
    // full width.
    contextActivity.getApplication().registerActivityLifecycleCallbacks(this);
    getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onStop() {
    contextActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
    super.onStop();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    Drawable[] drawables = this.editText.getCompoundDrawables();
    if (drawables.length != 4) { return false; }

    Drawable endDrawable = drawables[2];

    if (endDrawable == null) { return false; }
    // Only a press on a non-empty field can clear it, so the hidden icon on an empty field does
    // nothing.
    if (event.getAction() != MotionEvent.ACTION_DOWN) { return false; }
    if (this.editText.getText().length() <= 0) { return false; }

    final int x = (int)event.getX();
    final int y = (int)event.getY();
    Rect bounds = endDrawable.getBounds();

    // The hit box is the icon width plus a 10 px margin on each side: with view right 1000, icon
    // width 48 and right padding 20, X must fall between 942 and 990.
    if (x >= (view.getRight() - bounds.width() - 10) && x <= (view.getRight() - view.getPaddingRight() + 10)
        && y >= (view.getPaddingTop() - 10) && y <= (view.getHeight() - view.getPaddingBottom() + 10)) {
      this.editText.setText("");
      return true;
    }

    return false;
  }

  /**
   * Replaces any existing filters on the field with a single length limit.
   */
  public void setMaxLength(int maxLength) {
    InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = new InputFilter.LengthFilter(maxLength);
    this.editText.setFilters(filterArray);
  }

  public void setSelectedOption(int optionIndex) {
    optionsSpinner.setSelection(optionIndex);
  }

  public void setText(String text) {
    final String oldText = this.editText.getText().toString();

    // Skipping identical text avoids a redundant afterTextChanged, so a listener that answers
    // onTextChanged by calling setText with the same string ends the cycle here.
    if (oldText.equals(text)) {
      return;
    }

    this.editText.setText(text);
    this.editText.selectAll();
  }

  /**
   * The first super.show() runs onCreate, so the window flags set beforehand go on the dialog
   * window, and the views are only touched after the call. With dismiss true, touches outside
   * close the dialog; otherwise they pass through to the activity.
   */
  public void show(String confirmLabel, String cancelLabel, int returnKeyType, int inputType, boolean dismiss, String[] options) {
    Window window = getWindow();

    if (dismiss) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    this.setCanceledOnTouchOutside(dismiss);

    super.show();
    
    registerBackInvokedCallback();

    // An empty options array removes the adapter, which also hides the spinner a few lines below;
    // the labels are expected to be non-null, since an empty label hides its button.
    if (options.length > 0) {
      ArrayAdapter adapter = new ArrayAdapter<String>(contextActivity, R.layout.text_options_spinner_item, options);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      optionsSpinner.setAdapter(adapter);
    } else {
      optionsSpinner.setAdapter(null);
    }

    confirmButton.setText(confirmLabel);
    cancelButton.setText(cancelLabel);
    optionsSpinner.setVisibility(optionsSpinner.getAdapter() != null ? View.VISIBLE : View.GONE);
    confirmButton.setVisibility(confirmLabel.isEmpty() ? View.GONE : View.VISIBLE);
    cancelButton.setVisibility(cancelLabel.isEmpty() ? View.GONE : View.VISIBLE);

    this.editText.setImeOptions(IME_OPTIONS | getNativeReturnKeyType(returnKeyType));
    this.editText.setInputType(getNativeInputType(inputType));

    // The keyboard is requested directly only when the field actually takes focus; otherwise the
    // window-focus handler in the edit field shows it later.
    if(this.editText.requestFocus()) {
      InputMethodManager imm = (InputMethodManager)contextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(this.editText, 0);
    }
  }

  /**
   * Gives the anonymous edit field subclass access to the owning activity.
   */
  static public Activity getContextActivity(TextField textField) {
    return textField.contextActivity;
  }
}
