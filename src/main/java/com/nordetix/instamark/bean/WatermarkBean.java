/*
 * Holds one watermark's catalog data and local state: store and type ids, version, name, download
 * and preview URLs, checksum, file path, size, downloaded and collected flags, and their times.
 * Identity rests on id alone, because equals and hashCode look only at that field. Two beans with
 * the same id count as one in sets and maps even if every other field differs. A bean can be
 * filled from another bean or from an InkPicbuffer$Mark, and the mark fills only the catalog
 * fields.
 */
package com.nordetix.instamark.bean;

import com.nordetix.instamark.buffer.InkPicbuffer$Mark;

public class WatermarkBean {

    private int storeId;

    private boolean isDownload;

    private long downloadTime = 0;

    private int typeId;

    private int id;

    private int version;

    private String name;

    private String downloadUrl;

    private String previewUrl;

    private String md5;

    private String filePath;

    private int size;

    private boolean collect;
    private long collectTime;

    /**
     * Returns true only for another WatermarkBean, or a subclass of it, with the same id. Null and
     * other types give false.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other == null)
            result = false;
        else if (!(other instanceof WatermarkBean))
            result = false;
        else {
            WatermarkBean watermarkBean = (WatermarkBean) other;
            if (this.id == watermarkBean.id)
                result = true;
            else
                result = false;
        }
        return result;
    }

    public long getCollectTime() {
        return this.collectTime;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getId() {
        return this.id;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getName() {
        return this.name;
    }

    public String getPreviewUrl() {
        return this.previewUrl;
    }

    public int getSize() {
        return this.size;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Returns the id itself, which matches equals. Changing the id of a bean held in a HashSet, or
     * used as a HashMap key, leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    public boolean isCollect() {
        return this.collect;
    }

    public boolean isDownload() {
        return this.isDownload;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Copies all fourteen fields directly from the other bean; a null argument throws
     * NullPointerException.
     */
    public void setWatermarkBean(WatermarkBean watermarkBean) {
        this.storeId = watermarkBean.storeId;
        this.isDownload = watermarkBean.isDownload;
        this.downloadTime = watermarkBean.downloadTime;
        this.typeId = watermarkBean.typeId;
        this.id = watermarkBean.id;
        this.version = watermarkBean.version;
        this.name = watermarkBean.name;
        this.downloadUrl = watermarkBean.downloadUrl;
        this.previewUrl = watermarkBean.previewUrl;
        this.filePath = watermarkBean.filePath;
        this.md5 = watermarkBean.md5;
        this.size = watermarkBean.size;
        this.collect = watermarkBean.collect;
        this.collectTime = watermarkBean.collectTime;
    }

    /**
     * Takes only the catalog fields from the mark. storeId, filePath, the downloaded and collected
     * flags and both times keep their current values.
     */
    public void setWatermarkBean(InkPicbuffer$Mark mark) {
        this.typeId = mark.getTid();
        this.id = mark.getId();
        try {
            // The mark gives the version as text. "3" becomes 3, while a non-numeric value such as
            // "1.2", or null, falls back to 0.
            this.version = Integer.parseInt(mark.getVer());
        } catch (NumberFormatException e) {
            this.version = 0;
        }
        this.name = mark.getName();
        this.downloadUrl = mark.getUrl();
        this.previewUrl = mark.getPurl();
        this.md5 = mark.getMd5();
        this.size = mark.getSize();
    }

}
