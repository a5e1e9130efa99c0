/*
 * Callback that receives the Place the user picked.
 */
package com.nordetix.instamark.watermark.editor;

import com.nordetix.place.Place;

interface WatermarkPlaceCallback{
    public void onSelectPlace(Place place);
}
