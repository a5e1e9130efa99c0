/*
 * Persists the app's photo, font, option, sticker, watermark and weather beans in one db4o file
 * through a lazily created singleton. Query methods fetch the shared ObjectContainer from
 * getContainer and build a SODA query constrained by class and by named fields. They then copy the
 * matches into a list, return the first match or null, or report a count. Every write commits at
 * once. The container stays open across calls because the close helpers do nothing; only stop()
 * closes it, and the next call reopens the file. Update methods copy new values into the already
 * stored object, so db4o updates that record instead of adding a duplicate.
 */
package com.nordetix.instamark.db;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;
import com.db4o.ObjectServer;
import com.db4o.ObjectSet;
import com.db4o.config.Configuration;
import com.db4o.query.Query;
import com.db4o.query.QueryComparator;
import com.nordetix.util.StorageHelper;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.bean.OptionBean;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.StickerBean;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.bean.WeatherBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库访问对象
 *
 */
public class DBHelper {

    // 全局变量
    private static DBHelper instance = null;
    private ObjectServer server;
    private int openCount = 0;

    /**
     * Runs once, when getInstance first builds the singleton, so StorageHelper.ensureDirectory is
     * applied to AppConfig.DATA_DIR before any database access.
     */
    private DBHelper() {
        StorageHelper.ensureDirectory(AppConfig.DATA_DIR);
    }

    /**
     * 空操作：数据库保持打开，直到调用 stop()
     */
    private synchronized void closeDb() {
    }

    /**
     * The shared container for all methods: null until the first getContainer call, and null again
     * after stop().
     */
    ObjectContainer db = null;

    /**
     * 空操作：容器为共享实例，不在此关闭
     */
    private void closeObjectContainer(ObjectContainer container) {
    }

    /**
     * 获取db4o
     */
    private synchronized ObjectContainer getContainer() {
        // Opens the file only on first use or after stop(); later calls return the same container.
        if (db == null) {
            Configuration config = Db4o.newConfiguration();
            // Turns off db4o's database-file lock before opening the file.
            config.lockDatabaseFile(false);
            db = Db4o.openFile(config, AppConfig.DB_PATH);
        }
        return db;
    }

    /**
     * The whole class goes through this one instance, and the synchronized methods all lock on it,
     * so their database work is serialized.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }


    /**
     * Checks the file system, not the database: true only if a file exists at the stored path.
     */
    private synchronized boolean photoExists(String path) {
        return new File(path).exists();
    }

    public synchronized void finishDb() {
    }

    /**
     * Returns every stored photo, newest first, and deletes from the database any record whose
     * file no longer exists on disk.
     */
    public synchronized ArrayList getAllPhotoOrderTime() {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(PhotoBean.class);
        query.sortBy(new QueryComparator() {

            public int compare(Object o1, Object o2) {
                PhotoBean photoBean1 = (PhotoBean) o1;
                PhotoBean photoBean2 = (PhotoBean) o2;
                // Descending by createTime: with photo1 at 1000 and photo2 at 3000, 3000 - 1000 =
                // 2000, signum gives 1, and photo1 sorts after photo2. Math.signum cuts the gap to
                // -1, 0 or 1 before the int cast, so the cast never truncates a large gap.
                return (int) Math.signum(photoBean2.getCreateTime() - photoBean1.getCreateTime());
            }
        });
		ObjectSet set = query.execute();
        ArrayList photoBeans = new ArrayList();
        while (set.hasNext()) {
            PhotoBean photoBean = (PhotoBean) set.next();
            // A missing file has two effects: the photo is left out of the result, and remove()
            // also deletes its record and commits. remove() can be called here because the lock is
            // reentrant and this thread already holds it.
            if (photoExists(photoBean.getPath())) {
                photoBeans.add(photoBean);
            } else {
                remove(photoBean);
            }
        }
        closeObjectContainer(db);
        closeDb();
        return photoBeans;
    }

    /**
     * Returns the first FontBean whose id field equals id, or null if none matches.
     */
    public synchronized FontBean getFontById(int id) {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(FontBean.class);
        // SODA matches the field by its name as a string, so if the bean field is renamed this
        // query silently finds nothing.
        query.descend("id").constrain(id);
        ObjectSet set = query.execute();
        FontBean font = null;
        if (set.hasNext()) {
            font = (FontBean) set.next();
        }
        closeObjectContainer(db);
        closeDb();
        return font;
    }

