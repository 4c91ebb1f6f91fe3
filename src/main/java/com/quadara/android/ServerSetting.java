package com.quadara.android;

/**
 * Points the hosts that the code names at another server: the system property quadara.server
 * (e.g. http://127.0.0.1:8080) replaces a URL's scheme and host. Unset, every URL stays as written.
 */
public final class ServerSetting {

    public static String url(String url) {
        String server = System.getProperty("quadara.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
