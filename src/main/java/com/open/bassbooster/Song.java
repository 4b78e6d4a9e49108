/*
 * A media-library track with id, artist, album, title and duration in milliseconds; its content
 * URI is rebuilt from the id, and toString gives the two-line text the song list shows.
 */
package com.open.bassbooster;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class Song {

    private final long id;
    private final String artist;
    private final String album;
    private final String title;
    private final long duration;

    public Song(long id, String artist, String album, long albumId, int trackData, String title, long duration) {
        this.id = id;
        this.artist = artist;
        this.album = album;
        this.title = title;
        this.duration = duration;
    }

    public static String formatDuration(long duration) {
        // Milliseconds are truncated to seconds and one is added, so 61500 ms becomes 62 s and
        // prints "1:02".
        duration /= 1000;
        duration ++;
        return String.format("%d:%02d", duration / 60, duration % 60);
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public String toString() {
        return this.artist + "\n" + this.title;
    }
}
