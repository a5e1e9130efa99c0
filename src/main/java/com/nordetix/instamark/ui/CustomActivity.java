/*
 * Runs the watermark editor screen: it loads the current photo on a background thread, shows it
 * inside a layout sized to a matching aspect ratio, and lets the user place up to six watermarks
 * on it. A category list opens one of two things. Location, weather, price and time open a
 * bottom-menu fragment. Text, doodle and sticker start a separate editor activity, and its result
 * comes back through onActivityResult as a decor added to the shared WatermarkManager. Selecting a
 * text watermark shows a tool bar whose buttons put font, color and background fragments into the
 * same bottom_menu container, so the back key closes layers in a fixed order: text fragment, text
 * tool, category fragment, then exit. Each manager change refreshes the undo, redo and clear menu
 * items. Destruction releases the manager, caches and bitmap unless a configuration change caused
 * it.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.adapter.CategoryAdapter;
import com.nordetix.instamark.adapter.CategoryItem;
import com.nordetix.instamark.bean.LayoutRatio;
import com.nordetix.instamark.bean.Size;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.TextStyleHolder;
import com.nordetix.instamark.decor.TextWatermarkDecor;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkChangeListener;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.fragment.LocationFragment;
import com.nordetix.instamark.fragment.MenuFragment;
import com.nordetix.instamark.fragment.PriceFragment;
import com.nordetix.instamark.fragment.TextBackgroundFragment;
import com.nordetix.instamark.fragment.TextColorFragment;
import com.nordetix.instamark.fragment.TextFontFragment;
import com.nordetix.instamark.fragment.TimeFragment;
import com.nordetix.instamark.fragment.WeatherFragment;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.prefs.BrushPrefs;
import com.nordetix.instamark.statistics.StatisticsHelper;
import com.nordetix.instamark.utils.AppExitHelper;
import com.nordetix.instamark.utils.AppStateTracker;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.widget.LargeWatermarkLayout;
import com.nordetix.instamark.widget.TargetTapListener;
import com.nordetix.instamark.widget.TouchParentLayout;
import com.nordetix.prefs.PreferenceHelper;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the platform and the HListView item-click interfaces, so the same category
 * handling serves whichever list widget the layout inflates.
 */
