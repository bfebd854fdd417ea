/*
 * Runs under Robolectric against a loopback MockWebServer and the config data held by
 * StubServerRule. setUp clears the BaseDBHelper and CityUtils singletons, so each test opens its
 * own region database. The tests fill that database from city.json through BaseConfig.InitBaseDB,
 * replace it with a newer downloaded file, replace it again through ConfigUpdate, and check that a
 * cut-off download ends in onFailure. Loading finishes after the call that starts it returns, so
 * the tests poll getRegionCount until it reaches the expected value.
 */
package com.rensarix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.rensarix.baselibrary.base.DownLoadFile;
import com.rensarix.baselibrary.base.city.CityDB;
import com.rensarix.baselibrary.base.city.CityUtils;
import com.rensarix.baselibrary.base.sql.BaseDBHelper;
import com.rensarix.fino.base.config.configUpdate.ConfigUpdate;
import com.rensarix.fino.testsupport.AppTestSupport;
import com.rensarix.fino.testsupport.StubServerRule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

/** B14: the region database filled from city.json and looked up through CityUtils. */
@RunWith(RobolectricTestRunner.class)
public class RegionDatabaseTest {
    /**
     * Its state() holds the server-side config entries that ConfigUpdate fetches; the third test
     * edits them before updating.
     */
    @Rule public StubServerRule standIn = new StubServerRule();
    private Context context;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Dropping the shared helper makes the next access open a fresh database instead of one
        // filled by an earlier test.
        BaseDBHelper.setInstance(null);
        // CityUtils keeps a private static instance, and reflection nulls it so getInstance builds
        // a new one with no cached CityDB.
        Field f = CityUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = new MockWebServer();
        // Port 0 lets the system pick a free port, and server.url later supplies the real address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BaseDBHelper.setInstance(null);
    }

    /** The recorded version, read under the CityDB lock its delete and save hold: the read opens and closes the shared database, which mid-save breaks the save. */
    private int versionNow() {
        // Locking the same CityDB object the save uses keeps this read from opening or closing the
        // shared database in the middle of a save.
        CityDB db = CityUtils.getInstance().getCityDB(context);
        synchronized (db) {
            return db.getRegionCount();
        }
    }

    private void awaitVersion(int version) throws InterruptedException {
        CityDB db = CityUtils.getInstance().getCityDB(context);
        // Polls every 50 ms for up to 30 seconds; on timeout the loop ends and the assertion below
        // reports the value it last saw.
        long end = System.currentTimeMillis() + 30000;
        while (versionNow() != version && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // the version is recorded after the rows are saved
        assertEquals(version, db.getRegionCount());
    }

    @Test
    public void initBaseDbLoadsCityJsonAndLooksUpRegions() throws Exception {
        // Starts the first fill from city.json; awaitVersion(1) then waits until getRegionCount
        // reports 1.
        new BaseConfig(context).InitBaseDB(context);
        awaitVersion(1);

        CityUtils cities = CityUtils.getInstance();
        assertEquals(440305, cities.getAreaCode(context, "深圳市", "南山区", null));
        // A district that is not found falls back to the city's code, 440300, while a city that is
        // not found gives 0.
        assertEquals(440300, cities.getAreaCode(context, "深圳市", "不存在区", null));
        assertEquals(0, cities.getAreaCode(context, "不存在市", null, null));
        assertEquals("南山区", cities.getCityName(context, "440305"));
        // The parent of 南山区 (440305) is expected to be 深圳市 (440300).
        assertEquals(440300, cities.getParant(context, "440305").getId());
    }

    @Test
    public void newerDownloadedFileReplacesAssetAndIsDeletedOnRequest() throws Exception {
        new BaseConfig(context).InitBaseDB(context);
        awaitVersion(1);
        // A version 2 file with three rows; 龙华区 (440309) is the row that only exists after the
        // replace.
        server.enqueue(new MockResponse().setBody("{\"version\":2,\"list\":["
                + "{\"id\":440000,\"name\":\"广东省\",\"pinyin\":\"gds\",\"isHot\":0,\"parent_id\":0,\"level\":0},"
                + "{\"id\":440300,\"name\":\"深圳市\",\"pinyin\":\"szs\",\"isHot\":1,\"parent_id\":440000,\"level\":1},"
                + "{\"id\":440309,\"name\":\"龙华区\",\"pinyin\":\"lhq\",\"isHot\":0,\"parent_id\":440300,\"level\":2}]}"));

        CityUtils.getInstance().updateCity(context, server.url("/city.json").toString());
        awaitVersion(2);
        assertEquals(440309, CityUtils.getInstance().getAreaCode(context, "深圳市", "龙华区", null));
        assertEquals(2, CityUtils.getInstance().getVersion(context));

        // The expected download location: the DownLoadFile.FilePath folder under the parent of the
        // app's files directory.
        File downloaded = new File(new File(context.getFilesDir().getParentFile(), DownLoadFile.FilePath), "city.json");
        assertTrue(downloaded.exists());
        CityUtils.getInstance().deleteDownLoadFile(context);
        assertFalse(downloaded.exists());
        // With the downloaded file gone, getVersion is expected to return 1 again, the version of
        // the original city.json.
        assertEquals(1, CityUtils.getInstance().getVersion(context));
    }

    @Test
    public void configUpdateLoadsTheServersNewerCityFile() throws Exception {
        new BaseConfig(context).InitBaseDB(context);
        awaitVersion(1);
        // Bumps the city.json entry to version 2 and appends 龙华区, so ConfigUpdate sees a newer
        // file than the one loaded.
        JsonObject city = standIn.state().find("static_cfgs", "_file", "city.json");
        city.addProperty("version", 2);
        city.getAsJsonObject("_content").getAsJsonArray("list").add(JsonParser.parseString(
                "{\"id\":440309,\"name\":\"龙华区\",\"pinyin\":\"lhq\",\"isHot\":0,\"parent_id\":440300,\"level\":2}"));

        new ConfigUpdate().updateConfig(context);
        // waitFor polls versionNow, so this read also holds the CityDB lock.
        AppTestSupport.waitFor(() -> versionNow() == 2);
        assertEquals(440309, CityUtils.getInstance().getAreaCode(context, "深圳市", "龙华区", null));
    }

    @Test
    public void brokenDownloadIsReportedAsFailure() throws Exception {
        // The body is padded with 8192 spaces and sent in 512-byte chunks, and the socket drops
        // partway through, so the download fails mid-body instead of finishing or failing to
        // connect.
        server.enqueue(new MockResponse().setChunkedBody("{\"version\":3,\"list\":[" + new String(new char[8192]).replace('\0', ' ') + "]}", 512)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // Released by whichever callback runs, so the test waits for one outcome without assuming
        // which thread delivers it.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> result = new AtomicReference<>();
        // A separate file name keeps the broken download away from city.json.
        new DownLoadFile().DownFile(context, server.url("/city.json").toString(), "city_broken.json", new DownLoadFile.OnDownLoadCallback() {
            @Override
            public void onSuccess(String path) {
                result.set("success");
                done.countDown();
            }

            @Override
            public void onFailure() {
                result.set("failure");
                done.countDown();
            }
        });
        // False here means neither callback ran within 30 seconds.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNotNull(result.get());
        assertEquals("failure", result.get());
    }
}
