/*
 * Stand-in for the maker's place library (not served): one place.
 */
package com.nordetix.venue;

public class Venue {
    private String name;
    private String address;
    private String city;
    private VenueType type = VenueType.venue;
    private int distance = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public VenueType getType() {
        return type;
    }

    public void setType(VenueType type) {
        this.type = type;
    }

    /** Metres from the device, or -1 when its location is unknown. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