    public synchronized FontBean getFontByName(String name) {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(FontBean.class);
        query.descend("name").constrain(name);
        ObjectSet set = query.execute();
        FontBean font = null;
        if (set.hasNext()) {
            font = (FontBean) set.next();
        }
        closeObjectContainer(db);
        closeDb();
        return font;
    }

    /**
     * Fonts with this status and text-font flag, sorted by downloadTime with the most recent
     * first, using the same signum comparison as the photo list.
     */
    public synchronized ArrayList getFontList(int status, boolean isTextFont) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(FontBean.class);
        mQuery.descend("status").constrain(status);
        mQuery.descend("isTextFont").constrain(isTextFont);
        mQuery.sortBy(new QueryComparator() {

            public int compare(Object object1, Object object2) {
                FontBean font1 = (FontBean) object1;
                FontBean font2 = (FontBean) object2;
                return (int) Math.signum(font2.getDownloadTime() - font1.getDownloadTime());
            }
        });
        ObjectSet set = mQuery.execute();
        ArrayList<FontBean> list = new ArrayList<FontBean>();
        while (set.hasNext()) {
            list.add((FontBean) set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }


    /**
     * Same as the two-argument overload but also filters on isDownload.
     */
    public synchronized ArrayList getFontList(int status, boolean isTextFont, boolean isDownload) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(FontBean.class);
        mQuery.descend("status").constrain(status);
        mQuery.descend("isTextFont").constrain(isTextFont);
        mQuery.descend("isDownload").constrain(isDownload);
        mQuery.sortBy(new QueryComparator() {

            public int compare(Object object1, Object object2) {
                FontBean font1 = (FontBean) object1;
                FontBean font2 = (FontBean) object2;
                return (int) Math.signum(font2.getDownloadTime() - font1.getDownloadTime());
            }
        });
        ObjectSet set = mQuery.execute();
        ArrayList<FontBean> list = new ArrayList<FontBean>();
        while (set.hasNext()) {
            list.add((FontBean) set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }

    /**
     * Uses the same createTime ordering as getAllPhotoOrderTime but does not check that the file
     * still exists, so it can return a photo whose file has gone.
     */
    public synchronized PhotoBean getNewestPhoto() {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(PhotoBean.class);
        query.sortBy(new QueryComparator() {

            public int compare(Object o1, Object o2) {
                PhotoBean photoBean1 = (PhotoBean) o1;
                PhotoBean photoBean2 = (PhotoBean) o2;
                return (int) Math.signum(photoBean2.getCreateTime() - photoBean1.getCreateTime());
            }
        });
        ObjectSet set = query.execute();
        PhotoBean photoBean = null;
        if (set.hasNext()) {
            photoBean = (PhotoBean) set.next();
        }
        closeObjectContainer(db);
        closeDb();
        return photoBean;
    }

    /**
     * Counts every stored OptionBean, whatever its kind or id.
     */
    public synchronized int getOptionBeanCount() {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(OptionBean.class);
        ObjectSet set = query.execute();
        closeObjectContainer(db);
        closeDb();
        // The size is read after the close calls; this works only because those calls leave the
        // container open.
        return set.size();
    }

    /**
     * Both kind and id must match; if several records match, the first one returned is used, and
     * null means there is no match.
     */
    public synchronized OptionBean getOptionByKindId(int kind, String id) {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(OptionBean.class);
        query.descend("kind").constrain(kind);
        query.descend("id").constrain(id);
        ObjectSet set = query.execute();
        OptionBean optionBean = null;
        if (set.hasNext()) {
            optionBean = (OptionBean) set.next();
        }
        closeObjectContainer(db);
        closeDb();
        return optionBean;
    }

    /**
     * 贴图最近列表
     */
    public List getRecentlyStickerList() {
        // Unlike most methods here this one is not synchronized, so only the getContainer call
        // holds the instance lock.
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(StickerBean.class);
        // Only stickers whose isUse flag is true are listed.
        query.descend("isUse").constrain(true);
        query.sortBy(new QueryComparator() {

            public int compare(Object o1, Object o2) {
                StickerBean sticker1 = (StickerBean) o1;
                StickerBean sticker2 = (StickerBean) o2;
                // Most recently updated first; updateSticker stamps updateTime with the current
                // time on every call, and that drives this order.
                return (int) Math.signum(sticker2.getUpdateTime() - sticker1.getUpdateTime());
            }
        });
        ObjectSet set = query.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }

    /**
     * 获取某个类型贴图列表
     */
    public List getStickerList(int typeId) {
        // Not synchronized; returns every sticker of one typeId.
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(StickerBean.class);
        query.descend("typeId").constrain(typeId);
        query.sortBy(new QueryComparator() {

            public int compare(Object o1, Object o2) {
                StickerBean sticker1 = (StickerBean) o1;
                StickerBean sticker2 = (StickerBean) o2;
                // Descending by id through plain int subtraction: for ids 3 and 7, 7 - 3 = 4 > 0,
                // so the sticker with id 3 sorts after the one with id 7.
                return sticker2.getId() - sticker1.getId();
            }
        });
        ObjectSet set = query.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }


    /**
     * Watermarks whose collect flag equals isCollect, most recently collected first, by
     * collectTime.
     */
    public synchronized ArrayList getWatermarkByCollect(boolean isCollect) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("collect").constrain(isCollect);
        mQuery.sortBy(new QueryComparator() {

            public int compare(Object object1, Object object2) {
                WatermarkBean watermark1 = (WatermarkBean) object1;
                WatermarkBean watermark2 = (WatermarkBean) object2;
                return (int) Math.signum(watermark2.getCollectTime() - watermark1.getCollectTime());
            }
        });
        ObjectSet set = mQuery.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }

    /**
     * Same filter as getWatermarkByCollect but returns only the count, read after the no-op close
     * calls.
     */
    public synchronized int getWatermarkNumByCollect(boolean isCollect) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("collect").constrain(isCollect);
        ObjectSet set = mQuery.execute();
        closeObjectContainer(db);
        closeDb();
        return set.size();
    }


