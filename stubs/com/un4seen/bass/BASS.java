// Stand-in for the BASS audio engine (com.un4seen.bass.BASS), a native library not available here.
// It makes no sound: a channel is a byte length (-1: open-ended) and a position that moves with
// SystemClock while it plays; the end sync runs from a small timer thread when the end is reached.
package com.un4seen.bass;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BASS {
    public static final int BASS_ACTIVE_PLAYING = 1;
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_STREAM_DECODE = 0x200000;
    public static final int BASS_SYNC_END = 2;

    /** 44100 Hz, 2 channels, 16 bits. */
    static final int BYTES_PER_SECOND = 44100 * 4;

    static final Map<Integer, Channel> channels = new HashMap<>();
    static boolean isInit;
    private static int lastHandle;
    private static Thread timer;

    public interface SYNCPROC {
        void SYNCPROC(int handle, int channel, int data, Object user);
    }

    public static class Utils {
        public static int MAKEWORD(int low, int high) {
            return (low & 0xff) | ((high & 0xff) << 8);
        }
    }

    static class Channel {
        int handle, syncHandle, encoderHandle;
        long length, position;
        long playingSince = -1;
        boolean isDecode;
        SYNCPROC endSync;
        Object syncUser;
        java.io.OutputStream encoder;

        long getPosition() {
            long pos = position;
            if (playingSince >= 0) pos += (SystemClock.uptimeMillis() - playingSince) * BYTES_PER_SECOND / 1000;
            return length >= 0 ? Math.min(pos, length) : pos;
        }

        void hold() {
            position = getPosition();
            playingSince = -1;
        }
    }

    static synchronized int newHandle() {
        return ++lastHandle;
    }

    static synchronized int addChannel(long length, int flags) {
        if (!isInit) return 0;
        Channel c = new Channel();
        c.handle = newHandle();
        c.length = length;
        c.isDecode = (flags & BASS_STREAM_DECODE) != 0;
        channels.put(c.handle, c);
        return c.handle;
    }

    public static synchronized boolean BASS_Init(int device, int freq, int flags) {
        isInit = true;
        return true;
    }

    public static synchronized boolean BASS_Free() {
        channels.clear();
        boolean wasInit = isInit;
        isInit = false;
        return wasInit;
    }

    public static synchronized boolean BASS_StreamFree(int handle) {
        return channels.remove(handle) != null;
    }

    public static synchronized int BASS_ChannelIsActive(int handle) {
        Channel c = channels.get(handle);
        // A paused channel gives 0 here, the same as a stopped one, unlike BASS, which reports
        // BASS_ACTIVE_PAUSED for a paused channel.
        if (c == null || c.playingSince < 0 || c.getPosition() == c.length) return 0;
        return BASS_ACTIVE_PLAYING;
    }

    public static synchronized long BASS_ChannelGetPosition(int handle, int mode) {
        Channel c = channels.get(handle);
        return c == null ? -1 : c.getPosition();
    }

    public static synchronized long BASS_ChannelGetLength(int handle, int mode) {
        Channel c = channels.get(handle);
        return c == null ? -1 : c.length;
    }

    /**
     * The handle is ignored and every channel counts as 44100 Hz stereo 16-bit, unlike BASS, which
     * converts with the channel's own format and fails on an unknown handle.
     */
    public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
        return (double) pos / BYTES_PER_SECOND;
    }

    public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        return (long) (pos * BYTES_PER_SECOND) / 4 * 4;
    }

    public static synchronized int BASS_ChannelFlags(int handle, int flags, int mask) {
        return channels.containsKey(handle) ? flags & mask : -1;
    }

    public static synchronized int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        Channel c = channels.get(handle);
        // Only an end sync is kept, one per channel, and a new one replaces the old, unlike BASS,
        // which takes many sync types and keeps every sync that is set.
        if (c == null || type != BASS_SYNC_END) return 0;
        c.endSync = proc;
        c.syncUser = user;
        c.syncHandle = newHandle();
        return c.syncHandle;
    }

    /**
     * The attribute and value are ignored, unlike BASS, which changes the channel's volume, pan or
     * other setting.
     */
    public static synchronized boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        return channels.containsKey(handle);
    }

    public static synchronized boolean BASS_ChannelPlay(int handle, boolean restart) {
        Channel c = channels.get(handle);
        if (c == null || c.isDecode) return false;
        if (restart) {
            c.position = 0;
            c.playingSince = -1;
        }
        if (c.playingSince < 0) c.playingSince = SystemClock.uptimeMillis();
        if (timer == null) {
            timer = new Thread(BASS::runTimer, "BASS stand-in");
            timer.setDaemon(true);
            timer.start();
        }
        return true;
    }

    public static synchronized boolean BASS_ChannelPause(int handle) {
        Channel c = channels.get(handle);
        if (c == null || c.playingSince < 0) return false;
        c.hold();
        return true;
    }

    public static synchronized boolean BASS_ChannelStop(int handle) {
        Channel c = channels.get(handle);
        if (c == null) return false;
        c.hold();
        return true;
    }

    /** Hands out silence from a decode channel (and to its encoder) and moves its position on. */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        Channel c;
        int n;
        synchronized (BASS.class) {
            c = channels.get(handle);
            if (c == null || !c.isDecode || c.position >= c.length) return -1;
            n = (int) Math.min(length, c.length - c.position);
            c.position += n;
        }
        for (int i = 0; i < n; i++) buffer.put(i, (byte) 0);
        try {
            if (c.encoder != null) c.encoder.write(new byte[n]);
        } catch (java.io.IOException e) {
            return -1;
        }
        return n;
    }

    /** Ends the channels that reach their length and runs their end syncs, as the mixer does. */
    private static void runTimer() {
        while (true) {
            List<Channel> ended = new ArrayList<>();
            synchronized (BASS.class) {
                boolean isRunning = false;
                for (Channel c : channels.values()) {
                    if (c.playingSince < 0 || c.length < 0) continue;
                    if (c.getPosition() < c.length) isRunning = true;
                    else {
                        c.hold();
                        if (c.endSync != null) ended.add(c);
                    }
                }
                if (!isRunning && ended.isEmpty()) {
                    timer = null;
                    return;
                }
            }
            for (Channel c : ended) c.endSync.SYNCPROC(c.syncHandle, c.handle, 0, c.syncUser);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                synchronized (BASS.class) {
                    timer = null;
                }
                return;
            }
        }
    }
}
