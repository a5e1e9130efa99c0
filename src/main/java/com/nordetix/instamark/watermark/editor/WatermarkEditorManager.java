/*
 * A single shared instance takes either one element or a group of them. With isDefault set, each
 * element is kept in a list and gets a value without any screen: the date, the time or the nearest
 * place, unless the user already changed its text. Otherwise the first element's operation or
 * setter type chooses the location picker, the text editor, the image picker or a clock mode
 * dialog. The editors reach the element through static fields and the location callback, and the
 * release method that takes a Context clears these together with the list.
 */
package com.nordetix.instamark.watermark.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.watermark.setter.ClockSetter;
import com.nordetix.instamark.watermark.setter.ImageSetter;
import com.nordetix.instamark.watermark.setter.WatermarkEditable;
import com.nordetix.instamark.watermark.setter.WatermarkSetter;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;
import com.nordetix.instamark.watermark.widget.WatermarkClockView;
import com.nordetix.venue.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Opens the editor for a tapped template element, and runs the default operation of an element
 * when it is first attached. The operations come from the template file: "text", "image",
 * "clock", "location" with "address" and "city" for the place's other fields, "date" and "time".
 */
public class WatermarkEditorManager {
    /**
     * Operation names are matched against a setter's operation and its default operation. The
     * three place names all open the location picker and choose which field of the picked venue is
     * written.
     */
    public static final String OPERATION_LOCATION = "location";
    public static final String OPERATION_ADDRESS = "address";
    public static final String OPERATION_CITY = "city";
    public static final String OPERATION_DATE = "date";
    public static final String OPERATION_TIME = "time";

    private static final WatermarkEditorManager sInstance = new WatermarkEditorManager();
    /**
     * Holds the elements started with isDefault. stopEditing removes one, and release with a
     * Context empties the list.
     */
    private final List<WatermarkSetter> mDefaultSetters = new ArrayList<WatermarkSetter>();

    public static WatermarkEditorManager getInstance() {
        return sInstance;
    }

    public void startEditing(Context context, WatermarkSetter setter, boolean isDefault) {
        List<WatermarkSetter> setters = new ArrayList<WatermarkSetter>();
        setters.add(setter);
        startEditing(context, setters, isDefault);
    }

    public void startEditing(Context context, final List<WatermarkSetter> setters, boolean isDefault) {
        // Default elements never open a screen. Each one is added to the list and filled at once,
        // in list order.
        if (isDefault) {
            for (WatermarkSetter setter : setters) {
                mDefaultSetters.add(setter);
                applyDefault(context, setter);
            }
            return;
        }
        // Only the first element chooses the editor. The rest matter only for a place, where the
        // callback writes to every element of the list.
        WatermarkSetter setter = setters.get(0);
        if (isLocation(setter.getOperation())) {
            WatermarkLocationSelect.open(context, new LocationSelectCallback() {
                @Override
                public void onSelectPlace(Venue place) {
                    for (WatermarkSetter s : setters) {
                        // An element whose default operation is a place kind uses that operation,
                        // otherwise its own. Example: tapping a "location" element next to one
                        // whose default is "city" writes the venue name to the first and the city
                        // to the second.
                        setPlace(s, isLocation(s.getDefaultOperation()) ? s.getDefaultOperation() : s.getOperation(), place);
                    }
                }
            });
        } else if (setter.getSetterType() == WatermarkSetterType.TEXT) {
            // Text, image and clock setters are cast to the type their editor needs, and a setter
            // of any other type opens nothing.
            WatermarkTextEditorActivity.open(context, (WatermarkEditable) setter);
        } else if (setter.getSetterType() == WatermarkSetterType.IMAGE) {
            WatermarkImageSelectEditor.open(context, (ImageSetter) setter);
        } else if (setter.getSetterType() == WatermarkSetterType.CLOCK) {
            chooseClockMode(context, (ClockSetter) setter);
        }
    }

    /** The clock shows the time the photo was taken, or the running system time. */
    private static void chooseClockMode(Context context, final ClockSetter setter) {
        // The first item uses the photo's creation time when a current image exists. Any other
        // item, or no current image, runs the clock from now.
        new AlertDialog.Builder(context).setItems(R.array.watermark_clock_modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WatermarkImage image = WatermarkImageKeeper.getCurrentWatermarkImage();
                if (which == 0 && image != null) {
                    setter.setClockMode(WatermarkClockView.ClockMode.SPECIAL, image.getCreateTime());
                } else {
                    setter.setClockMode(WatermarkClockView.ClockMode.RUNNING, System.currentTimeMillis());
                }
            }
        }).show();
    }

    public void performOperation(Context context, WatermarkSetter setter, boolean isDefault) {
        // performOperation and register only forward to startEditing with one element.
        startEditing(context, setter, isDefault);
    }

    public void register(Context context, WatermarkSetter setter, boolean isDefault) {
        startEditing(context, setter, isDefault);
    }

    public void stopEditing(WatermarkSetter setter) {
        // Removes one element from the default list; release and unregister with a setter only
        // forward here.
        mDefaultSetters.remove(setter);
    }

    public void release(WatermarkSetter setter) {
        stopEditing(setter);
    }

    public void unregister(WatermarkSetter setter) {
        stopEditing(setter);
    }

    /** Drops every element and editor the manager holds. */
    public void release(Context context, boolean finishing) {
        // Also clears the static fields through which the location, text and image editors reach
        // their element.
        mDefaultSetters.clear();
        WatermarkLocationSelect.clearCallback();
        WatermarkTextEditorActivity.pendingText = null;
        WatermarkImageSelectEditor.watermarkSource = null;
    }

    /** A text keeps an edit the user made before the watermark was built again. */
    private void applyDefault(Context context, WatermarkSetter setter) {
        // Only elements that hold text get a default. Others are still kept in the list but left
        // unchanged.
        if (!(setter instanceof WatermarkEditable)) {
            return;
        }
        WatermarkEditable editable = (WatermarkEditable) setter;
        String text = editable.getWatermarkText();
        // A null text, or one equal to the template text, counts as unedited. Any other text is
        // the user's and stays.
        if (text != null && !text.equals(editable.getDefaultText())) {
            return;
        }
        String operation = setter.getDefaultOperation();
        if (OPERATION_DATE.equals(operation)) {
            // The date and time are formatted with the device's settings for the current moment.
            editable.setWMText(DateFormat.getDateFormat(context).format(new Date()));
        } else if (OPERATION_TIME.equals(operation)) {
            editable.setWMText(DateFormat.getTimeFormat(context).format(new Date()));
        } else if (isLocation(operation)) {
            // The first venue is taken as the nearest, and nothing is written when the search
            // found none.
            List venues = VenueManager.getInstance(context).getVenues();
            if (!venues.isEmpty()) {
                setPlace(setter, operation, (Venue) venues.get(0));
            }
        }
    }

    private static boolean isLocation(String operation) {
        return OPERATION_LOCATION.equals(operation) || OPERATION_ADDRESS.equals(operation)
                || OPERATION_CITY.equals(operation);
    }

    private static void setPlace(WatermarkSetter setter, String operation, Venue place) {
        if (!(setter instanceof WatermarkEditable)) {
            return;
        }
        // The name is the fallback: "location" and any unmatched operation write the venue name.
        String value = place.getName();
        if (OPERATION_ADDRESS.equals(operation)) {
            value = place.getAddress();
        } else if (OPERATION_CITY.equals(operation)) {
            value = place.getCity();
        }
        ((WatermarkEditable) setter).setWMText(value);
    }
}
