/*
 * Holds two content URIs under the same feed provider authority: entries, and entrieslist.
 * BaseColumns supplies the _ID column name.
 */
package com.mivorio.dev192722.app288805;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntriesContract implements BaseColumns
{
    public static final Uri entriesUri = Uri.parse("content://com.mivorio.dev192722.app288805.provider.YouTubeFeed/entries");
    public static final Uri entriesListUri = Uri.parse("content://com.mivorio.dev192722.app288805.provider.YouTubeFeed/entrieslist");
}
