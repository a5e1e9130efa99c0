/*
 * Exercises the singleton store under Robolectric. The tests cover font lookups by fields, name
 * and id, updating and removing a font, leaving out photos whose file has gone, and mapping a
 * protobuf watermark and its font from the server format into beans. The @After hook stops the
 * singleton after each test, so rows such as font 5 do not reach another test's count.
 */
package com.nordetix.instamark.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.buffer.InkPicbuffer$Font;
import com.nordetix.instamark.buffer.InkPicbuffer$Mark;
import com.nordetix.instamark.common.AppConfig;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @After
    public void closeStore() {
        DBHelper.getInstance().stop();
    }

    /**
     * Builds a font named "f" plus its id, so lookups by name can be checked against ids. The
     * other fields are the ones the list query filters and sorts on.
     */
    private static FontBean font(int id, int status, boolean textFont, long downloadTime) {
        FontBean f = new FontBean();
        f.setId(id);
        f.setName("f" + id);
        f.setStatus(status);
        f.setTextFont(textFont);
        f.setDownloadTime(downloadTime);
        return f;
    }

    @Test
    public void fontQueriesFilterByFieldsAndSortNewestFirst() {
        DBHelper db = DBHelper.getInstance();
        db.store(font(1, 1, true, 100));
        db.store(font(2, 1, true, 300));
        db.store(font(3, 1, false, 200));
        db.store(font(4, 0, true, 400));

        // Only fonts with status 1 and the text flag set pass: font 3 fails the flag and font 4
        // the status. That leaves fonts 1 and 2, which come back newest download first, 300 before
        // 100, hence ids 2 then 1.
        List<FontBean> list = db.getFontList(1, true);
        assertEquals(2, list.size());
        assertEquals(2, list.get(0).getId());
        assertEquals(1, list.get(1).getId());
        assertEquals(3, db.getFontByName("f3").getId());
        assertNull(db.getFontById(9));
    }

    @Test
    public void updateReplacesTheStoredBeanAndRemoveDeletesIt() {
        DBHelper db = DBHelper.getInstance();
        FontBean stored = font(5, 1, true, 100);
        db.store(stored);
        FontBean changed = font(5, 2, true, 500);
        db.updateFont(changed);

        // The lookup returns the very instance first stored, now carrying status 2, so the update
        // writes into the stored bean rather than swapping in the new object.
        assertSame(stored, db.getFontById(5));
        assertEquals(2, db.getFontById(5).getStatus());
        db.remove(stored);
        assertNull(db.getFontById(5));
    }

    @Test
    public void photosWhoseFileIsGoneAreDropped() throws Exception {
        File photo = new File(AppConfig.DATA_DIR, "a.jpg");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        DBHelper db = DBHelper.getInstance();
        db.store(new PhotoBean(1, 0, photo.getPath(), 10));
        db.store(new PhotoBean(2, 0, photo.getPath() + ".gone", 20));

        // Photo 2 points at a file that was never created, so it is left out even though its time
        // 20 is later than photo 1's 10. That is also why photo 1 is the newest.
        assertEquals(1, db.getAllPhotoOrderTime().size());
        assertEquals(1, db.getNewestPhoto().getId());
    }

    @Test
    public void serverMarkBecomesAStoredWatermark() throws Exception {
        InkPicbuffer$Font f = InkPicbuffer$Font.newBuilder().setFid(3).setVer("1").setUrl("http://h/a.ttf")
                .setMd5("m").setSize("9").build();
        InkPicbuffer$Mark mark = InkPicbuffer$Mark.newBuilder().setId(7).setTid(2).setVer("4").setName("n")
                .setUrl("u").setPurl("p").setSize(5).setMd5("m").addFlist(f).build();
        // Round-trips the message through its byte form and checks that it parses back equal
        // before it feeds the beans.
        InkPicbuffer$Mark read = InkPicbuffer$Mark.parseFrom(mark.toByteArray());
        assertEquals(mark, read);

        WatermarkBean bean = new WatermarkBean();
        bean.setWatermarkBean(read);
        bean.setDownload(true);
        DBHelper.getInstance().updateWatermark(bean);
        // The stored watermark takes its type id from tid and its version from the string ver "4"
        // as the number 4.
        assertEquals(4, ((WatermarkBean) DBHelper.getInstance().getWatermarksByTypeId(2).get(0)).getVersion());
        FontBean fontBean = new FontBean();
        fontBean.setFontBean(read.getFlist(0));
        assertEquals("a.ttf", fontBean.getName());
    }
}
