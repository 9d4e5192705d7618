/*
 * Posts one local file to a URL and waits for the server's status. upload picks a random boundary,
 * then writes a part header, the raw file bytes and a closing delimiter. Any status of 400 or
 * above becomes an IOException. The connection is always disconnected on the way out. The instance
 * from getInstance holds no mutable state.
 */
package com.zenlaren.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

//上传文件：一次 multipart/form-data POST，表单项名为 file
public class UploadUtil {

    private static final UploadUtil msInstance = new UploadUtil();
    private static final String LINE_END = "\r\n";

    public static UploadUtil getInstance() {
        return msInstance;
    }

    public void upload(String url, File file) throws IOException {
        // A random UUID makes it very unlikely that the boundary text also appears inside the file
        // bytes.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // After the part header comes a blank line, and the file bytes start directly after
            // it.
            String head = "--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END;
            // The CRLF ends the file bytes, and the two trailing dashes close the body; the file's
            // own last byte is left untouched.
            String tail = LINE_END + "--" + boundary + "--" + LINE_END;
            try (OutputStream os = conn.getOutputStream()) {
                os.write(head.getBytes(StandardCharsets.UTF_8));
                // Reads the whole file into memory. If the file is missing, this throws after the
                // head has been written, and disconnect still runs.
                os.write(Files.readAllBytes(file.toPath()));
                os.write(tail.getBytes(StandardCharsets.UTF_8));
            }
            // This call completes the request. For example, a 413 reply throws below, while a 200
            // reply passes on.
            int code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("upload failed: HTTP " + code);
            }
            try (InputStream is = conn.getInputStream()) {
                // The reply body is read to its end and dropped; only success or failure matters
                // to the caller.
                is.readAllBytes();
            }
        } finally {
            conn.disconnect();
        }
    }
}
