/*
 * Serializable record of one saved photo: its id, a type id, a storage path and a creation time.
 * equals and hashCode use only id, so collections treat two beans with the same id as the same
 * photo, even if the path or time differs.
 */
package com.nordetix.instamark.bean;

import java.io.Serializable;

/************************************
 * 水印照片的数据表示
 ************************************/
public class PhotoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**照片的id*/
    private int id;
    /**当前照片使用的水印的浅分类的Id*/
    private int typeId;
    /**照片的存储路径*/
    private String path;
    /**创建时间*/
    private long createTime;

    /**
     * Leaves id and typeId as 0, path as null and createTime as 0 until the setters are called.
     */
    public PhotoBean() {}

    public PhotoBean(int id, int typeId, String path, long createTime) {
        this.id = id;
        this.typeId = typeId;
        this.path = path;
        this.createTime = createTime;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof PhotoBean) {
            PhotoBean photoBean = (PhotoBean) o;
            return this.id == photoBean.id;
        } else {
            return false;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
