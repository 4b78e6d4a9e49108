package com.open.bassbooster;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

public class PlayerManager {

    private MediaPlayer mediaPlayer;
    private Equalizer equalizer;
    private EqualizerController equalizerController;
    private int position = 0;

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static PlayerManager instance = new PlayerManager();

    private PlayerManager(){

    }

    public static PlayerManager getInstance(){
        return instance;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The first call creates the MediaPlayer and a priority-0 Equalizer on its session; later calls
     * return the same ones, which the music service may be playing through.
     */
    public EqualizerController createEqualizerController() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            equalizerController = new EqualizerController(equalizer);
        }
        return equalizerController;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

}
