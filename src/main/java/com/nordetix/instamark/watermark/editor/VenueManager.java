package com.nordetix.instamark.watermark.editor;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.nordetix.venue.VenueListener;
import com.nordetix.venue.VenueSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The places around the device and the last search, for the location editor and the location
 * texts of templates.
 */
public class VenueManager {
    private static VenueManager sInstance;
    private final Context mContext;
    private final VenueSearch mSearch;
    private List mVenues;
    private List mSearchVenues = new ArrayList();
    private final List<VenueListener> mListeners = new ArrayList<VenueListener>();

    private VenueManager(Context context) {
        mContext = context.getApplicationContext();
        mSearch = new VenueSearch(mContext);
    }

    public static synchronized VenueManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VenueManager(context);
        }
        return sInstance;
    }

    /** The places nearest the device first. */
    public synchronized List getVenues() {
        if (mVenues == null) {
            mVenues = mSearch.search(null, getLocation());
        }
        return mVenues;
    }

    public synchronized List getSearchVenues() {
        return mSearchVenues;
    }

    public synchronized void addListener(VenueListener listener) {
        mListeners.add(listener);
    }

    public synchronized void removeListener(VenueListener listener) {
        mListeners.remove(listener);
    }

    /** Searches the places by name and hands the result to the listeners. */
    public void search(String text) {
        List result = mSearch.search(text, getLocation());
        List<VenueListener> listeners;
        synchronized (this) {
            mSearchVenues = result;
            listeners = new ArrayList<VenueListener>(mListeners);
        }
        for (VenueListener listener : listeners) {
            listener.onVenuesLoaded(result, text);
        }
    }

    /** The device's last known location, or null when there is none or no permission. */
    public Location getLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
