package com.nordetix.instamark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordetix.instamark.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatermarkCameraApplicationTest {

    @Test
    public void startSetsTheFoldersAndACrashHandlerThatPassesOn() {
        WatermarkCameraApplication app = WatermarkCameraApplication.getInstance();
        assertEquals(app.getFilesDir().getAbsolutePath() + "/instamark/instamark.db", AppConfig.DB_PATH);
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);

        final Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
        try {
            RuntimeException crash = new RuntimeException("crash");
            new CrashHandler(app).uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
