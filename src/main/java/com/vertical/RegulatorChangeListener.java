package com.vertical;

/**
 * Told of the volume dial's value on its 0..100 scale: while it turns, and once when the turn ends.
 */
public interface RegulatorChangeListener {

    void onValueChanging(int value);

    void onValueChanged(int value);
}
