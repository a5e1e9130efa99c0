/*
 * Loads the saved photos from DBHelper into one cached list on first use and serves filtered
 * copies of it, keeping the cache, the database and the files in step on delete. Every instance
 * method locks the singleton, so loading, filtering and deleting do not interleave.
 */
package com.nordetix.instamark.manager;

import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.db.DBHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 已保存的水印照片，按类型取出：1 全部，其他为照片的 typeId（2 自定义水印，或水印分类 id）
 */
public class PhotoManager
{
    public static final int TYPE_ALL = 1;

    private static PhotoManager instance;

    /** 按时间倒序的全部照片，release() 后重新读取 */
    private ArrayList<PhotoBean> photos;

    public static synchronized PhotoManager getInstance()
    {
        if (instance == null)
        {
            instance = new PhotoManager();
        }
        return instance;
    }

    private synchronized ArrayList<PhotoBean> getAllPhotos()
    {
        if (photos == null)
        {
            // Read once and reused until release() clears it.
            photos = DBHelper.getInstance().getAllPhotoOrderTime();
        }
        return photos;
    }

    public synchronized ArrayList<PhotoBean> getPhotos(int type)
    {
        // A new list on each call, so adding to it or removing from it leaves the cache alone;
        // type 2 keeps only photos whose typeId is 2.
        ArrayList<PhotoBean> result = new ArrayList<PhotoBean>();
        for (PhotoBean photo : getAllPhotos())
        {
            if (type == TYPE_ALL || photo.getTypeId() == type)
            {
                result.add(photo);
            }
        }
        return result;
    }

    public synchronized void deletePhotos(PhotoBean[] deleted)
    {
        for (PhotoBean photo : deleted)
        {
            // Each photo leaves the cache, the database and storage in turn.
            getAllPhotos().remove(photo);
            DBHelper.getInstance().remove(photo);
            new File(photo.getPath()).delete();
        }
    }

    public synchronized void release()
    {
        photos = null;
    }
}
