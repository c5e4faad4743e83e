/*
 * Robolectric tests of the other dictionaries list, the Word of the Day notification posted by the
 * messaging service, and the routing done by AnotherActivity. deliver starts the service with a
 * message intent and checks the single posted notification's title, text and tap intent. startedBy
 * launches AnotherActivity with an optional target name and returns the intent it started. The
 * picture test serves a real PNG from a local HTTP server, so the service's image fetch gets
 * decodable bytes.
 */
package com.vd.antsynvocab;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.vd.antsynvocab.activity.AnotherActivity;
import com.vd.antsynvocab.activity.MainActivity;
import com.vd.antsynvocab.activity.OtherDictionariesActivity;
import com.vd.antsynvocab.services.MyFireBaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other dictionaries, the Word of the Day notification and AnotherActivity. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void listsOtherDictionariesAndOpensTheirStorePage() {
        OtherDictionariesActivity activity = Robolectric.setupActivity(OtherDictionariesActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lvExp);
        // otherDictionaries.js has six entries. Row 0's name is read through the adapter's getView
        // with no recycled view.
        assertEquals(6, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("Get Free 3 in 1 Thesaurus Dictionary", row.getText().toString());

        // Position 1 is the second entry, since this list has no header.
        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary", intent.getDataString());
    }

    private static Notification deliver(String imageUrl) {
        // The service reads these extras as the pushed message's fields: the sender, the text and
        // the screen the tap should open. The image extra is added only when a URL is given.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFireBaseMessagingService.class)
                .putExtra("from", "wordofday")
                .putExtra("message", "Ephemeral: lasting a very short time")
                .putExtra("AnotherActivity", "OtherDictionariesActivity");
        if (imageUrl != null) message.putExtra("image", imageUrl);
        // startCommand with flags 0 and start id 1 passes the intent to onStartCommand, as a real
        // service start would.
        Robolectric.buildService(MyFireBaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted. Robolectric resets the environment for each
        // test, so notifications from other tests do not count.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Word of the Day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ephemeral: lasting a very short time", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The tap opens AnotherActivity carrying the target name, not the named screen directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AnotherActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("OtherDictionariesActivity", tap.getStringExtra("AnotherActivity"));
        return notification;
    }

    @Test
    public void messagePostsWordOfTheDayWithItsPicture() throws Exception {
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/ic_book_white_24dp.png").toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/word.png", exchange -> {
            // The content length is the exact PNG size. The try closes the body, which ends the
            // exchange.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            Notification notification = deliver("http://127.0.0.1:" + server.getAddress().getPort() + "/word.png");
            // A large icon is set only when the image was fetched and decoded.
            assertNotNull(notification.getLargeIcon());
        } finally {
            // stop(0) closes the server at once, even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void messageWithoutPicturePostsWithoutLargeIcon() {
        // With no image extra, the notification has no large icon.
        assertNull(deliver(null).getLargeIcon());
    }

    private static Intent startedBy(String target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnotherActivity.class);
        if (target != null) intent.putExtra("AnotherActivity", target);
        Activity activity = Robolectric.buildActivity(AnotherActivity.class, intent).setup().get();
        // AnotherActivity must finish itself right after starting its target.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anotherActivityOpensTheNamedScreenElseTheMenu() {
        // A known class name in the activity package opens that screen. An unknown name or a
        // missing extra falls back to MainActivity.
        assertEquals(OtherDictionariesActivity.class.getName(), startedBy("OtherDictionariesActivity").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), startedBy("NoSuchActivity").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), startedBy(null).getComponent().getClassName());
    }
}
