/*
 * Each operation turns the URI into a matcher code, and that code indexes the parallel arrays for
 * the table, the default sort order and the URI to notify. Reads and writes go straight to the
 * FeedDatabaseHelper database, opened when the provider is created.
 */
package com.mivorio.dev192722.app288805;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the channels and entries tables of FeedDatabaseHelper on the contract URIs. entrieslist
 * is the entries table listed newest first. A video stored again for its channel updates its row.
 * Every change notifies, so list cursors requery.
 */
public final class YouTubeFeedProvider extends ContentProvider {
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // Indexed by the matcher's code: 0 channels, 1 entries, 2 entrieslist.
    private static final String[] tables = {"youtubefeed_channel", "youtubefeed_entry", "youtubefeed_entry"};
    /**
     * Only entrieslist has a default order; a caller's own sortOrder always replaces it.
     */
    private static final String[] defaultOrders = {null, null, "pubdate DESC"};
    /**
     * Both entry URIs notify the entries URI, so a cursor opened through either one requeries
     * after any entry change.
     */
    private static final Uri[] notifyUris = {ChannelsContract.channelsUri, EntriesContract.entriesUri, EntriesContract.entriesUri};

    static {
        // The matcher is static and filled once, when the class loads.
        uriMatcher.addURI(ChannelsContract.channelsUri.getAuthority(), "channels", 0);
        uriMatcher.addURI(EntriesContract.entriesUri.getAuthority(), "entries", 1);
        uriMatcher.addURI(EntriesContract.entriesListUri.getAuthority(), "entrieslist", 2);
    }

    private FeedDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new FeedDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        Cursor cursor = dbHelper.getReadableDatabase().query(tables[match], projection, selection, selectionArgs, null, null, sortOrder != null ? sortOrder : defaultOrders[match]);
        // Binding the cursor to the notify URI is what makes the notifyChange calls below refresh
        // open lists.
        cursor.setNotificationUri(getContext().getContentResolver(), notifyUris[match]);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = -1;
        // Channel rows are always inserted as new rows. An entry is first looked up by its
        // channel_id and video_id pair.
        if (match != 0) {
            Cursor cursor = db.query(tables[match], new String[] {"_id"}, "channel_id=? AND video_id=?", new String[] {values.getAsString("channel_id"), values.getAsString("video_id")}, null, null, null);
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
                // A match is overwritten in place and keeps its _id, so a video fetched twice
                // stays a single row.
                db.update(tables[match], values, "_id=?", new String[] {Long.toString(id)});
            }
            cursor.close();
        }
        // -1 still means no row was found, so a new one is inserted. SQLiteDatabase.insert returns
        // -1 itself when the insert fails.
        if (id == -1)
            id = db.insert(tables[match], null, values);
        getContext().getContentResolver().notifyChange(notifyUris[match], null);
        // The returned URI is the request URI with the row id appended; an update in place returns
        // the existing id, e.g. 42.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        int count = dbHelper.getWritableDatabase().update(tables[match], values, selection, selectionArgs);
        // Listeners are notified even when no row was changed.
        getContext().getContentResolver().notifyChange(notifyUris[match], null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        int count = dbHelper.getWritableDatabase().delete(tables[match], selection, selectionArgs);
        // Listeners are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(notifyUris[match], null);
        return count;
    }
}
