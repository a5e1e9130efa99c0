/*
 * Checks that EventTracker.trackEvent delivers its five values to a local CountServer through
 * CountService, and that -1 and null leave the matching fields unset. Robolectric records started
 * services without running them. runStartedService therefore takes the recorded intent and runs
 * the service's handleIntent on the test thread, after which server.logs holds the received
 * requests.
 */
package com.nordetix.instamark.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogReq;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.server.CountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CountServiceTest {
    private CountServer server;

    @Before
    public void startServer() throws Exception {
        server = new CountServer();
        // This must be set before trackEvent runs so that the service sends to this server.
        AppConfig.SERVER_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void runStartedService() {
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(CountService.class, started).create().handleIntent();
    }

    @Test
    public void trackEventReachesTheCountServerWithItsFiveValues() {
        EventTracker.trackEvent(RuntimeEnvironment.getApplication(), 7, 3, 4, 1, "ok");
        runStartedService();
        // Exactly one request arrives for the single trackEvent call.
        assertEquals(1, server.logs.size());
        InkPicbuffer$TypeLogReq log = server.logs.get(0);
        assertEquals(7, log.getId());
        assertEquals(3, log.getTid());
        assertEquals(4, log.getType());
        assertEquals(1, log.getIsd());
        assertEquals("ok", log.getBak());
    }

    @Test
    public void unsetUseCateAndResultAreLeftOut() {
        // With -1 and null as the last two values, the request arrives with neither isd nor bak
        // present.
        EventTracker.trackEvent(RuntimeEnvironment.getApplication(), 7, 3, 4, -1, null);
        runStartedService();
        InkPicbuffer$TypeLogReq log = server.logs.get(0);
        assertFalse(log.hasIsd());
        assertFalse(log.hasBak());
    }
}
