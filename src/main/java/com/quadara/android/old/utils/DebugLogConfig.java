/*
 * Raises the java.util.logging level of the org.apache.http loggers to FINEST by feeding an
 * in-memory properties text to the LogManager. It then attaches a handler that accepts every level
 * to the root logger and keeps it in a static field. The handler's publish skips records whose
 * logger name does not start with org.apache.
 */
package com.quadara.android.old.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public abstract class DebugLogConfig {

    public static DalvikLogHandler handler;

    public static void initLogging() {
        final String configString =
                "org.apache.http.impl.conn.level = FINEST\n" +
                        "org.apache.http.impl.client.level = FINEST\n" +
                        "org.apache.http.client.level = FINEST\n" +
                        "org.apache.http.level = FINEST";
        try {
            ByteArrayInputStream is = new ByteArrayInputStream(configString.getBytes());
            // readConfiguration resets the whole LogManager configuration, not only these four
            // entries. A read failure is ignored, and the handler is still installed.
            LogManager.getLogManager().readConfiguration(is);
        } catch (IOException ignored) {
        }
        // get the root logger - logs all log information
        final Logger root = LogManager.getLogManager().getLogger("");
        // add your custom Logging Handler
        handler = new DalvikLogHandler();

        handler.setLevel(Level.ALL);
        // Each call adds one more handler to the root logger and replaces the static reference, so
        // handlers from earlier calls stay attached.
        root.addHandler(handler);
    }

    public static class DalvikLogHandler extends Handler {

        @Override
        public final void publish(LogRecord record) {
            // only process the message if it's from a specified
            // package, in this case: "org.apache"
            if (!record.getLoggerName().startsWith("org.apache")) {
                return;
            } else {
                String message = record.getMessage();
            }
        }

        @Override
        public final void close() {
        }

        @Override
        public final void flush() {
        }
    }
}
