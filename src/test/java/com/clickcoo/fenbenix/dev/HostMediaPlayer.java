package com.clickcoo.fenbenix.dev;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The host's MediaPlayer: on a device it reads the file or URL it is given and plays it for its
 * length. Robolectric's own knows no source it was not told about. Here the source is read (a local
 * file or an HTTP URL, e.g. the stand-in server's upload); a WAV file plays for the length its
 * header gives, and a source that can't be read or isn't a WAV fails as a device's does
 * (IOException).
 */
@Implements(value = MediaPlayer.class, isInAndroidSdk = false)
public class HostMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        // The source's length is registered before super.setDataSource, with a preparation delay
        // of 0.
        addMediaInfo(DataSource.toDataSource(path), new MediaInfo(wavLength(path), 0));
        super.setDataSource(path);
    }

    /** The length in milliseconds of the WAV at this path or URL. */
    static int wavLength(String path) throws IOException {
        byte[] data;
        // Any path starting with "http" is opened as a URL, anything else as a file. The whole
        // source is read into memory.
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            data = out.toByteArray();
        }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 12 || !"RIFF".equals(new String(data, 0, 4)) || !"WAVE".equals(new String(data, 8, 4))) {
            throw new IOException("not a WAV file: " + path);
        }
        int byteRate = 0;
        // Each chunk is a 4-byte id and a little-endian 4-byte size, then its body. A data chunk
        // seen before fmt is skipped.
        for (int at = 12; at + 8 <= data.length; at += 8 + b.getInt(at + 4)) {
            String chunk = new String(data, at, 4);
            if ("fmt ".equals(chunk)) {
                byteRate = b.getInt(at + 16);
            } else if ("data".equals(chunk) && byteRate > 0) {
                // The length is capped at the bytes actually present. Example: 320000 bytes at
                // 32000 bytes per second is 10000 ms.
                return (int) (Math.min(b.getInt(at + 4), data.length - at - 8) * 1000L / byteRate);
            }
        }
        throw new IOException("no audio in " + path);
    }
}
