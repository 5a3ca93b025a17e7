/*
 * Records 16 kHz mono 16-bit microphone audio into a WAV file through a single shared instance.
 * start opens the AudioRecord and a worker thread that appends each buffer to the file, paces
 * itself to real time, optionally copies the data to a raw PCM file and broadcasts the loudest
 * sample of each buffer. stop clears the volatile recording flag and joins that thread, which then
 * rewrites the 44-byte header to cover all data and releases the recorder. start and stop are both
 * synchronized on the instance, and the worker also clears the flag itself when it ends on an
 * error.
 */
package com.yishuo.audiorecorder;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音:用系统的 AudioRecord 录 16k 单声道 PCM,写入给定的文件(带 WAV 头),
 * 需要时同时写一份裸 PCM(语音识别用),并广播振幅 "com.click.audio.por"(maxpor)。
 * 同一个文件再次 start 时接着往后录。
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static AudioRecorder instance;

    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording;
    /**
     * Read for every buffer, so PCM copying can be switched on or off during a recording. The PCM
     * file is opened, in append mode, only when the first buffer arrives with copying on.
     */
    private volatile boolean writePcm;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setWritePcm(boolean writePcm) {
        this.writePcm = writePcm;
    }

    public boolean isRecording() {
        return recording;
    }

    public void start(String filePath, Context context) {
        start(filePath, context, null);
    }

    public synchronized void start(final String filePath, final Context context, final String pcmPath) {
        // A second start while recording is ignored, even for a different file.
        if (recording || filePath == null) {
            return;
        }
        // The size AudioRecord reports is raised to at least 2048 bytes, and the read buffer uses
        // the same size. A negative error value from getMinBufferSize also ends up as 2048.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        // The worker keeps its own reference, so stop can clear audioRecord while the worker still
        // holds the recorder it must stop and release.
        final AudioRecord record = audioRecord;
        recordThread = new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                RandomAccessFile out = null;
                FileOutputStream pcmOut = null;
                try {
                    File file = new File(filePath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    out = new RandomAccessFile(file, "rw");
                    // A file shorter than a header is reset and given 44 zero bytes. A longer one
                    // is kept and appended to, and the header rewritten at the end covers both old
                    // and new data.
                    if (out.length() < 44) {// 新文件先写 WAV 头
                        out.setLength(0);
                        out.write(new byte[44]);
                    }
                    out.seek(out.length());
                    long startTime = System.currentTimeMillis(), total = 0;
                    while (recording) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read <= 0) {
                            continue;
                        }
                        out.write(buffer, 0, read);
                        total += read;
                        // 按实际时长读取,读得比时间快时等一等
                        long ahead = total * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - startTime);
                        if (ahead > 0) {
                            Thread.sleep(ahead);
                        }
                        if (writePcm && pcmPath != null) {
                            if (pcmOut == null) {
                                pcmOut = new FileOutputStream(pcmPath, true);
                            }
                            pcmOut.write(buffer, 0, read);
                        }
                        int max = 0;
                        for (int i = 0; i + 1 < read; i += 2) {
                            // Each sample is two little-endian bytes, low byte first. The cast to
                            // short restores the sign before Math.abs on the int, so max ranges
                            // from 0 to 32768 and the broadcast value from 0 to 32.768.
                            max = Math.max(max, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                        }
                        Intent intent = new Intent("com.click.audio.por");
                        intent.putExtra("maxpor", max / 1000.0);
                        context.sendBroadcast(intent);
                    }
                    writeWavHeader(out);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (out != null) {
                        try {
                            // On an exception the header is still rewritten, so the declared
                            // length matches what was written.
                            writeWavHeader(out);
                        } catch (IOException ignored) {
                        }
                    }
                } finally {
                    try {
                        if (out != null) out.close();
                        if (pcmOut != null) pcmOut.close();
                    } catch (IOException e) {
                    }
                    record.stop();
                    record.release();
                    // Cleared here as well, so a failed recording frees the instance for the next
                    // start without a call to stop.
                    recording = false;
                }
            }
        };
        recordThread.start();
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // Waiting for the worker means the header is written and the file closed before stop
            // returns.
            recordThread.join();
        } catch (InterruptedException e) {
        }
        recordThread = null;
        audioRecord = null;
    }

    private void writeWavHeader(RandomAccessFile out) throws IOException {
        // The data size is everything after the header, and the RIFF size adds the remaining 36
        // header bytes. The byte rate is 32000 and the block align is 2. Every multi-byte field is
        // byte-reversed because RandomAccessFile writes big-endian while WAV fields are
        // little-endian.
        int dataLength = (int) out.length() - 44;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));// PCM
        out.writeShort(Short.reverseBytes((short) 1));// 单声道
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
