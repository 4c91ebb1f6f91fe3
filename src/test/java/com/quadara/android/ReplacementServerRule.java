package com.quadara.android;

import com.quadara.server.ReplacementServer;

import java.io.File;

import org.junit.rules.ExternalResource;

/** Runs the replacement server for a test class and points the hosts the app names at it. */
public class ReplacementServerRule extends ExternalResource {

    private ReplacementServer server;
    /** One port for the whole run: play/Constants keeps the first server's URL in a static for later test classes. */
    private static int port;

    @Override
    protected void before() throws Exception {
        server = ReplacementServer.start(port, new File("stubs/server/data.json"));
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        System.setProperty("quadara.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("quadara.server");
        server.stop();
    }
}
