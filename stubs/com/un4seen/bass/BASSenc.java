// Stand-in for the BASSenc add-on of the BASS audio engine (com.un4seen.bass.BASSenc), a native
// library not available here: stopping an encoder closes the file it writes.
package com.un4seen.bass;

import java.io.IOException;

public class BASSenc {
    public static boolean BASS_Encode_Stop(int handle) {
        BASS.Channel channel = null;
        synchronized (BASS.class) {
            for (BASS.Channel c : BASS.channels.values())
                if (c.encoder != null && c.encoderHandle == handle) channel = c;
            if (channel == null) return false;
        }
        try {
            channel.encoder.close();
        } catch (IOException e) {
            return false;
        } finally {
            channel.encoder = null;
        }
        return true;
    }
}
