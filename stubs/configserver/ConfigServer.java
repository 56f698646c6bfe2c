// Stand-in for the config server that the splash screen fetches its JSON configuration from.
// A URLStreamHandlerFactory for https: any request is answered with the bytes of the file named by
// the system property "config" (default stubs/config.json), and fails with an IOException when that
// file doesn't exist. It is installed once per JVM.
package configserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class ConfigServer implements URLStreamHandlerFactory {

    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(new ConfigServer());
        } catch (Error alreadyInstalled) {
            // a JVM takes one factory: an earlier call installed it
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"https".equals(protocol)) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new HttpURLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // Every https request reads this same file, whatever its URL.
                        return new FileInputStream(System.getProperty("config", "stubs/config.json"));
                    }
                };
            }
        };
    }
}
