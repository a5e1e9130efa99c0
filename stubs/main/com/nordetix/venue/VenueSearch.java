/*
 * Stand-in for the maker's place library, whose search asks a server (not served): it searches
 * the places listed in the asset file venues.txt (name|address|city|latitude|longitude per line),
 * by name and by distance from a location.
 */
package com.nordetix.venue;

import android.content.Context;
import android.location.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VenueSearch {
    private final List<String[]> places = new ArrayList<String[]>();

    public VenueSearch(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("venues.txt"), "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split("\\|");
                if (fields.length == 5) {
                    places.add(fields);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The places whose name holds the text (all for null), nearest first when the location is known. */
    public List<Venue> search(String text, Location location) {
        List<Venue> result = new ArrayList<Venue>();
        for (String[] place : places) {
            if (text != null && !place[0].toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                continue;
            }
            Venue venue = new Venue();
            venue.setName(place[0]);
            venue.setAddress(place[1]);
            venue.setCity(place[2]);
            if (location != null) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        Double.parseDouble(place[3]), Double.parseDouble(place[4]), distance);
                venue.setDistance(Math.round(distance[0]));
            }
            result.add(venue);
        }
        Collections.sort(result, new Comparator<Venue>() {
            @Override
            public int compare(Venue a, Venue b) {
                return a.getDistance() - b.getDistance();
            }
        });
        return result;
    }
}
