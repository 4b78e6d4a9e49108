/*
 * Wraps an Android Equalizer so callers work with percentages and readable frequency labels
 * instead of raw band levels and milliHertz. The constructor reads the band count and level range,
 * and those minLevel/maxLevel values drive both the percent-to-level and level-to-percent
 * conversions. Presets, enabling and band counts pass straight through to the equalizer.
 */
package com.open.bassbooster;

import android.media.audiofx.Equalizer;

public class EqualizerController {
    int bandCount, minLevel, maxLevel;
    Equalizer equalizer;

    public EqualizerController(Equalizer equalizer) {
        this.minLevel = 0;
        this.maxLevel = 100;
        this.equalizer = equalizer;
        this.readBandRanges();
    }

    /**
     * Takes milliHertz: 440000 gives value "440" with unit "Hz", 2000000 gives "2" with "kHz", and
     * anything under 1000 leaves both value and unit empty.
     */
    public FrequencyLabel formatFrequency(int frequency) {
        FrequencyLabel label = new FrequencyLabel();
        if (frequency < 1000) {
            label.value = "";
        }
        else {
            if (frequency < 1000000) {
                label.value = frequency / 1000 + "";
                label.unit = "Hz";
            }
            else {
                label.value = frequency / 1000000 + "";
                label.unit = "kHz";
            }
        }
        return label;
    }

    public FrequencyLabel getBandFrequency(short band) {
        return this.getCenterFrequency(this.equalizer.getBandFreqRange(band));
    }

    public FrequencyLabel getCenterFrequency(int[] frequencyRange) {
        // The sum of both range ends is divided by 2.5, not 2; a range of 0 to 5000000 gives
        // 2000000, shown as "2" kHz.
        return this.formatFrequency((int) ((frequencyRange[0] + frequencyRange[1]) / 2.5f));
    }

    public void setBandLevelPercent(short band, int percent) {
        // Maps 0–100 linearly onto the band level range; with a range of -1500 to 1500, a percent
        // of 50 gives -1500 + 3000*50/100 = 0.
        this.equalizer.setBandLevel(band, (short) (this.minLevel + ((this.maxLevel - this.minLevel) * percent) / 100));
    }

    public void setEnabled(boolean enabled) {
        this.equalizer.setEnabled(enabled);
    }


    public String[] getPresetNames() {
        short numberOfPresets = this.equalizer.getNumberOfPresets();
        String[] list = new String[numberOfPresets];
        for (short i = 0; i < numberOfPresets; i ++) {
            list[i] = this.equalizer.getPresetName(i);
        }
        return list;
    }

    public int getNumberOfBands() {
        this.bandCount = this.equalizer.getNumberOfBands();
        return this.bandCount;
    }

    public int getBandLevelPercent(short band) {
        short level = 0;
        if (this.equalizer != null) {
            level = this.equalizer.getBandLevel(band);
        }
        // For a range centred on zero this inverts the setter: level 1500 over a span of 3000
        // gives 50 + 50 = 100, and with no equalizer the level stays 0 and the result is 50.
        return (level * 100) / (this.maxLevel - this.minLevel) + 50;
    }

    public void readBandRanges() {
        this.bandCount = this.equalizer.getNumberOfBands();
        short[] bandLevelRange = this.equalizer.getBandLevelRange();
        this.minLevel = bandLevelRange[0];
        this.maxLevel = bandLevelRange[1];
    }

    public void usePreset(short presetNumber) {
        this.equalizer.usePreset(presetNumber);
    }

    public boolean isEnabled() {
        return this.equalizer.getEnabled();
    }

}
