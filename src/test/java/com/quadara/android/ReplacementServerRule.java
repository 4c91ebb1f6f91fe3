package com.quadara.android;

import com.quadara.server.ReplacementServer;

import java.io.File;

import org.junit.rules.ExternalResource;

/** Runs the replacement server for a test class and points the hosts the app names at it. */
public class ReplacementServerRule extends ExternalResource {

    private ReplacementServer server;

    @Override
    protected void before() throws Exception {
        server = ReplacementServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("quadara.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("quadara.server");
        server.stop();
    }
}
