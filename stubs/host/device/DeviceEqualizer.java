// Stand-in for the device's equalizer: a shadow of android.media.audiofx.Equalizer that acts as a
// real device's (5 bands, levels in millibels from -1500 to 1500, ten named presets). Robolectric's
// own shadow has no presets and an empty level range. Registered in robolectric.properties.
package device;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowAudioEffect {

    private static final int[][] BAND_RANGES = {
            {30000, 120000}, {120001, 460000}, {460001, 1800000}, {1800001, 7000000}, {7000001, 20000000}
    };
    private static final String[] PRESET_NAMES = {
            "Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"
    };
    private static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300},
            {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}
    };

    private final short[] levels = new short[BAND_RANGES.length];

    /**
     * The device's own set-up: the real constructor would ask the audio service for the preset
     * names.
     */
    @Implementation
    protected void __constructor__(int priority, int audioSession) {
    }

    @Implementation
    protected short getNumberOfBands() {
        return (short) BAND_RANGES.length;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        return new short[] {-1500, 1500};
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        levels[band] = level;
    }

    @Implementation
    protected short getBandLevel(short band) {
        return levels[band];
    }

    @Implementation
    protected int[] getBandFreqRange(short band) {
        return BAND_RANGES[band].clone();
    }

    @Implementation
    protected short getNumberOfPresets() {
        return (short) PRESET_NAMES.length;
    }

    @Implementation
    protected String getPresetName(short preset) {
        return PRESET_NAMES[preset];
    }

    @Implementation
    protected void usePreset(short preset) {
        System.arraycopy(PRESET_LEVELS[preset], 0, levels, 0, levels.length);
    }
}
