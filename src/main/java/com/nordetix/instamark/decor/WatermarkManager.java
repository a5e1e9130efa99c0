package com.nordetix.instamark.decor;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordetix.instamark.widget.TouchParentLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the custom editor's watermarks: puts each decor on the touch layer and wires the layer's
 * listeners to it, keeps the add/remove history for undo and redo, and tells the change listener
 * after every change.
 */
public class WatermarkManager
{
	private static final WatermarkManager INSTANCE = new WatermarkManager();

	/** One step of history: a decor that was added (or, when added is false, removed). */
	private static class Step
	{
		final WatermarkDecor decor;
		final boolean added;

		Step(WatermarkDecor decor, boolean added)
		{
			this.decor = decor;
			this.added = added;
		}
	}

	private final List<WatermarkDecor> watermarks = new ArrayList<WatermarkDecor>();
	private final List<Step> undoSteps = new ArrayList<Step>();
	private final List<Step> redoSteps = new ArrayList<Step>();
	private WatermarkChangeListener changeListener;
	private TouchParentLayout touchParentLayout;
	private WatermarkDecor retainedSelection;
	private int nextId = 1;

	private WatermarkManager()
	{
	}

	public static WatermarkManager getInstance()
	{
		return INSTANCE;
	}

	public void setWatermarkChangeListener(WatermarkChangeListener listener)
	{
		changeListener = listener;
	}

	/** Puts the decors held from before a configuration change on the new layer. */
	public void setTouchParentLayout(TouchParentLayout layout)
	{
		touchParentLayout = layout;
		for (WatermarkDecor decor : watermarks)
		{
			attach(decor);
		}
	}

	public int generateWatermarkId(WatermarkCategory category)
	{
		return nextId++;
	}

	private void attach(WatermarkDecor decor)
	{
		if (decor.getParent() != null)
		{
			((ViewGroup) decor.getParent()).removeView(decor);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		touchParentLayout.addView(decor, params);
		decor.setOnTouchListener(touchParentLayout);
		decor.getRotateView().setOnTouchListener(touchParentLayout);
		decor.getDeleteView().setOnClickListener(touchParentLayout);
		decor.getEditView().setOnClickListener(touchParentLayout);
	}

	private void detach(WatermarkDecor decor)
	{
		if (touchParentLayout != null && touchParentLayout.getCurrentSelect() == decor)
		{
			touchParentLayout.clearSelection();
		}
		if (decor.getParent() != null)
		{
			((ViewGroup) decor.getParent()).removeView(decor);
		}
	}

	private void apply(Step step, boolean forward)
	{
		if (step.added == forward)
		{
			watermarks.add(step.decor);
			attach(step.decor);
		}
		else
		{
			watermarks.remove(step.decor);
			detach(step.decor);
		}
	}

	private void record(Step step)
	{
		undoSteps.add(step);
		redoSteps.clear();
		notifyChanged();
	}

	private void notifyChanged()
	{
		if (changeListener != null)
		{
			changeListener.onWatermarkChanged();
		}
	}

	/** Adds the decor to the layer and selects it. */
	public void addWatermark(WatermarkDecor decor)
	{
		watermarks.add(decor);
		attach(decor);
		touchParentLayout.setCurrentSelect(decor);
		record(new Step(decor, true));
	}

	public void removeWatermark(WatermarkDecor decor)
	{
		if (watermarks.remove(decor))
		{
			detach(decor);
			record(new Step(decor, false));
		}
	}

	public boolean canUndo()
	{
		return !undoSteps.isEmpty();
	}

	public boolean canRedo()
	{
		return !redoSteps.isEmpty();
	}

	public void undo()
	{
		if (canUndo())
		{
			Step step = undoSteps.remove(undoSteps.size() - 1);
			apply(step, false);
			redoSteps.add(step);
			notifyChanged();
		}
	}

	public void redo()
	{
		if (canRedo())
		{
			Step step = redoSteps.remove(redoSteps.size() - 1);
			apply(step, true);
			undoSteps.add(step);
			notifyChanged();
		}
	}

	/** Removes every watermark and forgets the history. */
	public void clearAll()
	{
		for (WatermarkDecor decor : new ArrayList<WatermarkDecor>(watermarks))
		{
			detach(decor);
		}
		watermarks.clear();
		undoSteps.clear();
		redoSteps.clear();
		retainedSelection = null;
		notifyChanged();
	}

	/** Lets go of the layer and the listener when the editor closes. */
	public void release()
	{
		clearAll();
		changeListener = null;
		touchParentLayout = null;
		nextId = 1;
	}

	public int getWatermarkCount()
	{
		return watermarks.size();
	}

	public WatermarkDecor getSelected()
	{
		return touchParentLayout == null ? null : touchParentLayout.getCurrentSelect();
	}

	public void clearSelection()
	{
		if (touchParentLayout != null)
		{
			touchParentLayout.clearSelection();
		}
	}

	/** Keeps the selection across a configuration change. */
	public void retainState()
	{
		retainedSelection = getSelected();
	}

	public void restoreSelection()
	{
		if (retainedSelection != null && touchParentLayout != null)
		{
			touchParentLayout.setCurrentSelect(retainedSelection);
		}
	}
}
