/*
 * Adapts a list of songs to list rows and supports text search over it. Each row shows the artist
 * and title with the duration, and the row at playingPosition is drawn in cyan with "playing" in
 * place of the duration. Searching runs in a Filter whose first run snapshots songs into allSongs,
 * matches against that snapshot, and then replaces songs with the results.
 */
package com.open.bassbooster;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a searchable song list: songs is what is shown, and allSongs is the full copy
 * taken at the first filtering.
 */
public class SongAdapter extends BaseAdapter implements Filterable {

    /**
     * The list currently displayed; publishResults swaps it for each filter result, so every
     * position used by this adapter indexes into the filtered list.
     */
    public List<Song> songs;
    public ArrayList<Song> allSongs;
    private SongFilter songFilter;
    private LayoutInflater inflater;
    private int dropDownLayout;
    private int itemLayout;
    private final int titleViewId;
    /**
     * Compared with positions in songs, the list currently shown.
     */
    private int playingPosition = 0;

    /**
     * Guards copies of allSongs made on the filter's worker thread.
     */
    public final Object lock = new Object();

    /**
     * The title TextView is looked up by titleViewResourceId, and layoutResourceId inflates
     * both rows and dropdown items.
     */
    public SongAdapter(Context context, int layoutResourceId, int textViewResourceId, List<Song> songs,int titleViewResourceId) {
        initialize(context, layoutResourceId, textViewResourceId, songs);

        this.titleViewId = titleViewResourceId;
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layout) {

        // A recycled row is reused as is, and only its texts and colours are reset below.
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }

        TextView duration = (TextView)convertView.findViewById(R.id.duration);
        Song item = getItem(position);
        TextView title = (TextView)convertView.findViewById(titleViewId);
        title.setText(item.toString());
        duration.setText(Song.formatDuration(item.getDuration()));
        // Both branches set colours so a reused row that once showed the playing song goes back to
        // grey.
        if ((playingPosition) == position) {
            duration.setTextColor(Color.CYAN);
            title.setTextColor(Color.CYAN);
            duration.setText("playing");
        }
        else {
            duration.setTextColor(Color.GRAY);
            title.setTextColor(Color.GRAY);
        }

        return convertView;
    }

    private void initialize(Context context, int layoutResourceId, int textViewResourceId, List<Song> songs) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dropDownLayout = layoutResourceId;
        this.itemLayout = layoutResourceId;
        this.songs = songs;
    }

    public void setPlayingPosition(int pos) {
        playingPosition = pos;
    }


    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, dropDownLayout);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call to getFilter shares one filter.
        if (songFilter == null) {
            songFilter = new SongFilter();
        }

        return songFilter;
    }

    @Override
    public Song getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current list, so they change when a filter result replaces it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, itemLayout);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class SongFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The first filtering pass copies the unfiltered list; later passes always search this
            // copy, so changes made to songs after that are not seen by the filter.
            if (allSongs == null) {
                synchronized (lock) {
                    allSongs = new ArrayList<Song>(songs);
                }
            }

            // An empty or null query restores a full copy of the snapshot.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<Song> list = new ArrayList<Song>(allSongs);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Every search word must appear in the album, artist or title
                String[] searchStrings = prefix.toString().toLowerCase().split(" ");
                // For the query "Beat Love" the words "beat" and "love" must each appear
                // somewhere, so a song by "Beat Band" titled "Love Song" matches; two spaces in a
                // row yield an empty word, which every string contains.
                int count = allSongs.size();

                ArrayList<Song> newValues = new ArrayList<Song>();

                for (int i = 0; i < count; i++) {
                    Song song = allSongs.get(i);

                    boolean matched = true;
                    for (String searchString : searchStrings) {
                        if (!(song.getAlbum().toLowerCase().contains(searchString) ||
                                song.getArtist().toLowerCase().contains(searchString) ||
                                song.getTitle().toLowerCase().contains(searchString))) {
                            matched = false;
                            break;
                        }
                    }
                    if (matched == true) {
                        newValues.add(song);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            songs = (List<Song>) results.values;
            // An empty result invalidates the data instead of just reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            }
            else {
                notifyDataSetInvalidated();
            }
        }

    }

}
