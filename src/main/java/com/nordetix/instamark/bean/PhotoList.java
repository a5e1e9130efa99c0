/*
 * Groups photos under a date string. Equality and hashCode use only the date, so date must be
 * non-null or hashCode throws a NullPointerException. The photo list itself is ignored when
 * comparing.
 */
package com.nordetix.instamark.bean;

import java.util.ArrayList;

public class PhotoList {

    public String date;

    public ArrayList<PhotoBean> photoBeans;

    public PhotoList(String date,ArrayList<PhotoBean> photoBeans){
        this.date = date;
        this.photoBeans = photoBeans;
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof PhotoList) {
            PhotoList photoList = (PhotoList) o;
            return date.equals(photoList.date);
        } else {
            return false;
        }
    }
}
