package com.nordetix.instamark.widget;

import java.util.ArrayList;

/**
 * The undo or redo stack of a GraffitiView: its drawn paths, oldest first.
 */
public class PathStack {
	private final ArrayList<DrawAction> actions = new ArrayList<DrawAction>();

	public PathStack(GraffitiView view) {
	}

	public void push(DrawAction action) {
		actions.add(action);
	}

	public DrawAction pop() {
		return actions.remove(actions.size() - 1);
	}

	public boolean isEmpty() {
		return actions.isEmpty();
	}

	public int size() {
		return actions.size();
	}

	public void clear() {
		actions.clear();
	}

	/** All paths, oldest first, or null when the stack is empty. */
	public DrawAction[] toArray() {
		return actions.isEmpty() ? null : actions.toArray(new DrawAction[actions.size()]);
	}
}
