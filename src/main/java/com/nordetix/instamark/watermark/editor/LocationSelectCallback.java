/*
 * Callback that receives the Venue the user picked.
 */
package com.nordetix.instamark.watermark.editor;

import com.nordetix.venue.Venue;

public interface LocationSelectCallback{
    public void onSelectPlace(Venue place);
}
