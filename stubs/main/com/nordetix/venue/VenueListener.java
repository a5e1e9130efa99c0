/*
 * Stand-in for the maker's place library (not served): receives the places a search found.
 */
package com.nordetix.venue;

import java.util.List;

public interface VenueListener {
    void onVenuesLoaded(List venues, String searchString);

    void onSearchFailed(String cause);
}
