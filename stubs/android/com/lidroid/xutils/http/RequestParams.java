// Stand-in for xUtils 2 (not served): a request body, either one entity or multipart form files.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private HttpEntity bodyEntity;
    private final Map<String, File> files = new LinkedHashMap<String, File>();

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public void addBodyParameter(String key, File file) {
        files.put(key, file);
    }

    /** Writes the body: the files as multipart/form-data when there are any, else the entity. */
    public void writeTo(HttpURLConnection conn) throws IOException {
        if (files.isEmpty() && bodyEntity == null) {
            return;
        }
        conn.setDoOutput(true);
        // When both files and an entity are set, the files are sent here. xUtils sends the entity
        // and ignores the files.
        if (files.isEmpty()) {
            if (bodyEntity.getContentType() != null) {
                conn.setRequestProperty("Content-Type", bodyEntity.getContentType().getValue());
            }
            OutputStream out = conn.getOutputStream();
            bodyEntity.writeTo(out);
            out.close();
            return;
        }
        String boundary = "----xutils" + System.currentTimeMillis();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        for (Map.Entry<String, File> e : files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(e.getValue());
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }
}
