// Stand-in for the BASSenc_MP3 add-on of the BASS audio engine (com.un4seen.bass.BASSenc_MP3), a
// native library not available here. There is no sound and no encoding: the file receives the
// silent data that BASS_ChannelGetData hands out from the channel.
package com.un4seen.bass;

import java.io.FileOutputStream;
import java.io.IOException;

public class BASSenc_MP3 {
    /**
     * Options and flags are ignored here; BASSenc_MP3 applies them.
     */
    public static int BASS_Encode_MP3_StartFile(int handle, String options, int flags, String file) {
        synchronized (BASS.class) {
            BASS.Channel c = BASS.channels.get(handle);
            if (c == null) return 0;
            try {
                c.encoder = new FileOutputStream(file);
            } catch (IOException e) {
                return 0;
            }
            c.encoderHandle = BASS.newHandle();
            return c.encoderHandle;
        }
    }
}
