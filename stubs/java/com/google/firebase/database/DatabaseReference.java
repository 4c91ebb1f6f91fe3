// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served on
// Maven Central; see FirebaseDatabase here). While it has listeners it polls the path's JSON every
// POLL_MS and, on the main thread as the real one does, gives each listener the value when it first
// arrives and again whenever it changes. A failed read is retried, as the real one does offline.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {
    private static final long POLL_MS = 300;
    private final String key;
    private final String url;
    private final Map<ValueEventListener, String> listeners = new ConcurrentHashMap<>(); // -> the JSON it was last given
    private Thread poller;

    DatabaseReference(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public synchronized ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.put(listener, "");
        if (poller == null) {
            poller = new Thread(this::poll, "firebase-" + key);
            poller.setDaemon(true);
            poller.start();
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void poll() {
        while (true) {
            synchronized (this) {
                if (listeners.isEmpty()) {
                    poller = null;
                    return;
                }
            }
            String json = read();
            for (Map.Entry<ValueEventListener, String> entry : listeners.entrySet()) {
                if (json == null || json.equals(entry.getValue())) continue;
                entry.setValue(json);
                ValueEventListener listener = entry.getKey();
                DataSnapshot snapshot = new DataSnapshot(key, DataSnapshot.parse(json));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listeners.containsKey(listener)) listener.onDataChange(snapshot);
                });
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private String read() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