public class CustomActivity
		extends
			BaseActivity
			implements
			View.OnClickListener,
			AdapterView.OnItemClickListener,
			WatermarkChangeListener,
			TargetTapListener,
			it.sephiroth.android.library.widget.AdapterView.OnItemClickListener
{
	private static final String TAG = "CustomActivity";
	
	/**
	 * The text tool bar; its visibility always alternates with the category list's through
	 * showTextTool and hideTextTool.
	 */
	private ViewGroup textToolLayout;
	/**
	 * Looked up in initViews only to attach click listeners to its buttons, then set GONE.
	 */
	@Deprecated
	private ViewGroup tabBar;
	
	/**
	 * Id of the text tool button whose fragment toggleTabFragment last created; pressing the same
	 * id again toggles that fragment's visibility instead of creating a new one.
	 */
	private int currentTab;
	
	/**
	 * After initViews at most one of these two is non-null, depending on the widget type of
	 * watermark_category_list; every list operation branches on horizontalCategoryList != null.
	 */
	private HListView horizontalCategoryList;
	private ListView categoryList;
	
	private CategoryAdapter categoryAdapter;
	
	RadioGroup textToolRadioGroup;
	
	/**
	 * Checked first by initLayoutRatio before it falls back to WatermarkImageKeeper.
	 */
	private WatermarkImage watermarkImage;
	
	/**
	 * Set when the activity restarts for a configuration change and reset in onCreate; while true, onDestroy skips exitEditor
	 * so the shared manager and caches survive the restart.
	 */
	private boolean configurationChanged = false;
	private boolean pendingChange = false;
	
	private CloseClickListener closeClickListener = new CloseClickListener(this);
	
	LargeWatermarkLayout largeWatermarkLayout;
	private ImageView mainImageView;
	
	private TouchParentLayout touchParentLayout;
	
	/**
	 * Shared singleton assigned in initViews; it is null before that, which onCreateOptionsMenu
	 * and onRestoreInstanceState check for.
	 */
	WatermarkManager watermarkManager;

	/**
	 * Kept as is when initLayoutRatio finds no ratio matching the image size.
	 */
	private LayoutRatio layoutRatio = LayoutRatio.RATIO_1_1;
	
	/**
	 * The loaded photo; exitEditor and onDestroy recycle and null it, after which refreshMainImage
	 * does nothing.
	 */
	Bitmap currentBitmap;
	
	Handler mainHandler = new MainHandler(this);
	
	Handler callbackHandler = new CallbackHandler(this);
	
	/**
	 * The touch layout is prepared for capture before ShareThread starts, so the thread sees the
	 * prepared state; the loading dialog is shown first so it covers the capture.
	 */
	private void share()
	{
		System.gc();
		showLoadingDialog();
		touchParentLayout.prepareForCapture();
		
		new ShareThread(this).start();
		
	}

	/**
	 * INVISIBLE rather than GONE keeps the category list's space reserved, so the tool bar
	 * replaces it without the screen reflowing.
	 */
	private void showTextTool()
	{
		if(horizontalCategoryList != null)
		{
			horizontalCategoryList.setVisibility(View.INVISIBLE);
		}
		else
		{
			categoryList.setVisibility(View.INVISIBLE);
		}
		textToolLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns whether the tool bar was visible before this call, which lets onBackPressed treat
	 * the press as consumed; the radio check is cleared even when the bar was already hidden.
	 */
	final boolean hideTextTool()
	{
		textToolRadioGroup.clearCheck();
		boolean handled = textToolLayout.getVisibility() == View.VISIBLE;
		if(horizontalCategoryList != null)
		{
			horizontalCategoryList.setVisibility(View.VISIBLE);
		}
		else
		{
			categoryList.setVisibility(View.VISIBLE);
		}
		textToolLayout.setVisibility(View.INVISIBLE);
		
		return handled;
	}
	
	/**
	 * Removes the bottom fragment only when it is visible and is one of the three text style
	 * fragments, and reports true only in that case; category fragments are left to
	 * hideTabFragment.
	 */
	final boolean hideTextFragment()
	{
		boolean handled = false;

		FragmentManager manager = getFragmentManager();
		Fragment f = manager.findFragmentById(R.id.bottom_menu);
		if(f != null && f.isVisible()
				&& (f instanceof TextFontFragment || f instanceof TextColorFragment || f instanceof TextBackgroundFragment))
		{
			manager.beginTransaction().remove(f).commit();
			handled = true;
		}
		return handled;
	}
	
	/**
	 * When AppStateTracker reports inactive, exits at once without a dialog. In the dialog, the
	 * negative button only dismisses, and only the positive button reaches ExitConfirmListener.
	 */
	private void confirmExit()
	{
		if(!AppStateTracker.isActive())
		{
			exitEditor();
		}
		else
		{
			new AlertDialog.Builder(this).setMessage(R.string.exit_watermark_hint).setNegativeButton(R.string.exit_custom_positive, null)
			.setPositiveButton(R.string.exit_custom_negitive, new ExitConfirmListener(this)).show();	
		}
	}
	
	/**退出编辑器*/
	final void exitEditor()
	{
		// Exit can run twice, from the dialog and again from onDestroy; the null and isRecycled
		// check stops the second pass from recycling again.
		if (currentBitmap != null && !currentBitmap.isRecycled())
		{
			currentBitmap.recycle();
			currentBitmap = null;
		}
		watermarkManager.clearAll();
		watermarkManager.release();

		touchParentLayout.setTargetTapListener(null);
		
		EditorCache.getInstance().clear();
		WatermarkEditorManager.getInstance().release( CustomActivity.this, true);
		AppExitHelper.clear();
		CustomActivity.this.finish();
		// Called after finish() so the left-in/right-out pair replaces the default closing
		// animation.
		overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
	}

	/**
	 * The list tag holds the position recorded by selectTabItem or selectVerticalTab. Both that
	 * position and the list's own checked position are unchecked, then choices and tag are
	 * cleared, so the next tap counts as a fresh selection.
	 */
	private void clearListSelection()
	{
		if(horizontalCategoryList != null)
		{
			Object tagObject = horizontalCategoryList.getTag();
			if(tagObject != null)
			{
				int oldSelection = (Integer)tagObject;
				horizontalCategoryList.setItemChecked(oldSelection, false);
			}
			
			int checkedItemPosition = horizontalCategoryList.getCheckedItemPosition();
			
			if(checkedItemPosition > -1)
			{
				horizontalCategoryList.setItemChecked(checkedItemPosition, false);
			}
			horizontalCategoryList.clearChoices();
			horizontalCategoryList.setTag(null);
		}
		else
		{
			Object tagObject = categoryList.getTag();
			if(tagObject != null)
			{
				int oldSelection = (Integer)tagObject;
				categoryList.setItemChecked(oldSelection, false);
			}
			
			int checkedItemPosition = categoryList.getCheckedItemPosition();
			
			if(checkedItemPosition > -1)
			{
				categoryList.setItemChecked(checkedItemPosition, false);
			}
			categoryList.clearChoices();
			categoryList.setTag(null);
		}
	}
	
	/**
	 * Same tab with an existing fragment: the fragment is shown or hidden, and hiding also clears
	 * the radio check. A different tab builds a new fragment through createTabFragment, records
	 * the tab, and replaces whatever occupies bottom_menu.
	 */
	final void toggleTabFragment(int tab)
	{
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Fragment bottomMenu = manager.findFragmentById(R.id.bottom_menu);
		if(currentTab == tab && bottomMenu != null)
		{
			if(bottomMenu.isHidden())
			{
				transaction.show(bottomMenu).commit();
			}
			else
			{
				transaction.hide(bottomMenu).commit();
				textToolRadioGroup.clearCheck();
			}
		}
		else
		{
			bottomMenu = createTabFragment(tab);
			currentTab = tab;
			transaction.replace(R.id.bottom_menu, bottomMenu).commit();
		}
	}
	
	private void removeFragment(Fragment fragment)
	{
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.remove(fragment).commit();
	}
	
	/**
	 * A null bitmap, as when decoding the sticker file fails, is ignored. The view takes the
	 * bitmap's own pixel size.
	 */
	private void addStickerFromBitmap(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			View stickerView = WatermarkViewIds.createImageView(CustomActivity.this, bitmap, bitmap.getWidth(), bitmap.getHeight());
			
			int watermarkId = watermarkManager.generateWatermarkId(WatermarkCategory.STICKER);
			
			addWatermark(WatermarkViewIds.createDecor(CustomActivity.this, stickerView, WatermarkCategory.STICKER, watermarkId, false));
		}
	}
	
	/**
	 * Dividing by the touch layout's scaleX makes the doodle appear at its drawn pixel size after
	 * the layout zoom. For example, a 600x400 bitmap at scaleX 2.0 gives a 300x200 view, shown as
	 * 600x400. A new decor is made when nothing is selected or the selected id differs; a doodle
	 * started from the category list carries no id, so its result arrives as -1.
	 */
	private void updateDoodleBitmap(Bitmap bitmap, int watermarkId)
	{
		int  width, height;
		float zoom;
			
		WatermarkDecor selectedWatermark = touchParentLayout.getCurrentSelect();
		if (selectedWatermark == null)
		{
			zoom = touchParentLayout.getScaleX();
			width = Math.round(bitmap.getWidth() / zoom);
			height = Math.round(bitmap.getHeight() / zoom);
			
			View doodleView = WatermarkViewIds.createImageView(CustomActivity.this, bitmap, width, height);
			
			int watermarkParentId = watermarkManager.generateWatermarkId(WatermarkCategory.DOODLE);
			addWatermark(WatermarkViewIds.createDecor(CustomActivity.this, doodleView, WatermarkCategory.DOODLE, watermarkParentId, false));
		}
		else
		{
			if(selectedWatermark.getWatermarkId() != watermarkId)
			{
				zoom = touchParentLayout.getScaleX();
				width = Math.round(bitmap.getWidth() / zoom);
				height = Math.round(bitmap.getHeight() / zoom);
				
				View doodleView = WatermarkViewIds.createImageView(CustomActivity.this, bitmap, width, height);
				
				int watermarkParentId = watermarkManager.generateWatermarkId(WatermarkCategory.DOODLE);
				addWatermark(WatermarkViewIds.createDecor(CustomActivity.this, doodleView, WatermarkCategory.DOODLE, watermarkParentId, false));
			}
			else
			{
				// Same id: the existing doodle view is resized and its image swapped in place, so
				// its position and stacking stay unchanged.
				ImageView imageView = (ImageView) selectedWatermark.getWatermarkView();
				zoom = touchParentLayout.getScaleX();
				width = Math.round(bitmap.getWidth() / zoom);
				height = Math.round(bitmap.getHeight() / zoom);
				
				ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
				layoutParams.width = width;
				layoutParams.height = height;
				
				imageView.setLayoutParams(layoutParams);
				imageView.setImageBitmap(bitmap);
				imageView.setLayoutParams(layoutParams);
			}
		}
	}
	
	/**
	 * Tap-again-to-deselect for the vertical ListView. The tag stores the previous selection. Only
	 * a tap on an item that is already checked, activated and equal to the tag clears the choice;
	 * any other tap records the position. Example: a first tap on 2 finds tag -1 and stores 2; a
	 * second tap on 2 finds checked 2, tag 2 and an activated view, so it clears.
	 */
	private void selectVerticalTab(AdapterView parent, View view,
			int position, long id)
	{
		ListView listView = (ListView) parent;
		int checkedItemPosition = listView.getCheckedItemPosition();

		boolean selected = view.isActivated();
		
		int oldSelection = -1;
		Object tagObject = listView.getTag();
		if(tagObject != null)
		{
			oldSelection = (Integer)tagObject;
		}
		
		AppLog.debug(TAG, "selectTab checkedItemPosition " + checkedItemPosition
				+ " position " + position + " activated " + selected
				+ " oldSelection "+oldSelection);
		
		if (checkedItemPosition != position
				|| selected == false
				|| checkedItemPosition != oldSelection)
		{
			listView.setTag(position);
			return;
		}
		
		view.setActivated(false);
		listView.clearChoices();
		listView.setTag(null);
	}
	
	/**
	 * getTabFragment toggles a matching existing fragment as a side effect and returns it. Only a
	 * null return creates a new fragment, which replaces anything in bottom_menu, a text style
	 * fragment included.
	 */
	private void ensureTabFragment(WatermarkCategory categoryId)
	{
		if(getTabFragment(categoryId) == null)
		{
			FragmentManager manager = getFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			
			Fragment fragment = newTabFragment(categoryId);
			transaction.replace(R.id.bottom_menu, fragment).commit();
		}
	}
	
	/**
	 * The HListView version of selectVerticalTab; it also unchecks the position explicitly
	 * before clearing choices.
	 */
	private void selectTabItem(it.sephiroth.android.library.widget.AdapterView parent, View view,
			int position, long id)
	{
		HListView listView = (HListView) parent;
		int checkedItemPosition = listView.getCheckedItemPosition();

		boolean selected = view.isActivated();
		
		int oldSelection = -1;
		Object tagObject = listView.getTag();
		if(tagObject != null)
		{
			oldSelection = (Integer)tagObject;
		}
		
		AppLog.debug(TAG, "selectTab checkedItemPosition " + checkedItemPosition
				+ " position " + position + " activated " + selected
				+ " oldSelection "+oldSelection);
		
		if (checkedItemPosition != position
				|| selected == false
				|| checkedItemPosition != oldSelection)
		{
			listView.setTag(position);
			return;
		}
		listView.setItemChecked(position, false);
		view.setActivated(false);
		listView.clearChoices();
		listView.setTag(null);
	}
	
	/**
	 * Creates a new text decor unless the selected decor is a text decor with this id, which is
	 * updated in place. A null selection fails the instanceof test, so it always creates. A new
	 * text from the category list arrives with id -1. The text tool is shown in both cases.
	 */
	private void addTextWatermark(String text, TextGravity textGravity,
			int watermarkId)
	{
		WatermarkDecor selectedWatermark = touchParentLayout.getCurrentSelect();

		if((selectedWatermark instanceof TextWatermarkDecor) == false 
				|| (selectedWatermark != null && selectedWatermark.getWatermarkId() != watermarkId))
		{
				View textView = WatermarkViewIds.createTextView(this, text, textGravity);
				int watermarkParentId = watermarkManager.generateWatermarkId(WatermarkCategory.TEXT);
				
				WatermarkDecor controller = WatermarkViewIds.createTextDecor(CustomActivity.this, textView, WatermarkCategory.TEXT, watermarkParentId, textGravity);
				addWatermark(controller);
		}
		else
		{
			TextWatermarkDecor watermark = (TextWatermarkDecor) selectedWatermark;
			
			WatermarkViewIds.updateText(watermark, text, textGravity);
		}
		showTextTool();
	}
	
	/**
	 * Maps the three text tool button ids to their style fragments; any other id yields null.
	 */
	private Fragment createTabFragment(int tab)
	{
		MenuFragment fragment = null;
		
		switch (tab)
		{
			case R.id.btn_edit_font:
				fragment = TextFontFragment.newInstance(R.id.bottom_menu);
				break;
			case R.id.btn_edit_color:
				fragment = TextColorFragment.newInstance(R.id.bottom_menu);
				break;
			case R.id.btn_edit_bg:
				fragment = TextBackgroundFragment.newInstance(R.id.bottom_menu);
				break;
			default:
				break;
		}
		return fragment;
	}
	
	/**
	 * Returns the current bottom fragment only when its type matches the category, otherwise null.
	 * On a match it also toggles the fragment: a visible one is removed, so a second tap closes
	 * it; a hidden one is shown and logged as a click. Both cases return non-null, so
	 * ensureTabFragment builds no duplicate.
	 */
	private Fragment getTabFragment(WatermarkCategory categoryId)
	{
		Fragment bottomMenu = getFragmentManager().findFragmentById(R.id.bottom_menu);
		
		if (bottomMenu != null)
		{
			switch (categoryId)
			{
				case LOCATION:
					if(bottomMenu instanceof LocationFragment)
					{
						if(bottomMenu.isVisible())
						{
							removeFragment(bottomMenu);
						}
						else
						{
							StatisticsHelper.onLocationClick(CustomActivity.this);
							showFragment(bottomMenu);
						}
					}
					else
					{
						bottomMenu = null;
					}
					break;

				case WEATHER:
					if(bottomMenu instanceof WeatherFragment)
					{
						if(bottomMenu.isVisible())
						{
							removeFragment(bottomMenu);
						}
						else
						{
							StatisticsHelper.onWeatherClick(CustomActivity.this);
							showFragment(bottomMenu);
						}
					}
					else
					{
						bottomMenu = null;
					}
					break;

				case PRICE:
					if(bottomMenu instanceof PriceFragment)
					{
						if(bottomMenu.isVisible())
						{
							removeFragment(bottomMenu);
						}
						else
						{
							StatisticsHelper.onPriceClick(CustomActivity.this);
							showFragment(bottomMenu);
						}
					}
					else
					{
						bottomMenu = null;
					}
					break;

				case TIME:
					if(bottomMenu instanceof TimeFragment)
					{
						if(bottomMenu.isVisible())
						{
							removeFragment(bottomMenu);
						}
						else
						{	
							StatisticsHelper.onTimeClick(CustomActivity.this);
							showFragment(bottomMenu);
						}
					}
					else
					{
						bottomMenu = null;
					}
					break;

				default:
					bottomMenu = null;
					break;
			}
		}

		return bottomMenu;
	}
	
	private void showFragment(Fragment fragment)
	{
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		
		transaction.show(fragment).commit();
	}
	
	/**
	 * The class comes from getFragmentClass, which also logs the click; only the four info
	 * categories give a class.
	 */
	private Fragment newTabFragment(WatermarkCategory categoryId)
	{
		return MenuFragment.create(getFragmentClass(categoryId), R.id.bottom_menu);
	}
	
	/**
	 * Enforces the six-watermark cap; a refused decor is dropped after canAddWatermark shows its
	 * toast.
	 */
	private void addWatermark(WatermarkDecor view)
	{
		if(canAddWatermark())
		{
			watermarkManager.addWatermark(view);
		}
	}
	
	private Class getFragmentClass(WatermarkCategory categoryId)
	{
		Class clazz;
		
		switch (categoryId)
		{
			case LOCATION:
				// 位置
				clazz = LocationFragment.class;
				StatisticsHelper.onLocationClick(CustomActivity.this);
				break;
			case WEATHER:
				// 天气
				clazz = WeatherFragment.class;
				StatisticsHelper.onWeatherClick(CustomActivity.this);
				break;
			case PRICE:
				// 价格
				clazz = PriceFragment.class;
				StatisticsHelper.onPriceClick(CustomActivity.this);
				break;
			case TIME:
				// 时间
				clazz = TimeFragment.class;
				StatisticsHelper.onTimeClick(CustomActivity.this);
				break;

			default:
				clazz = null;
				break;
		}
		return clazz;
	}
	
	/**
	 * The cap is checked before launching, so no editor opens whose result could not be added. The
	 * transition is overridden only when a case built an intent.
	 */
	private void startEditorActivity(WatermarkCategory categoryId)
	{
		if (canAddWatermark())
		{
			Intent intent = null;
			
			switch (categoryId)
			{
				case TEXT:
					intent = new Intent(this, TextStickerActivity.class);
					intent.putExtra("gravity", BrushPrefs.getInstance().getTextGravity().getValue());
					this.startActivityForResult(intent, WatermarkCategory.TEXT.getRequestCode());
					
					// startActivityForResult does not create the text editor synchronously, so
					// this reset still happens before that editor starts and gives it default
					// styling.
					TextStyleHolder.getInstance().reset();
					
					StatisticsHelper.onTextClick(CustomActivity.this);
					break;
				case DOODLE:
					intent = new Intent(this, DoodleActivity.class);
					this.startActivityForResult(intent, WatermarkCategory.DOODLE.getRequestCode());
					StatisticsHelper.onDoodleClick(CustomActivity.this);
					break;
				case STICKER:
					intent = new Intent(this, ChartletsActivity.class);
					this.startActivityForResult(intent, WatermarkCategory.STICKER.getRequestCode());
					
					StatisticsHelper.onStickerClick(CustomActivity.this);
					break;
				default:
					break;
			}
			
			if(intent != null)
			{
				this.overridePendingTransition(R.anim.share_activity_up, 0);
			}
		}
	}

	/**
	 * Rebuilds the options menu so the undo, redo and clear items follow the manager's history.
	 */
	@Override
	public void onWatermarkChanged() {
		invalidateOptionsMenu();
	}

	/**
	 * Text taps reopen the text editor for the selection; location, weather, price and time taps
	 * are passed on as a click on the decor's own view.
	 */
	@Override
	public void onWatermarkTap(WatermarkDecor decor) {
		
		View view = decor.getWatermarkView();
		switch (decor.getCategoryId())
		{
			case TEXT:
				editSelected(WatermarkCategory.TEXT);
				break;

			case DOODLE:
				editSelected(WatermarkCategory.DOODLE);
				break;
			case LOCATION:
			case WEATHER:
			case PRICE:
			case TIME:
				view.performClick();
				break;
			
			default:
				break;
		}
		
		AppLog.debug(TAG, "onTap " + decor.getCategoryId() + " watermarkView " + view);
	}
	
	/**
	 * Works on the touch layout's current selection, not on a passed decor. The watermark id goes
	 * into the intent so the returned result updates that decor in place rather than adding a new
	 * one.
	 */
	final void editSelected(WatermarkCategory categoryId)
	{
		Intent intent;
		
		WatermarkDecor selectedWatermark = touchParentLayout.getCurrentSelect();
		
		switch (categoryId)
		{
			case TEXT:
				TextWatermarkDecor textWatermark =(TextWatermarkDecor) selectedWatermark;
				
				if(textWatermark != null)
				{
					TextGravity gravity = textWatermark.getTextGravity();
					
					String text = WatermarkViewIds.getText(selectedWatermark);
					intent = new Intent(this, TextStickerActivity.class);
					intent.putExtra("text", text);
					intent.putExtra("gravity", gravity.getValue());
					intent.putExtra("id", selectedWatermark.getWatermarkId());
					this.startActivityForResult(intent, WatermarkCategory.TEXT.getRequestCode());
					this.overridePendingTransition(R.anim.share_activity_up, 0);
				}
				break;
				
			case DOODLE:
				intent = new Intent(this, DoodleActivity.class);
				intent.putExtra("id", selectedWatermark.getWatermarkId());
				this.startActivityForResult(intent, WatermarkCategory.DOODLE.getRequestCode());
				break;
				
			default:
				break;
		}
	}

	/**
	 * Touching a non-text decor closes the text styling UI. Touching text shows the tool bar, and
	 * unless the touch made a copy, it also closes the category fragment so the two bottom panels
	 * don't overlap.
	 */
	@Override
	public void onWatermarkDown(WatermarkDecor decor, boolean isCopy) {
		if(decor.getCategoryId() != WatermarkCategory.TEXT)
		{
			hideTextFragment();
			hideTextTool();
		}
		else
		{
			if(!isCopy)
			{
				hideTabFragment();
			}
			showTextTool();
		}
		AppLog.debug(TAG, "onDown " + decor);
	}

	/**
	 * Removes the decor from the manager; releasing a text decor also hides the text UI that
	 * belonged to it.
	 */
	@Override
	public void onWatermarkRelease(WatermarkDecor decor) {
		watermarkManager.removeWatermark(decor);
		
		switch (decor.getCategoryId()) {
		case TEXT:
			hideTextFragment();
			hideTextTool();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Counterpart of hideTextFragment: it removes a visible bottom fragment only if it is not a
	 * text style fragment, and clears the list selection so the category item does not stay
	 * highlighted.
	 */
	public boolean hideTabFragment()
	{
		boolean handled = false;
		FragmentManager manager = getFragmentManager();
		Fragment f = manager.findFragmentById(R.id.bottom_menu);
		if(f != null
				&& !(f instanceof TextFontFragment || f instanceof TextColorFragment || f instanceof TextBackgroundFragment)
				&& f.isVisible())
		{
			manager.beginTransaction().remove(f).commit();
			clearListSelection();
			handled = true;
		}
		return handled;
	}
	
	/**
	 * Counts through the singleton. Example: 5 existing watermarks returns true; 6 shows the toast
	 * and returns false.
	 */
	public boolean canAddWatermark()
	{
		if(WatermarkManager.getInstance().getWatermarkCount() < 6)
		{
			return true;
		}
		
		Toast.makeText(this, R.string.watermark_count_exceed, Toast.LENGTH_SHORT).show();
		
		return false;
	}

	/**
	 * A DOWN that no child view consumed, such as a tap on empty space, clears the selection.
	 * ACTION_MASK removes the pointer index bits, so only the first finger's ACTION_DOWN matches,
	 * never ACTION_POINTER_DOWN.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		AppLog.debug(TAG, "Activity dispatchTouchEvent super return "
				+ handled);
		if(handled == false )
		{
			int action = ev.getAction() & MotionEvent.ACTION_MASK;
			if(action == MotionEvent.ACTION_DOWN)
			{
				watermarkManager.clearSelection();
			}
		}
		return handled;
	}

	/**
	 * Only RESULT_OK results are handled, matched by each category's request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
		{
			if (requestCode == WatermarkCategory.TEXT.getRequestCode())
			{
				String text = data.getStringExtra("text");
				// An empty text adds nothing; otherwise the gravity is also stored in BrushPrefs
				// for the next text session.
				if (text.length() != 0)
				{
					int gravity = data.getIntExtra("gravity", Gravity.LEFT);
					int watermarkId = data.getIntExtra("id", -1);
					addTextWatermark(text, TextGravity.fromValue(gravity), watermarkId);
					
					BrushPrefs.getInstance().setTextGravity(TextGravity.fromValue(gravity));
				}
			}
			else if (requestCode ==  WatermarkCategory.DOODLE.getRequestCode())
			{
				// The doodle bitmap comes through a static field on DoodleActivity, not the
				// intent. The field is nulled right away so a later result cannot pick up the same
				// bitmap.
				Bitmap bitmap = DoodleActivity.savedBitmap;
				DoodleActivity.savedBitmap = null;
				int watermarkId = data.getIntExtra("id", -1);
				updateDoodleBitmap(bitmap, watermarkId);
			}
			else if (requestCode == WatermarkCategory.STICKER.getRequestCode())
			{
				// The returned data string is used directly as the file path to decode.
				String dataString = data.getDataString();
				
				Bitmap bitmap = BitmapFactory.decodeFile(dataString);
				addStickerFromBitmap(bitmap);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Closes one layer per press, from innermost to outermost; only when none of the three hide
	 * calls reports work does the exit path run.
	 */
	@Override
	public void onBackPressed() {
		boolean textFragmentHandled = hideTextFragment();
		textToolRadioGroup.clearCheck();
		AppLog.debug(TAG, "onBackPressed hideTextFragment handled "
				+ textFragmentHandled);
		if (textFragmentHandled == false)
		{
			boolean textToolHandled = hideTextTool();
			AppLog.debug(TAG, "onBackPressed hideTextTool handled "
					+ textToolHandled);
			if (textToolHandled == false)
			{
				boolean tabFragmentHandled = hideTabFragment();
				AppLog.debug(TAG, "onBackPressed hideTabFramgment handled "
						+ tabFragmentHandled);
				if (tabFragmentHandled == false)
				{
					confirmExit();
				}
			}
		}
	}

	

	/**
	 * Handles the tab bar buttons; social and sticker get listeners in initViews but have no case
	 * here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.btn_tab_item_text:
				hideTabFragment();
				startEditorActivity(WatermarkCategory.TEXT);
				break;
				
			case R.id.btn_tab_item_doodle:
				hideTabFragment();
				startEditorActivity(WatermarkCategory.DOODLE);
				break;
				
			case R.id.btn_tab_item_location:
				ensureTabFragment(WatermarkCategory.LOCATION);
				break;
				
			case R.id.btn_tab_item_weather:
				ensureTabFragment(WatermarkCategory.WEATHER);
				break;

			default:
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AppLog.info(TAG, "onConfigurationChanged orientation "+DoodleActivity.currentOrientationName(this));
		configurationChanged = true;
	}

	/**
	 * initLayoutRatio must run before initViews, which applies layoutRatio; without a current
	 * image the activity finishes. Loading starts before the views exist, so refreshMainImage only
	 * shows a bitmap that is already set by then.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.info(TAG, "onCreate bundle " + savedInstanceState);
		
		setContentView(R.layout.activity_custom);
		configurationChanged = false;
		
		if(initLayoutRatio() == false)
		{
			finish();
		}
		else
		{
			startLoading();
			initViews();
			refreshMainImage();
		}
	}
	
	/**
	 * One item per WatermarkCategory in enum order, each with its localized label; offset 0
	 * includes every category.
	 */
	private List buildCategoryList()
	{
		WatermarkCategory[] watermarkCategories = WatermarkCategory.values();
		int length = watermarkCategories.length;
		
		int offset = 0;
		
		List list = new ArrayList(length - offset);
		
		for (int i = offset; i < length; i++)
		{
			int labelId = watermarkCategories[i].getLabelRes();
			String label = getString(labelId);
			
			list.add(new CategoryItem(watermarkCategories[i], label));
		}
		
		return list;
	}
	
	/**
	 * The flag defaults to true and is written false right after it is read, so the guide shows
	 * only on the first visit.
	 */
	private void showGuideIfNeeded()
	{
		boolean alertGuide = true;
		View guideView = findViewById(R.id.custom_guide);
		alertGuide = PreferenceHelper.getBoolean(this, "custom", "gudie", alertGuide);
		guideView.setOnClickListener(new GuideClickListener(this));
		
		if(alertGuide)
		{
			guideView.setVisibility(View.VISIBLE);
		}
		else
		{
			guideView.setVisibility(View.GONE);
		}

		PreferenceHelper.putBoolean(this, "custom", "gudie", false);			
	}
	
	/**
	 * The manager gets its listener and touch layout before any list is wired, because item clicks
	 * go straight to it.
	 */
	private void initViews()
	{
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
		watermarkManager = WatermarkManager.getInstance();
		watermarkManager.setWatermarkChangeListener(this);
		
		largeWatermarkLayout = (LargeWatermarkLayout) findViewById(R.id.watermark_grand_grand);
		
		mainImageView = (ImageView) largeWatermarkLayout.findViewById(R.id.watermark_main_image);
		
		touchParentLayout = (TouchParentLayout) largeWatermarkLayout.findViewById(R.id.watermark_grand);
		
		largeWatermarkLayout.setLayoutRatio(layoutRatio);
		
		AppLog.verbose(TAG, "setLayoutRatio "+layoutRatio);
		
		touchParentLayout.setTargetTapListener(this);
		watermarkManager.setTouchParentLayout(touchParentLayout);
		
		final View categoryListView = findViewById(R.id.watermark_category_list);
		
		if(categoryListView instanceof HListView)
		{
			horizontalCategoryList = (HListView) categoryListView;
		}
		else if(categoryListView instanceof ListView)
		{
			categoryList = (ListView) categoryListView;
		}
		
		categoryAdapter = new CategoryAdapter(this);
		categoryAdapter.setItems(buildCategoryList());
		
		if(horizontalCategoryList != null)
		{
			horizontalCategoryList.setOverScrollMode(View.OVER_SCROLL_NEVER);
			horizontalCategoryList.setAdapter(categoryAdapter);
			horizontalCategoryList.setOnItemClickListener(this);
			horizontalCategoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		else if(categoryList != null)
		{
			categoryList.setOverScrollMode(View.OVER_SCROLL_NEVER);
			categoryList.setAdapter(categoryAdapter);
			categoryList.setOnItemClickListener(this);
			categoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		
		tabBar = (ViewGroup) findViewById(R.id.layout_tabbar);
		
		View location = tabBar.findViewById(R.id.btn_tab_item_location);
		View social = tabBar.findViewById(R.id.btn_tab_item_social);
		View text = tabBar.findViewById(R.id.btn_tab_item_text);
		View sticker = tabBar.findViewById(R.id.btn_tab_item_sticker);
		View weather = tabBar.findViewById(R.id.btn_tab_item_weather);
		View doodle = tabBar.findViewById(R.id.btn_tab_item_doodle);
		
		location.setOnClickListener(this);
		social.setOnClickListener(this);
		text.setOnClickListener(this);
		sticker.setOnClickListener(this);
		weather.setOnClickListener(this);
		doodle.setOnClickListener(this);
		
		textToolLayout = (ViewGroup) findViewById(R.id.edit_text_tool);
		textToolLayout.setVisibility(View.INVISIBLE);
		
		textToolRadioGroup = (RadioGroup) textToolLayout.findViewById(R.id.text_tool_radiogroup);
		
		findViewById(R.id.btn_edit_bg).setOnClickListener(toolClickListener);
		findViewById(R.id.btn_edit_font).setOnClickListener(toolClickListener);
		findViewById(R.id.btn_edit_color).setOnClickListener(toolClickListener);
		findViewById(R.id.btn_edit_text).setOnClickListener(toolClickListener);
		textToolLayout.findViewById(R.id.btn_close).setOnClickListener(closeClickListener);
		
		tabBar.setVisibility(View.GONE);
		
		showGuideIfNeeded();
	}
	
	/**
	 * Safe to call before loading finishes; it shows nothing until both the view and bitmap exist.
	 */
	final void refreshMainImage()
	{
		if(mainImageView != null && currentBitmap != null)
		{
			mainImageView.setImageBitmap(currentBitmap);
		}
	}
	
	private void startLoading()
	{
		new LoadImageThread(this).start();
		
	}
	
	/**
	 * Compares ratios by cross-multiplying integers, which avoids floating-point error. Example: a
	 * 1080x1920 image against a ratio 9 wide by 16 high gives 16*1080 = 17280 and 9*1920 = 17280,
	 * a match. Returns false only when there is no image; with no match the current ratio is kept.
	 */
	private boolean initLayoutRatio()
	{
		WatermarkImage watermarkImage = this.watermarkImage != null?this.watermarkImage:WatermarkImageKeeper.getCurrentWatermarkImage();
		if(watermarkImage != null)
		{
			Size size = watermarkImage.getResultSize();
			int width = size.getWidth();
			int height = size.getHeight();
			
			AppLog.debug(TAG, " LayoutRatio imageData " + width + " " + height);
			
			for (LayoutRatio ratio : LayoutRatio.values())
			{
				if(ratio.getHeight() * width == ratio.getWidth() * height)
				{
					this.layoutRatio = ratio;
					AppLog.debug(TAG, " LayoutRatio " + ratio + " imageData " + width + " " + height);
					break;
				}
			}
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Declared after initViews but initialized at construction, so it is already set when
	 * initViews attaches it.
	 */
	private View.OnClickListener toolClickListener = new ToolClickListener(this);

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Clear is enabled together with undo, because both depend on there being history.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_custom, menu);
		
		MenuItem undoItem = menu.findItem(R.id.action_undo);
		MenuItem redoItem = menu.findItem(R.id.action_redo);
		MenuItem clearItem = menu.findItem(R.id.action_clear);
		
		AppLog.debug(TAG, "onCreateOptionsMenu");
		
		if (watermarkManager != null)
		{
			boolean undoAble = watermarkManager.canUndo();
			if(undoAble)
			{
				undoItem.setEnabled(true);
				clearItem.setEnabled(true);
			}
			else
			{
				undoItem.setEnabled(false);
				clearItem.setEnabled(false);	
			}
			
			boolean redoAble = watermarkManager.canRedo();
			if(redoAble)
			{
				redoItem.setEnabled(true);
			}
			else
			{	
				redoItem.setEnabled(false);	
			}
		}
		return true;
	}
	
	/**
	 * Teardown runs inside try so a failure is logged and does not crash. The listener is detached
	 * before exitEditor clears the manager, so clearing causes no menu refresh on a dying
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();


		try {
			if (currentBitmap != null && !currentBitmap.isRecycled())
			{
				currentBitmap.recycle();
				currentBitmap = null;
			}
			watermarkManager.setWatermarkChangeListener(null);

			if(configurationChanged == false)
			{
				exitEditor();
			}
			AppLog.debug(TAG, "onDestroy");
		} catch (Exception e) {
			AppLog.error(TAG, "onDestroy error ", e);
		}
	}

	/**
	 * Info categories toggle the list selection and their fragment; editor categories clear the
	 * selection and close any category fragment before launching.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ListAdapter adapter = (ListAdapter)parent.getAdapter();
		CategoryItem item = (CategoryItem) adapter.getItem(position);
		
		WatermarkCategory categoryId = item.category;
		switch (categoryId)
		{
			case LOCATION:
			case WEATHER:
			case PRICE:
			case TIME:
				selectVerticalTab(parent, view, position, id);
				ensureTabFragment(item.category);
			   break;
			   
			case STICKER:
			case TEXT:
			case DOODLE:
				clearListSelection();
				hideTabFragment();
				startEditorActivity(item.category);
				break;
			default:
				break;
		}
		
		
	}

	/**
	 * Same dispatch as the ListView version, but with selectTabItem for the HListView.
	 */
	@Override
	public void onItemClick(it.sephiroth.android.library.widget.AdapterView parent, View view, int position, long id) {
		ListAdapter adapter = (ListAdapter)parent.getAdapter();
		CategoryItem item = (CategoryItem) adapter.getItem(position);
		
		WatermarkCategory categoryId = item.category;
		switch (categoryId)
		{
			case LOCATION:
			case WEATHER:
			case PRICE:
			case TIME:
				selectTabItem(parent, view, position, id);
				ensureTabFragment(item.category);
			   break;
			   
			case STICKER:
			case TEXT:
			case DOODLE:
				clearListSelection();
				hideTabFragment();
				startEditorActivity(item.category);
				break;
			default:
				break;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		
		System.gc();
		AppLog.info(TAG, "onLowMemory");
	}

	/**
	 * Always returns true, so every item counts as handled here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				confirmExit();
				break;
			case R.id.action_clear:
				confirmClearAll();
				break;
			case R.id.action_undo:
				watermarkManager.undo();
				break;
			case R.id.action_redo:
				watermarkManager.redo();
				break;
			case R.id.action_share:
				StatisticsHelper.onShareClick(this);
				share();
				break;
			default:
				break;
		}
		AppLog.debug(TAG, "onOptionsItemSelected");
		return true;
	}
	
	private void confirmClearAll()
	{
		new AlertDialog.Builder(this)
									.setMessage(R.string.clear_all_confirm)
									.setPositiveButton(R.string.ok, new ClearConfirmListener(this))
									.setNegativeButton(R.string.cancel, null)
									.show();	
	}
	
	/**清除所有的水印*/
	final void clearAllWatermarks()
	{
		// No text decor remains after clearing, so the text UI is hidden as well.
		watermarkManager.clearAll();

		hideTextTool();
		hideTextFragment();
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);

		AppLog.debug(TAG, "onOptionsMenuClosed");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		AppLog.debug(TAG, "onPrepareOptionsMenu");
		
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	/**
	 * Runs after onCreate, so watermarkManager is normally set. A saved checked id of -1 means the
	 * tool was hidden; only a positive radio id is restored.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		if(savedInstanceState != null)
		{
			boolean hasSelection = savedInstanceState.getBoolean("selected", false);
			
			AppLog.debug(TAG, "onRestoreInstanceState selected " + hasSelection);
			
			if(hasSelection)
			{
				if(watermarkManager != null)
				{
					watermarkManager.restoreSelection();
				}
			}
			boolean textToolLayoutVisible = savedInstanceState.getBoolean("Text_tool_visible");
			if(textToolLayoutVisible)
			{
				showTextTool();
				int checkedItem = savedInstanceState.getInt("Text_tool_checked_item");
				if(checkedItem > 0)
				{
					textToolRadioGroup.check(checkedItem);
				}
			}
		}

		AppLog.info(TAG, "onRestoreInstanceState savedInstanceState " + savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// This flag stays true from resume to stop; confirmExit reads it to decide whether a
		// dialog can be shown.
		AppStateTracker.setActive(true);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		AppLog.info(TAG, "onRetainNonConfigurationInstance");
		configurationChanged = true;
		// Lets the manager keep its state across the configuration restart.
		watermarkManager.retainState();
		return super.onRetainNonConfigurationInstance();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		AppLog.info(TAG, "onSaveInstanceState");
		
		outState.putSerializable("", layoutRatio);
		// Saves whether anything is selected and the tool bar state; the checked radio id is saved
		// only while the tool is visible, otherwise -1.
		boolean hasSelection = watermarkManager.getSelected() != null;
		outState.putBoolean("selected", hasSelection);
		boolean textToolVisible = textToolLayout.getVisibility() == ViewGroup.VISIBLE;
		outState.putBoolean("Text_tool_visible", textToolVisible);
		int checkRadioId = textToolVisible ? textToolRadioGroup.getCheckedRadioButtonId() : -1;
		outState.putInt("Text_tool_checked_item", checkRadioId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AppStateTracker.setActive(false);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		
		System.gc();
		AppLog.info(TAG, "onTrimMemory");
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		
		
		AppLog.debug(TAG, "onUserLeaveHint");
	}

	/**
	 * Removes only a text style fragment; onDecorUnselected below also hides the tool bar.
	 */
	public void onDecorSelected() {
		Log.d("custom activity", "select switch");
		hideTextFragment();
	}

	public void onDecorUnselected()
	{
		Log.d("custom activity", "select switch");
		hideTextFragment();
		hideTextTool();
	}

}
