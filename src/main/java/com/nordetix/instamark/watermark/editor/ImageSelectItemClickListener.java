/*
 * Hands the bitmap and path at the tapped position to the element held in the editor's static
 * watermarkSource, then closes the editor.
 */
package com.nordetix.instamark.watermark.editor;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the picked image into the image element and closes the editor.
 */
class ImageSelectItemClickListener implements AdapterView.OnItemClickListener {
    private final WatermarkImageSelectEditor editor;

    ImageSelectItemClickListener(WatermarkImageSelectEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bitmap is loaded again from the same position the grid showed.
        WatermarkImageSelectEditor.watermarkSource.setImage(editor.loadBitmap(position), (String) editor.imagePaths.get(position));
        editor.closeEditor();
    }
}
