/*
 * Plays songs from a shared queue through a single media player held by a bound service. Each play
 * request takes a song from the queue, creates or resets the player, sets the song's URI and
 * prepares asynchronously. onPrepared then starts the sound, and onCompletion moves on to the next
 * song, so tracks chain until the queue returns null. onCreate and onDestroy register the service
 * with the queue and with the call-state listener, so a ringing phone pauses playback.
 */
package com.open.bassbooster;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.IOException;

public class Bass_MusicService extends Service
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener
{
    enum AudioFocus
    {
        NoFocusNoDuck, NoFocusCanDuck, Focused
    }

    private final IBinder binder = new LocalBinder();
    /**
     * Pauses only when the phone starts ringing while the player is playing. Off-hook and idle
     * leave the player as it is, so playback does not resume by itself after a call.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener()
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            switch (state)
            {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mediaPlayer != null && mediaPlayer.isPlaying())
                    {
                        mediaPlayer.pause();
                        break;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                {
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    };
    /**
     * Created lazily by prepareMediaPlayer and null until the first song is loaded, which is why
     * play, seekTo and getPosition check it first.
     */
    MediaPlayer mediaPlayer = null;
    PlaybackQueue playlist;

    public Bass_MusicService()
    {
        // The queue instance is read once at construction, so this service shares its song order
        // and current song with every other holder of that instance.
        playlist = PlaybackQueue.instance;
    }

    /**
     * Loads the song returned by the queue's previous() and prepares it asynchronously; sound
     * starts later in onPrepared. A null song changes nothing, and a setup exception is printed
     * and leaves the player unprepared.
     */
    public void playStart()
    {
        Song song = playlist.previous();

        if (song != null)
        {
            prepareMediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try
            {
                mediaPlayer.setDataSource(getApplicationContext(), song.getUri());
                mediaPlayer.prepareAsync();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void seekTo(int position)
    {
        if (mediaPlayer != null)
            mediaPlayer.seekTo(position);
    }

    /**
     * On first use, takes the player from PlayerManager, adds a partial wake lock so the CPU keeps
     * running during playback, and makes this service its prepared, completion and error listener.
     * Later calls reset the player to the idle state instead, which setDataSource requires;
     * without the reset, loading a second song throws IllegalStateException.
     */
    public void prepareMediaPlayer()
    {
        if (mediaPlayer == null)
        {
            mediaPlayer = PlayerManager.getInstance().getMediaPlayer();
            mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        else
        {
            mediaPlayer.reset();
        }
    }

    /**
     * Position in milliseconds, or 0 while no player exists.
     */
    public int getPosition()
    {
        if (mediaPlayer != null)
        {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Reloads the queue's current song without moving the queue, so the song restarts from its
     * beginning.
     */
    public void playPrevious()
    {
        final Song song = playlist.getCurrentSong();
        if (song != null)
        {
            prepareMediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try
            {
                mediaPlayer.setDataSource(getApplicationContext(), song.getUri());
                mediaPlayer.prepareAsync();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also called from onCompletion. When the queue returns null at the end, the player simply
     * stays stopped on the finished track.
     */
    public void playNext()
    {
        Song song = playlist.next();
        if (song != null)
        {
            prepareMediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try
            {
                mediaPlayer.setDataSource(getApplicationContext(), song.getUri());
                mediaPlayer.prepareAsync();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }


    public void play()
    {
        if (mediaPlayer != null && !mediaPlayer.isPlaying())
        {
            mediaPlayer.start();
        }
    }

    /**
     * With no current song, starts the queue by taking next() and preparing it. Otherwise it
     * toggles the existing player between pause and resume.
     */
    public void togglePlayback()
    {
        if (playlist.getCurrentSong() == null)
        {
            Song song = playlist.next();
            if (song != null)
            {
                prepareMediaPlayer();

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try
                {
                    mediaPlayer.setDataSource(getApplicationContext(), song.getUri());
                    mediaPlayer.prepareAsync();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (SecurityException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
            }
            else
            {
                play();
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        return binder;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Chains playback, so each finished song prepares the queue's next one.
        playNext();
    }

    @Override
    public void onCreate()
    {
        // Lets the queue reach this service
        playlist.service = this;

        // The listener is registered here and removed with LISTEN_NONE in onDestroy, so it does
        // not outlive the service.
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy()
    {
        playlist.service = null;
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        // Returning true marks the error as handled, so the player does not go on to call
        // onCompletion. A failing song therefore stops the chain instead of skipping ahead.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
        play();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // If the system kills the service, it is not recreated until it is started or bound again.
        return START_NOT_STICKY;
    }

    /**
     * Gives bound clients in the same process this service instance, so they can call its public
     * playback methods directly.
     */
    public class LocalBinder extends Binder
    {
        public Bass_MusicService getService()
        {
            return Bass_MusicService.this;
        }
    }
}
