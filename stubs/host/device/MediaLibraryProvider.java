// Stand-in for the device's music library: the MediaStore provider (authority "media") answering
// audio queries from stubs/songs.tsv with the columns asked for, keeping the rows whose column named
// by the selection is not 0 and sorting them by the comma-separated columns of the sort order. It
// also tells ShadowMediaPlayer each song's duration, so that a MediaPlayer can play it.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MediaLibraryProvider extends ContentProvider {

    private final List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get("stubs", "songs.tsv"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] columns = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            Map<String, String> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], values[i]);
            }
            rows.add(row);
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(row.get("_id")));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getContext(), uri),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(row.get("duration")), 0));
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> row : rows) {
            // Unlike a device's SQL WHERE clause, the selection is a lone column name, and
            // selectionArgs and the uri are ignored; a row stays when that column is nonzero.
            if (selection == null || Long.parseLong(row.get(selection.trim())) != 0) {
                result.add(row);
            }
        }
        if (sortOrder != null) {
            Comparator<Map<String, String>> order = (a, b) -> 0;
            // Terms are bare column names sorted ascending; a device's sort order also accepts
            // DESC.
            for (String column : sortOrder.split(",")) {
                order = order.thenComparing(row -> row.get(column.trim()), MediaLibraryProvider::compareValues);
            }
            result.sort(order);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, String> row : result) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Numbers compare as numbers and text as text, as the device's database does.
     */
    private static int compareValues(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * The device's media provider supports this and insert, delete and update; here each throws.
     */
    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
