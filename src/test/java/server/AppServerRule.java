/*
 * A test may stop server and store a new one in it; after stops whichever one the field then
 * holds.
 */
package server;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Runs the server stand-in around each test of a class: started before it, stopped after it. */
public class AppServerRule extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws IOException {
        server = new AppServer().start();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (IOException e) {
            // after cannot throw IOException, so it is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }
}
