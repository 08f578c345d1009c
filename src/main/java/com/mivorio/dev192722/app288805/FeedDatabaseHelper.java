/*
 * Manages the SQLite file youtubefeed.db at schema version 1, which has a channel table and an
 * entry table linked by channel_id. The constructor opens the database for writing at once and
 * trims each channel's entries. Creating an instance can therefore run onCreate and delete rows
 * before it returns. onUpgrade drops both tables, clears Picasso's cache and recreates the empty
 * schema.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

final class FeedDatabaseHelper extends SQLiteOpenHelper {
    /**
     * True when assertions are off for YouTubeFeedProvider; in that case onUpgrade skips its
     * version check.
     */
    private static final boolean assertionsDisabled = !YouTubeFeedProvider.class.desiredAssertionStatus();
    Context context;

    FeedDatabaseHelper(Context context) {
        super(context, "youtubefeed.db", null, 1);

        trimOldEntries(context);
        this.context = context;
    }

    /**
     * Any channel with more than 200 entries is cut back to its 100 newest by pubdate, so 250
     * entries become 100 while 180 are left untouched. pubdate is TEXT, so newest means last in
     * string order. The thumbnail URLs of the doomed rows are invalidated in Picasso's cache
     * before the rows are deleted.
     */
    private void trimOldEntries(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor allEntriesCursor = null;

        Cursor allChannelsCursor = db.rawQuery("SELECT * FROM youtubefeed_channel", null);
        if( allChannelsCursor != null && allChannelsCursor.moveToFirst() ) {
            long channelId;
            SQLiteStatement queryStatement;

            do {
                // Column 0 is _id, the first column of youtubefeed_channel.
                channelId = allChannelsCursor.getLong(0);

                queryStatement = db.compileStatement("SELECT COUNT(*) FROM youtubefeed_entry WHERE channel_id=" + channelId);

                long count = queryStatement.simpleQueryForLong();
                queryStatement.close();
                if( count > 200 ) {
                    // Only one entries cursor is kept open; the previous channel's cursor is
                    // closed before it is replaced.
                    if( allEntriesCursor != null )
                        allEntriesCursor.close();
                    // LIMIT -1 OFFSET 100 returns every row after the first 100 in descending date
                    // order, that is, all but the newest 100.
                    allEntriesCursor = db.rawQuery("SELECT * FROM youtubefeed_entry WHERE _id in( SELECT _id FROM youtubefeed_entry WHERE channel_id=" + channelId + " ORDER BY pubdate DESC LIMIT -1 OFFSET " + 100 + ")", null);

                    // invalidate cached thumbnails of the entries about to be deleted
                    if (allEntriesCursor.moveToFirst()) {
                        do {
                            int columnIndex = allEntriesCursor.getColumnIndex("thumb");
                            if( columnIndex != -1 ) {
                                Picasso.with(context).invalidate(allEntriesCursor.getString(columnIndex));
                            }
                        } while (allEntriesCursor.moveToNext());
                    }

                    // The subquery is the same as the select above, so the rows deleted are the
                    // ones whose thumbnails were just invalidated.
                    db.execSQL("DELETE FROM youtubefeed_entry WHERE _id in( SELECT _id FROM youtubefeed_entry WHERE channel_id=" + channelId + " ORDER BY pubdate DESC LIMIT -1 OFFSET " + 100 + ")");
                }
            } while (allChannelsCursor.moveToNext());
        }

        if( allChannelsCursor != null )
            allChannelsCursor.close();

        if( allEntriesCursor != null )
            allEntriesCursor.close();
    }

    /**
     * Runs only when the database file is new. Channel title and link are each UNIQUE, so
     * inserting a duplicate channel fails. Entries refer to their channel only through channel_id;
     * there is no foreign key.
     */
    final public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE youtubefeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT UNIQUE,link TEXT UNIQUE,last_update TEXT);");
        db.execSQL("CREATE TABLE youtubefeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,title TEXT,video_id TEXT,description TEXT,pubdate TEXT,thumb TEXT,has_been_read boolean,last_update TEXT);");
    }

    /**
     * An old version of 1 returns early and keeps the data. Any other path destroys all channels
     * and entries, and clears the whole Picasso cache so no thumbnail outlives its row.
     */
    final public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!assertionsDisabled && newVersion != 1) {
            throw new AssertionError();
        } else {
            if( newVersion == 1 && oldVersion > 0 && oldVersion <= 1 )
                return;

            Log.w("YouTubeFeedProvider", "Upgrading database from version " + oldVersion + " to " + newVersion + "which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS youtubefeed_channel");
            db.execSQL("DROP TABLE IF EXISTS youtubefeed_entry");

            PicassoTools.clearCache(Picasso.with(context));

            onCreate(db);

            return;
        }
    }
}
