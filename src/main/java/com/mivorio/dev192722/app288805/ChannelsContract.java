/*
 * Holds the content URI of the feed provider's channels table; BaseColumns supplies the _ID column
 * name.
 */
package com.mivorio.dev192722.app288805;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelsContract implements BaseColumns {

    public static final Uri channelsUri = Uri.parse("content://com.mivorio.dev192722.app288805.provider.YouTubeFeed/channels");
}
