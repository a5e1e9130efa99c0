/*
 * Hosts a crop fragment for the image given by the intent's data URI, then hands the cropped
 * result to an editor chosen by the "mark_mode" extra. The fragment takes its arguments from
 * getFragmentArgs and reports back through the CropHost callbacks. Cancel and load failure both
 * finish this activity.
 */
package com.nordetix.instamark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.nordetix.app.instamark.R;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.fragment.CropHost;
import com.nordetix.instamark.utils.EditFlags;
import com.nordetix.instamark.utils.ToastUtils;

public class WatermarkImageCropActivity extends BaseActivity implements CropHost{

  private int markMode;

  /**
   * Stores the image in WatermarkImageKeeper first. Mode 0 then opens TemplateActivity, and mode 1
   * opens CustomActivity with the text-edited flag cleared. Any other mode stores the image but
   * starts nothing. This activity does not finish, so it stays beneath the editor.
   */
  private void openEditor(WatermarkImage image) {
    WatermarkImageKeeper.setWatermarkImage(this, image);
    Intent intent = null;
    switch (markMode) {
      case 0:
        EditFlags.setImageChanged(true);
        intent = new Intent(WatermarkImageCropActivity.this, TemplateActivity.class);
        break;

      case 1:
        EditFlags.setTextEdited(false);
        EditFlags.setImageChanged(true);
        intent = new Intent(WatermarkImageCropActivity.this, CustomActivity.class);
        break;
      default:
        break;
    }
    if (intent != null) {
      startActivity(intent);
      overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
  }
  
  private void reserved(){
  }
  
  private void readMarkMode(){
    // A missing extra gives mode 0, the template editor.
    markMode = getIntent().getIntExtra("mark_mode", 0);
  }

  @Override
  public void onCancel() {
    finish();
  }

  @Override
  public void onCropped(WatermarkImage image) {
    openEditor(image);
  }
  
  @Override
  public Bundle getFragmentArgs() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("uri", getIntent().getData());
    // The URI is passed through unchanged from the launching intent's data.
    bundle.putBoolean("show_help", true);
    return bundle;
  }

  @Override
  public void onLoadFailed() {
    ToastUtils.show(getApplicationContext(), R.string.image_load_fail, Toast.LENGTH_SHORT);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_watermark_image_crop);
    readMarkMode();
    reserved();
  }

}
