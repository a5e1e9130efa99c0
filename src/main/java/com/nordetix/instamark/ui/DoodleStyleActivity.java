/*
 * Runs the brush style picker, which shows a BrushStyleListFragment filling the content area.
 * setBrushResult packs the chosen BrushStyle into the result intent and finishes. Its extra keys
 * must match those DoodleActivity.onActivityResult reads.
 */
package com.nordetix.instamark.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.nordetix.instamark.brush.BrushStyle;
import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.fragment.BrushStyleListFragment;

public class DoodleStyleActivity extends BaseActivity implements TabHost.OnTabChangeListener
{
    private BrushEffect brushType = BrushEffect.NEON;

    /**
     * Puts the effect, the whole style and its unique name into the result intent, then finishes
     * the given activity with RESULT_OK.
     */
    public static void setBrushResult(Activity activity, BrushStyle brushStyle)
    {
        Intent data = new Intent();
        data.putExtra("brushEffectType", brushStyle.effect);
        data.putExtra("brushEffect", brushStyle);
        data.putExtra("brushUniqueName", brushStyle.uniqueName);
        activity.setResult(RESULT_OK, data);
        activity.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            BrushStyleListFragment fragment = new BrushStyleListFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment, null).commit();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTabChanged(String tabId)
    {
    }

}
