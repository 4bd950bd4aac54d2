package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * One sound pool for the widgets' short sounds; soundIds maps a raw resource to its loaded sound.
 */
public final class SoundManager {

    /**
     * At most four sounds play at once. A further play makes SoundPool stop an older stream.
     */
    public final SoundPool soundPool = new SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            .build();

    public final HashMap<Integer, Integer> soundIds = new HashMap<>();

    /** Left and right volume of every sound played, from 0 to 1. */
    public float volume = 1f;

    /**
     * INSTANCE is built once, when Holder is first touched, by class initialisation.
     */
    public static final class Holder {
        public static final SoundManager INSTANCE = new SoundManager();
    }
}
