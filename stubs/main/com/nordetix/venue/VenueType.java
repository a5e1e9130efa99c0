/*
 * Stand-in for the maker's place library (not served): the kind of a place.
 */
package com.nordetix.venue;

public enum VenueType {
    /** A place the user typed in. */
    add,
    /** A place found by the search. */
    venue
}
