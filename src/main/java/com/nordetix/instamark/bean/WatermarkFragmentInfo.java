/*
 * A FragmentInfo that also carries two public int fields, sId and cId, set by the constructor.
 */
package com.nordetix.instamark.bean;

public class WatermarkFragmentInfo extends FragmentInfo
{
    public int sId;

    public int cId;
    
    public WatermarkFragmentInfo(int id, String name, int sId, int cId) {
        super(id, name);
        this.sId = sId;
        this.cId = cId;
    }
}
