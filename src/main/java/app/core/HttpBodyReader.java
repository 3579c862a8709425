/*
 * Reads a whole HTTP response body into a byte array. As a service component it reports that it
 * needs no initialization. readBody is static, so it works on any connection without an instance.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpBodyReader extends ServiceComponent {
    public HttpBodyReader(MeasurementService service) {
        super(service);
    }

    @Override
    public final boolean needsInitialization() {
        return false;
    }

    public static byte[] readBody(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] body;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read signals end of stream by returning -1.
            while ((read = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            body = output.toByteArray();
        } catch (Throwable error) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw error;
        }
        inputStream.close();
        return body;
    }
}
