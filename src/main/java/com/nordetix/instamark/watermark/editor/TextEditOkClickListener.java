/*
 * Writes to the static pendingText element, hides the keyboard and closes the editor, whatever was
 * typed.
 */
package com.nordetix.instamark.watermark.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Puts the typed text into the element, or its template text when the box is empty.
 */
class TextEditOkClickListener implements View.OnClickListener {
    private final WatermarkTextEditorActivity editor;

    TextEditOkClickListener(WatermarkTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        String text = editor.textInput.getText().toString();
        // Whitespace alone counts as empty, so "  " falls back to the template text.
        if (text.trim().isEmpty()) {
            text = WatermarkTextEditorActivity.pendingText.getDefaultText();
        }
        // When the template has no text either, the element keeps the text it had.
        if (text != null) {
            WatermarkTextEditorActivity.pendingText.setWMText(text);
        }
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editor.textInput.getWindowToken(), 0);
        editor.closeEditor();
    }
}
