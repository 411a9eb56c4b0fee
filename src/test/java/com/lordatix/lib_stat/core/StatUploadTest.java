package com.lordatix.lib_stat.core;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lordatix.lib_stat.db.helper.StatDbHelper;
import com.lordatix.lib_stat.util.StatUtil;
import com.sybezo.ljxh.TestServer;
import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;

import java.io.IOException;
import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Statistics: events kept in the local table go up to the server's sendPoint in batches and leave the table. */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** How many events of this route the server has received. */
    private static int reached(String route) {
        // start() supplies the base address. sendPoint answers with the received events as a JSON
        // array.
        Request ask = new Request.Builder().url(TestServer.start() + "sendPoint").build();
        try (Response response = new OkHttpClient().newCall(ask).execute()) {
            int n = 0;
            for (JsonElement event : JsonParser.parseString(response.body().string()).getAsJsonArray()) {
                // Counting only this route keeps events from other tests and screens out of the
                // totals.
                if (new JsonPrimitive(route).equals(event.getAsJsonObject().get("event_route"))) n++;
            }
            return n;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void eventsGoUpInBatchesOfTwentyAndLeaveTheLocalTable() {
        StatUtil.init(RuntimeEnvironment.getApplication()); // as the home screen does on start
        // The SDK's own table, read by reflection to see what is still waiting.
        StatDbHelper table = ReflectionHelpers.getStaticField(DtkStatSdk.class, "dbHelper");
        TestServer.await(() -> {
            // Flush until empty so events left by earlier screens cannot fill a batch early.
            DtkStatSdk.flush(); // what earlier screens left
            return table.count() == 0;
        });
        // A fresh route per run separates these events from any the server already holds.
        String route = "stat-upload-" + System.nanoTime();
        Properties word = new Properties();
        word.put("keyword", "连衣裙");
        // i runs from 1 to 19: nineteen events, one short of a batch.
        for (int i = 1; i < 20; i++) {
            StatUtil.trackEvent(RuntimeEnvironment.getApplication(), "click", "Search_hot", route, "点击热搜词", word);
        }
        TestServer.await(() -> table.count() == 19);
        // All nineteen are still local; none has been sent.
        assertEquals(0, reached(route));
        StatUtil.trackEvent(RuntimeEnvironment.getApplication(), "click", "Search_hot", route, "点击热搜词", word);
        // The twentieth fills the batch: all twenty reach the server and leave the table.
        TestServer.await(() -> reached(route) == 20 && table.count() == 0);

        // fewer than a batch go up when the home screen goes to the background; none twice
        StatUtil.trackEvent(RuntimeEnvironment.getApplication(), "click", "Search_history", route, "点击历史搜索词", word);
        TestServer.await(() -> table.count() == 1);
        // Pausing the home screen sends the one pending event. A total of 21 means the batch of 20
        // plus this one.
        Robolectric.buildActivity(IndexActivity.class).setup().pause();
        TestServer.await(() -> reached(route) == 21);
    }
}
