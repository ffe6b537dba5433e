package com.norravia.trtc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;

import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.utils.BitmapUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import stubs.server.StubServer;
import stubs.server.TrtcEndpoints;
import stubs.server.TrtcSocket;

/** The host app's side (App's init chain ran RTC.INITEVN): a screen that opens the meeting SDK, waiting for answers. */
final class RtcTestSupport {
    private RtcTestSupport() {
    }

    static Activity host() {
        renewAvatarCanvases();
        StubServer.start();
        WebSocketManager.getInstance().destroyWebSocekt();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * BitmapUtils draws name avatars on canvases it keeps in static fields; Robolectric forgets
     * its graphics objects between tests, so each test gets fresh ones.
     */
    private static void renewAvatarCanvases() {
        try {
            for (String[] pair : new String[][]{{"bitmap", "canvas", "120"}, {"bitmapBig", "canvasBig", "200"}}) {
                int size = Integer.parseInt(pair[2]);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
                Field b = BitmapUtils.class.getDeclaredField(pair[0]);
                Field c = BitmapUtils.class.getDeclaredField(pair[1]);
                b.setAccessible(true);
                c.setAccessible(true);
                b.set(null, bitmap);
                c.set(null, new Canvas(bitmap));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String ticket(String userId, String name) {
        return TrtcEndpoints.issueTicket(userId, name, "c1");
    }

    /** Runs the main thread until the condition holds (answers come from the loopback server). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next screen of the given type started from the given one (waiting for it), created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> {
            Intent started;
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    intent[0] = started;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    static Bundle openBundle(String ticket, String meetingNo) {
        Bundle bundle = new Bundle();
        bundle.putString("ticket", ticket);
        bundle.putString("meetingNo", meetingNo);
        return bundle;
    }

    /** Another user's device, talking to the meeting server directly. */
    static final class Device {
        private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
        final String token;
        final java.util.List<String> frames = new java.util.concurrent.CopyOnWriteArrayList<>();
        private WebSocket socket;

        Device(String userId, String name) throws Exception {
            Map<?, ?> data = (Map<?, ?>) post("oauth2-zt/component/api_create_ticket_token",
                    "{\"ticket\":\"" + ticket(userId, name) + "\"}", null).get("data");
            token = (String) data.get("access_token");
        }

        Map<?, ?> get(String path) throws Exception {
            Request request = new Request.Builder().url(StubServer.BASE_URL + path)
                    .header("Authorization", "Bearer " + token).build();
            try (okhttp3.Response response = client.newCall(request).execute()) {
                return StubServer.GSON.fromJson(response.body().string(), Map.class);
            }
        }

        Map<?, ?> post(String path, String json) throws Exception {
            return post(path, json, token);
        }

        private Map<?, ?> post(String path, String json, String bearer) throws Exception {
            Request.Builder request = new Request.Builder().url(StubServer.BASE_URL + path)
                    .post(RequestBody.create(MediaType.get("application/json"), json));
            if (bearer != null) {
                request.header("Authorization", "Bearer " + bearer);
            }
            try (okhttp3.Response response = client.newCall(request.build()).execute()) {
                return StubServer.GSON.fromJson(response.body().string(), Map.class);
            }
        }

        /** Sends a frame on the meeting WebSocket (opened on first use). */
        void send(String lwp, String body) {
            if (socket == null) {
                socket = client.newWebSocket(new Request.Builder().url(TrtcSocket.URL)
                        .header("Authorization", "Bearer " + token).build(), new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(text);
                    }
                });
            }
            socket.send("{\"lwp\":\"" + lwp + "\",\"body\":" + body + "}");
        }
    }
}