    /**
     * 按下载状态获取水印
     */
    public synchronized ArrayList getWatermarks(boolean isDownload) {
        // No sort is set, so the list comes back in whatever order db4o returns it.
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("isDownload").constrain(isDownload);
        ObjectSet set = mQuery.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }

    /**
     * Both storeId and isDownload must match; the result is sorted by downloadTime, newest first.
     */
    public synchronized ArrayList getWatermarksByStoreId(int storeId, boolean isDownload) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("storeId").constrain(storeId);
        mQuery.descend("isDownload").constrain(isDownload);
        mQuery.sortBy(new QueryComparator() {
            public int compare(Object object1, Object object2) {
                WatermarkBean watermark1 = (WatermarkBean) object1;
                WatermarkBean watermark2 = (WatermarkBean) object2;
                return (int) Math.signum(watermark2.getDownloadTime() - watermark1.getDownloadTime());
            }
        });
        ObjectSet set = mQuery.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }


    /**
     * Filters only on typeId; sorted by downloadTime, newest first.
     */
    public synchronized ArrayList getWatermarksByTypeId(int typeId) {
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("typeId").constrain(typeId);
        mQuery.sortBy(new QueryComparator() {

            public int compare(Object object1, Object object2) {
                WatermarkBean watermark1 = (WatermarkBean) object1;
                WatermarkBean watermark2 = (WatermarkBean) object2;
                return (int) Math.signum(watermark2.getDownloadTime() - watermark1.getDownloadTime());
            }
        });
        ObjectSet set = mQuery.execute();
        ArrayList list = new ArrayList();
        while (set.hasNext()) {
            list.add(set.next());
        }
        closeObjectContainer(db);
        closeDb();
        return list;
    }

    /**
     * Looks up weather by its weatherMd5 key; returns the first match or null.
     */
    public synchronized WeatherBean getWeatherByMd5(String weatherMd5) {
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(WeatherBean.class);
        query.descend("weatherMd5").constrain(weatherMd5);
        ObjectSet set = query.execute();
        WeatherBean weatherBean = null;
        if (set.hasNext()) {
            weatherBean = (WeatherBean) set.next();
        }
        closeObjectContainer(db);
        closeDb();
        return weatherBean;
    }

    /**
     * 是否新贴图
     */
    public boolean isNewSticker(int id) {
        // Not synchronized. The answer is true when no stored StickerBean has this id, so an id
        // already in the database counts as not new.
        ObjectContainer db = getContainer();
        Query query = db.query();
        query.constrain(StickerBean.class);
        query.descend("id").constrain(id);
        ObjectSet set = query.execute();
        boolean ret = !set.hasNext();
        closeObjectContainer(db);
        closeDb();
        return ret;
    }

    /**
     * 删除
     */
    public synchronized void remove(Object o) {
        // db4o deletes only objects it already knows, so pass an instance obtained from one of the
        // queries here. The commit makes the deletion durable at once.
        ObjectContainer db = getContainer();
        db.delete(o);
        db.commit();
        closeObjectContainer(db);
        closeDb();
    }

    public synchronized void removeWatermark(WatermarkBean wm) {
        ObjectContainer db = getContainer();
        db.delete(wm);
        db.commit();
        closeObjectContainer(db);
        closeDb();
    }

    /**
     * 停止
     */
    public synchronized void stop() {
        // Closes the shared container and clears it; any later call to a data method reopens the
        // file through getContainer.
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * 存储
     */
    public synchronized void store(Object o) {
        // db4o inserts an object it has not seen before and updates one it retrieved earlier, so
        // passing a fresh copy of an existing bean adds a second record; the update methods avoid
        // this.
        ObjectContainer db = getContainer();
        db.store(o);
        db.commit();
        closeObjectContainer(db);
        closeDb();
    }

    /**
     * 更新
     */
    public synchronized void updateFont(FontBean bean) {
        // Upsert keyed by id: if a font with this id is stored, its fields are overwritten from
        // bean through setFontBean; otherwise bean itself is inserted.
        FontBean storedBean = null;
        int id = bean.getId();
        storedBean = getFontById(id);
        if (storedBean != null) {
            storedBean.setFontBean(bean);
        } else {
            storedBean = bean;
        }
        // getInstance returns this same singleton, so this is a reentrant call to store() on the
        // lock already held, and it commits.
        DBHelper.getInstance().store(storedBean);
        closeDb();
    }

    /**
     * 更新
     */
    public synchronized void updateOption(OptionBean option) {
        // Upsert keyed by the pair kind and id, using the same copy-into-stored-object pattern as
        // updateFont.
        OptionBean optionBean = null;
        optionBean = getOptionByKindId(option.getKind(), option.getId());
        if (optionBean != null) {
            optionBean.setOptionBean(option);
        } else {
            optionBean = option;
        }
        DBHelper.getInstance().store(optionBean);
    }

    public void updateSticker(StickerBean stickerBean) {
        // Not synchronized. Upsert keyed by id: it copies into the stored sticker through setBean
        // when one exists, and otherwise stores the given instance.
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(StickerBean.class);
        mQuery.descend("id").constrain(stickerBean.getId());
        ObjectSet set = mQuery.execute();
        StickerBean storedBean = stickerBean;
        if (set.hasNext()) {
            storedBean = (StickerBean) set.next();
            storedBean.setBean(stickerBean);
        }
        // The timestamp is set on every update, including a first insert, so the sticker moves to
        // the front of getRecentlyStickerList.
        storedBean.setUpdateTime(System.currentTimeMillis());
        db.store(storedBean);
        db.commit();
        closeObjectContainer(db);
        closeDb();
    }

    public synchronized void updateWatermark(WatermarkBean bean) {
        WatermarkBean storedBean = null;
        int id = bean.getId();
        // Runs its own id query instead of a helper, then stores through store(), which commits;
        // the close calls after it do nothing.
        ObjectContainer db = getContainer();
        Query mQuery = db.query();
        mQuery.constrain(WatermarkBean.class);
        mQuery.descend("id").constrain(id);
        ObjectSet set = mQuery.execute();
        if (set.hasNext()) {
            storedBean = (WatermarkBean) set.next();
            storedBean.setWatermarkBean(bean);
        } else {
            storedBean = bean;
        }
        DBHelper.getInstance().store(storedBean);
        closeObjectContainer(db);
        closeDb();
    }


    public synchronized void updateWeather(WeatherBean weatherBean) {
        // Upsert keyed by weatherMd5: a match takes the new values through setWeatherBean, and
        // otherwise weatherBean is inserted as a new record.
        WeatherBean bean = getWeatherByMd5(weatherBean.getWeatherMd5());
        if (bean != null) {
            bean.setWeatherBean(weatherBean);
        } else {
            bean = weatherBean;
        }
        DBHelper.getInstance().store(bean);
    }
}
