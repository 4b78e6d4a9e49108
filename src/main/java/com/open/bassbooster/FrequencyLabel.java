/*
 * Holds a frequency's display value and unit text, both empty by default.
 */
package com.open.bassbooster;

public class FrequencyLabel {

    String unit, value;

    public FrequencyLabel() {
        this.unit = "";
        this.value = "";
    }

}
