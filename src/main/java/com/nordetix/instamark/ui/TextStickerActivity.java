/*
 * Edits a text sticker's string and horizontal alignment, then returns both to the caller as an
 * activity result. The launching intent supplies "text", "gravity" and "id". initViews loads them
 * into the EditText and the alignment radio group. The gravity field then tracks the current
 * alignment as the user taps an alignment button or radio option. Choosing the single action-bar
 * item packs the text, the alignment value and the unchanged id into a RESULT_OK intent, while the
 * home button closes with no result set. Both paths hide the keyboard and close with a slide-down
 * exit animation.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.nordetix.app.instamark.R;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.utils.EventTracker;
import com.nordetix.instamark.utils.EditFlags;

public class TextStickerActivity extends BaseActivity implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

  /**
   * Current alignment and the value sent back on confirm; it stays LEFT until initViews applies
   * the intent's value.
   */
  private TextGravity gravity = TextGravity.LEFT;
  private EditText editText;
  private RadioGroup gravityGroup;
  /**
   * The caller's sticker id, echoed back unchanged in the result; it is -1 when the intent carries
   * none.
   */
  private int stickerId;

  /**
   * Hides the keyboard while the window still exists, then finishes. The exit animation is applied
   * right after finish so the transition override takes effect for this close.
   */
  private void closeEditor() {
    hideKeyboard();
    finish();
    exitAnimation();
  }

  /**
   * Converts the stored integer to a TextGravity, then syncs both the EditText alignment and the
   * checked radio button. A result matching none of the three cases still lands in the field but
   * leaves the views untouched.
   */
  private void applyGravity(int align) {
    gravity = TextGravity.fromValue(align);
    switch (gravity) {
      case LEFT:
        editText.setGravity(Gravity.LEFT);
        gravityGroup.check(R.id.gravity_left);
        break;

      case RIGHT:
        editText.setGravity(Gravity.RIGHT);
        gravityGroup.check(R.id.gravity_right);
        break;

      case CENTER:
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        gravityGroup.check(R.id.gravity_center);
        break;

      default:
        break;
    }
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // Toggles the soft keyboard with HIDE_NOT_ALWAYS rather than hiding it by window token.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }

  private void initViews() {
    Intent intent = getIntent();
    String text = intent.getStringExtra("text");
    // Missing extras give null text, Gravity.LEFT as the raw align value, and id -1.
    int align = intent.getIntExtra("gravity", Gravity.LEFT);
    stickerId = intent.getIntExtra("id", -1);
    editText = (EditText) findViewById(R.id.main_edit_text);
    editText.setText(text);
    Editable editable = editText.getText();
    // Places the cursor after the preloaded text so that typing appends to it.
    if (editable instanceof Spannable) {
      Spannable sp = (Spannable) editable;
      Selection.setSelection(sp, editable.length());
    }
    ViewGroup toolsLayout = (ViewGroup) findViewById(R.id.bottom_tools);
    View left = toolsLayout.findViewById(R.id.btn_gravity_left);
    View center = toolsLayout.findViewById(R.id.btn_gravity_center);
    View right = toolsLayout.findViewById(R.id.btn_gravity_right);
    left.setOnClickListener(this);
    center.setOnClickListener(this);
    right.setOnClickListener(this);
    gravityGroup = (RadioGroup) findViewById(R.id.bottom_tools_layout);

    // Runs before the listener is attached, so the initial check does not trigger
    // onCheckedChanged.
    applyGravity(align);
    gravityGroup.setOnCheckedChangeListener(this);
    ActionBar actionBar = getActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);
  }

  private void exitAnimation() {
    overridePendingTransition(0, R.anim.share_activity_down);
  }

  private int getGravityValue() {
    return gravity.getValue();
  }

  @Override
  public void onBackPressed() {
    // Back closes without hiding the keyboard first and without setting any result.
    finish();
    exitAnimation();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The radio ids here and the button ids in onClick are separate sets. Both map to the same
    // three alignments and update the EditText and the field together.
    switch (checkedId) {
      case R.id.gravity_left:
        editText.setGravity(Gravity.LEFT);
        gravity = TextGravity.LEFT;
        break;

      case R.id.gravity_center:
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        gravity = TextGravity.CENTER;
        break;

      case R.id.gravity_right:
        editText.setGravity(Gravity.RIGHT);
        gravity = TextGravity.RIGHT;
        break;

      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_gravity_left:
        editText.setGravity(Gravity.LEFT);
        gravity = TextGravity.LEFT;
        break;

      case R.id.btn_gravity_center:
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        gravity = TextGravity.CENTER;
        break;

      case R.id.btn_gravity_right:
        editText.setGravity(Gravity.RIGHT);
        gravity = TextGravity.RIGHT;
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the setting is already in place when the base class's onCreate
    // runs.
    setAdEnabled(false);
    super.onCreate(savedInstanceState);
    // The window content is resized above the soft keyboard instead of being covered by it.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setContentView(R.layout.activity_text_sticker);
    initViews();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // This is the only item added. It has no explicit id, so selecting it falls into the default
    // branch of onOptionsItemSelected.
    MenuItem item = menu.add("OK");
    item.setIcon(R.drawable.ic_menu_share_selector);
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
      // Cancel closes with no result set, and the return value comes from the superclass.
      case android.R.id.home:
        EventTracker.onTextEditCancel(this);
        closeEditor();
        handled = super.onOptionsItemSelected(item);
        break;

      default:
        // Any other item confirms. For example, text "Hi" centred on sticker 3 returns text "Hi",
        // CENTER's value and id 3.
        EventTracker.onTextEditConfirm(this);
        Intent data = new Intent();
        data.putExtra("text", editText.getText().toString());
        data.putExtra("gravity", getGravityValue());
        data.putExtra("id", stickerId);
        EditFlags.setTextEdited(true);
        setResult(Activity.RESULT_OK, data);
        closeEditor();
        break;
    }
    return handled;
  }
}
