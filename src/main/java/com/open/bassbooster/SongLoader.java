/*
 * Queries the device's external audio store for entries flagged as music and turns each cursor row
 * into a Song; a null cursor gives an empty list.
 */
package com.open.bassbooster;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class SongLoader {

    public static List<Song> loadSongs(Context context){

        List<Song> result = new ArrayList<Song>();

        String[] selectionArgs = null;

        // Raw column names in the ORDER BY clause, so songs by the same artist fall back to album,
        // then track number, then title.
        String sortOrder = "Artist, Album, Track, Title";

        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION
        };

        // Used as a bare SQL condition, so only rows whose IS_MUSIC column is non-zero are kept.
        String selection = "IS_MUSIC";

        ContentResolver contentResolver = context.getContentResolver();

        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        Cursor songCursor = contentResolver.query(songUri, projection, selection, selectionArgs, sortOrder);

        if(songCursor != null){
            while(songCursor.moveToNext()) {
                // Cursor indexes 0 to 6 follow the projection order, which must match the Song
                // constructor's parameter order.
                Song data = new Song(
                        songCursor.getLong(0),
                        songCursor.getString(1),
                        songCursor.getString(2),
                        songCursor.getLong(3),
                        songCursor.getInt(4),
                        songCursor.getString(5),
                        songCursor.getLong(6)
                );

                result.add(data);
            }
            songCursor.close();
        }

        return result;

    }

}
