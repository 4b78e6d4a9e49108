/*
 * Holds one shared play queue as an enum singleton, stepping through songs with next and previous,
 * which return null at either end without moving; songs must be set before stepping.
 */
package com.open.bassbooster;

import android.app.Service;

import java.util.List;

public enum PlaybackQueue {
    instance;
    public Service service;
    /**
     * -1 means nothing has been played yet, so the first next() returns the song at index 0.
     */
    public int position = -1;
    public List<Song> songs;
    private Song current;

    public synchronized Song previous() {

        if ( !songs.isEmpty() )
        {
            if ( position <= 0 )
            {
                return null;
            }

            position--;

            current = songs.get( position );
        }

        return current;
    }

    public synchronized void setCurrentSong( Song song )
    {
        current = song;
    }

    public synchronized Song getCurrentSong() { return current; }

    public synchronized Song next()
    {
        if ( !songs.isEmpty() )
        {
            if ( songs.size() <= position + 1)
            {
                return null;
            }

            position++;

            current = songs.get( position );
        }

        return current;
    }
}
