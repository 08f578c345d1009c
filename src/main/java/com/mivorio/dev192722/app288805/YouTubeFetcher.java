/*
 * Fetches video lists from the YouTube Data API v3 and inserts each result as a row through the
 * entries content URI, tagged with a caller-given channel id. Each fetch method reads its settings
 * from a URI's query parameters: part and fields, plus key and one of q, playlistId or
 * forUsername. It returns true when it inserted rows or got an empty list. On failure setError
 * leaves a numeric code and a localized message in the fetcher, and exceptions are caught rather
 * than thrown. fetchChannelUploads turns a username into its uploads playlist and then hands off
 * to fetchPlaylistVideos.
 */
package com.mivorio.dev192722.app288805;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.api.client.googleapis.json.GoogleJsonError.ErrorInfo;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class YouTubeFetcher {
    private Context context;
    private long lastUpdate = -1;

    YouTube youtube;

    /**
     * Only setError writes a message after construction, and nothing resets it. After one failure,
     * later successful calls leave the old message and code in place.
     */
    String errorMessage = "";
    private int errorCode = 0;

    public YouTubeFetcher(Context ctx) {
        context = ctx;
        errorMessage = "";
        errorCode = 0;

        // The youtube.api.root system property can override the API root URL; otherwise the
        // library default is used. Each HTTP request passes through YouTubeRequestInitializer.
        youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new YouTubeRequestInitializer(this)).setRootUrl(System.getProperty("youtube.api.root", YouTube.DEFAULT_ROOT_URL)).setApplicationName("com.mivorio.dev192722.app288805").build();
        if( youtube == null ) {
            setError(50);
        }
    }

    /**
     * Every null field is stored as "" so these columns never hold SQL NULL. An absent description
     * then reaches the adapter as an empty string, and the adapter hides it.
     */
    private static void insertEntry(ContentResolver contentResolver, long channelId, String videoId, String title, String description, String pubDate, String thumbnailUrl) {
        ContentValues values = new ContentValues();

        values.put("channel_id", channelId);

        if (videoId != null) {
            values.put("video_id", videoId);
        } else {
            values.put("video_id", "");
        }

        if (title != null) {
            values.put("title", title);
        } else {
            values.put("title", "");
        }

        if (description != null) {
            values.put("description", description);
        } else {
            values.put("description", "");
        }

        if (pubDate != null) {
            values.put("pubdate", pubDate);
        } else {
            values.put("pubdate", "");
        }

        if (thumbnailUrl != null) {
            values.put("thumb", thumbnailUrl);
        } else {
            values.put("thumb", "");
        }

        contentResolver.insert(EntriesContract.entriesUri, values);
    }

    /**
     * The first recognised reason in the error list picks the code, and unrecognised reasons are
     * skipped. E.g. reasons [rateLimitExceeded, quotaExceeded] give 58, and a list with no
     * recognised reason stays at 99.
     */
    private void handleServiceError(GoogleJsonResponseException e) {
        // A body that is not the API's error JSON has no details, and so no reason: code 99.
        List<ErrorInfo> errorList = e.getDetails() != null ? e.getDetails().getErrors() : Collections.<ErrorInfo>emptyList();
        int errorCode = 99;

        for (ErrorInfo errorInfo : errorList)
        {
            String status = errorInfo.getReason();
            if (status.equals("keyInvalid")) {
                errorCode = 53;
                break;
            } else if (status.equals("playlistNotFound")) {
                errorCode = 54;
                break;
            } else if (status.equals("playlistItemsNotAccessible")) {
                errorCode = 57;
                break;
            } else if (status.equals("quotaExceeded")) {
                errorCode = 58;
                break;
            } else if (status.equals("accessNotConfigured")) {
                errorCode = 59;
                break;
            }
        }

        setError(errorCode);
    }

    /**
     * The message is rebuilt from youtube_data_error on each call, so only the latest error shows.
     * A positive code is appended in parentheses and stored, e.g. 58 gives "... (58)". A code of
     * zero or less sets the bare message and keeps the previous errorCode.
     */
    final void setError(int code) {
        errorMessage = context.getResources().getString(R.string.youtube_data_error);
        if( code > 0 )
        {
            errorMessage += " (" + code + ")";
            errorCode = code;
        }
    }

    /**
     * Sends one search.list request, limited to videos and at most 50 results, and inserts one
     * entry per result under channelId. A missing q or key returns false with code 52. A null
     * queryUri or a null response returns false without setting any error.
     */
    final boolean searchVideos(Uri queryUri, long channelId, ContentResolver contentResolver) {
        boolean insertedVideos = false;

        if (queryUri != null) {
            String queryParameterPart = queryUri.getQueryParameter("part");
            if (queryParameterPart == null || queryParameterPart.equals("")) {
                queryParameterPart = "snippet";
            }

            String queryParameterFields = queryUri.getQueryParameter("fields");
            if (queryParameterFields == null || queryParameterFields.equals("")) {
                // The default field mask requests only the id, date, title, description and
                // default thumbnail that the insert reads. A caller's fields value must still
                // include snippet/publishedAt; without it the loop throws and ends in code 99.
                queryParameterFields = "items(id/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
            }

            String queryParameterQ = queryUri.getQueryParameter("q");
            if (queryParameterQ == null || queryParameterQ.equals("")) {
                setError(52);
                return false;
            }

            String queryParameterApiKey = queryUri.getQueryParameter("key");
            if (queryParameterApiKey == null || queryParameterApiKey.equals("")) {
                setError(52);
                return false;
            }

            try {
                YouTube.Search.List search = youtube.search().list(queryParameterPart);

                search.setKey(queryParameterApiKey);
                search.setQ(queryParameterQ);
                search.setType("video");

                search.setFields(queryParameterFields);
                search.setMaxResults(50l);

                SearchListResponse searchResponse = search.execute();
                if ( searchResponse != null ) {
                    List<SearchResult> searchResults = searchResponse.getItems();
                    if (searchResults != null && !searchResults.isEmpty()) {
                        for (SearchResult searchResult : searchResults) {
                            ResourceId rId = searchResult.getId();
                            Thumbnail thumbnail = searchResult.getSnippet().getThumbnails() != null ? searchResult.getSnippet().getThumbnails().getDefault() : null;

                            // Rows are inserted one at a time. If an exception occurs partway
                            // through, the rows already inserted stay and the method returns
                            // false.
                            insertEntry(contentResolver, channelId, rId.getVideoId(), searchResult.getSnippet().getTitle(), searchResult.getSnippet().getDescription(), searchResult.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail != null ? thumbnail.getUrl() : null);
                            insertedVideos = true;
                        }
                    } else {
                        // An empty or missing item list still counts as success, with nothing
                        // inserted.
                        insertedVideos = true;
                    }
                }
            } catch (GoogleJsonResponseException e) {
                handleServiceError(e);
                return false;
            } catch (IOException e) {
                setError(99);
                return false;
            } catch (Throwable t) {
                setError(99);
                return false;
            }
        }

        return insertedVideos;
    }

    /**
     * Follows the same flow as searchVideos for a single playlistItems.list page of up to 50
     * items, with no paging. The video id comes from snippet.resourceId, not from the item id. A
     * missing playlistId or key gives code 52.
     */
    final boolean fetchPlaylistVideos(Uri queryUri, long channelId, ContentResolver contentResolver) {
        boolean insertedVideos = false;

        if( queryUri != null )
        {
            String queryParameterPart = queryUri.getQueryParameter("part");
            if( queryParameterPart == null || queryParameterPart.equals("") )
                queryParameterPart = "snippet";

            String queryParameterFields = queryUri.getQueryParameter("fields");
            if( queryParameterFields == null || queryParameterFields.equals("") )
                queryParameterFields = "items(snippet/resourceId/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";

            String queryParameterPlaylistId = queryUri.getQueryParameter("playlistId");
            if( queryParameterPlaylistId == null || queryParameterPlaylistId.equals("") ) {
                setError(52);
                return false;
            }

            String queryParameterApiKey = queryUri.getQueryParameter("key");
            if( queryParameterApiKey == null || queryParameterApiKey.equals("") ) {
                setError(52);
                return false;
            }

            try{
                YouTube.PlaylistItems.List playlistItems = youtube.playlistItems().list(queryParameterPart);

                playlistItems.setPlaylistId(queryParameterPlaylistId);
                playlistItems.setKey(queryParameterApiKey);

                playlistItems.setFields(queryParameterFields);
                playlistItems.setMaxResults(50l);

                PlaylistItemListResponse playlistItemResponse = playlistItems.execute();
                if( playlistItemResponse != null ) {
                    List<PlaylistItem> playlistItemList = playlistItemResponse.getItems();
                    if (playlistItemList != null && !playlistItemList.isEmpty()) {
                        for (PlaylistItem playlistItem : playlistItemList) {
                            // A private or deleted video has no thumbnails; its row is stored with thumb "".
                            Thumbnail thumbnail = playlistItem.getSnippet().getThumbnails() != null ? playlistItem.getSnippet().getThumbnails().getDefault() : null;

                            insertEntry(contentResolver, channelId, playlistItem.getSnippet().getResourceId().getVideoId(), playlistItem.getSnippet().getTitle(), playlistItem.getSnippet().getDescription(), playlistItem.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail != null ? thumbnail.getUrl() : null);
                            insertedVideos = true;
                        }
                    }
                    else {
                        insertedVideos = true;
                    }
                }
            } catch (GoogleJsonResponseException e) {
                handleServiceError(e);
                return false;
            } catch (IOException e) {
                setError(99);
                return false;
            } catch (Throwable t) {
                setError(99);
                return false;
            }
        }

        return insertedVideos;
    }

    /**
     * Runs channels.list by forUsername to find the channel's uploads playlist id, then calls
     * fetchPlaylistVideos with it. That call's result and any error it records become this
     * method's. On exceptions this method does not return early; it falls through and returns
     * insertedVideos, which is still false.
     */
    final boolean fetchChannelUploads(Uri queryUri, long channelId, ContentResolver contentResolver) {
        boolean insertedVideos = false;

        if( queryUri != null )
        {
            String queryParameterPart = queryUri.getQueryParameter("part");
            if( queryParameterPart == null || queryParameterPart.equals("") )
                queryParameterPart = "contentDetails";

            String queryParameterFields = queryUri.getQueryParameter("fields");
            if( queryParameterFields == null || queryParameterFields.equals("") )
                queryParameterFields = "items/contentDetails/relatedPlaylists/uploads";

            String queryParameterForUsername = queryUri.getQueryParameter("forUsername");
            if( queryParameterForUsername == null || queryParameterForUsername.equals("") ) {
                setError(52);
                return false;
            }

            String queryParameterApiKey = queryUri.getQueryParameter("key");
            if( queryParameterApiKey == null || queryParameterApiKey.equals("") ) {
                setError(52);
                return false;
            }

            try {
                YouTube.Channels.List channels = youtube.channels().list(queryParameterPart);

                channels.setForUsername(queryParameterForUsername);
                channels.setKey(queryParameterApiKey);

                channels.setFields(queryParameterFields);

                ChannelListResponse channelListResponse = channels.execute();
                if ( channelListResponse != null ) {
                    List<Channel> channelList = channelListResponse.getItems();
                    if (channelList != null && !channelList.isEmpty()) {
                        // Only the first matching channel is used. An empty list sets code 55, and
                        // a channel with no uploads id sets 56.
                        Channel channel = channelList.get(0);
                        String uploadsPlaylistId = channel.getContentDetails().getRelatedPlaylists().getUploads();

                        if( uploadsPlaylistId != null && !uploadsPlaylistId.equals("")) {
                            // The URL serves only as a carrier for playlistId and key.
                            // fetchPlaylistVideos reads just those two and uses its own defaults
                            // for part and fields.
                            String uploadsUrl = "https://www.googleapis.com/youtube/v3/playlistItems?&playlistId=" + uploadsPlaylistId;
                            uploadsUrl += "&key=" + queryParameterApiKey;

                            Uri uploadsQueryUri = Uri.parse(uploadsUrl);
                            if (uploadsQueryUri != null) {
                                insertedVideos = fetchPlaylistVideos(uploadsQueryUri, channelId, contentResolver);
                            }
                        }
                        else {
                            setError(56);
                        }
                    }
                    else {
                        setError(55);
                    }
                }
            } catch (GoogleJsonResponseException e) {
                handleServiceError(e);
            } catch (IOException e) {
                setError(99);
            } catch (Throwable t) {
                setError(99);
            }
        }

        return insertedVideos;
    }
}
