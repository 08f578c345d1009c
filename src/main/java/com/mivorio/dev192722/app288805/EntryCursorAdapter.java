/*
 * Binds rows of a feed-entry cursor to list item views and keeps the list from jumping when the
 * data changes. newView inflates a row and stores an EntryViewHolder of its child views as the
 * view's tag. bindView reads that tag and fills title, description, date and thumbnail using
 * column indices resolved once in the constructor. onContentChanged notes which entry is the first
 * visible row before the superclass requeries, then scrolls so that entry keeps its on-screen
 * offset. The cursor must carry _id, title, description, pubdate and thumb columns.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Date;

public final class EntryCursorAdapter extends CursorAdapter {
    final protected LayoutInflater inflater;

    protected ListView listView;

    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbnailViewId;
    protected int thumbnailWidth;
    protected int thumbnailHeight;
    protected int thumbnailGravity;

    protected boolean thumbnailsEnabled;
    protected boolean hasHeader;
    protected boolean hideDate;

    protected Context context;

    protected int layoutResId;
    protected int idColumn;
    protected int titleColumn;
    protected int descriptionColumn;
    protected int pubDateColumn;
    protected int thumbColumn;

    /**
     * A color of 0 is fully transparent, so every img tag in a title renders as an empty drawable
     * and no image is fetched.
     */
    protected static ColorDrawable placeholder = new ColorDrawable(0);
    static Html.ImageGetter imageGetter = new PlaceholderImageGetter();

    /**
     * Passing true for autoRequery makes CursorAdapter watch the cursor and call onContentChanged
     * when it changes. getColumnIndexOrThrow makes construction fail if any of the five columns is
     * missing. The indices are never resolved again, so any cursor swapped in later must keep the
     * same column layout.
     */
    public EntryCursorAdapter(Context context, Cursor cursor, ListView listView, int layout) {
        super(context, cursor, true);

        titleViewId = 0;
        descriptionViewId = 0;
        dateViewId = 0;
        thumbnailViewId = 0;
        thumbnailsEnabled = false;
        // A zero width or height makes newView leave the thumbnail's inflated layout params alone.
        thumbnailWidth = 0;
        thumbnailHeight = 0;
        thumbnailGravity = Gravity.CENTER;

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.layoutResId = layout;

        idColumn = cursor.getColumnIndexOrThrow("_id");
        titleColumn = cursor.getColumnIndexOrThrow("title");
        descriptionColumn = cursor.getColumnIndexOrThrow("description");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");

        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;

        thumbnailViewId = R.id.thumbnail;
        thumbnailsEnabled = true;

        this.listView = listView;

        // hasHeader shifts list positions by one in onContentChanged; hideDate drops the date view
        // in newView.
        hasHeader = false;
        hideDate = false;
    }

    /**
     * A row with no holder tag, meaning it was not built by newView, is left untouched. The entry
     * id stored here is what onContentChanged later reads to find which entry a visible row shows.
     */
    final public void bindView(View view, Context context, Cursor cursor) {
        if (view == null || cursor == null)
            return;

        EntryViewHolder viewHolder = (EntryViewHolder) view.getTag();
        if( viewHolder == null )
            return;

        viewHolder.entryId = cursor.getInt(idColumn);

        if (thumbnailsEnabled && viewHolder.thumbnailView != null) {
            String thumbnailUrl = cursor.getString(thumbColumn);

            // Picasso loads the image asynchronously into the recycled ImageView. A failed load
            // shows youtube_feed_default.
            Picasso.with(viewHolder.thumbnailView.getContext())
                    .load(thumbnailUrl)
                    .placeholder(null)
                    .error(R.drawable.youtube_feed_default)
                    .into(viewHolder.thumbnailView);
        }

        if (viewHolder.titleView != null) {
            String titleText = cursor.getString(titleColumn);

            // The title is parsed as HTML so that entities and tags render. A null title clears
            // the text, so a recycled row does not keep the previous title.
            if (titleText != null) {
                viewHolder.titleView.setText(Html.fromHtml(titleText, imageGetter, null));
            } else {
                viewHolder.titleView.setText("");
            }
        }

        if (viewHolder.descriptionView != null) {
            String descriptionText = cursor.getString(descriptionColumn);
            if (descriptionText != null) {
                // A description that repeats the title, or is empty, is hidden as redundant. Empty
                // strings are what the fetcher stores when the API gives no description.
                if( descriptionText.equals(cursor.getString(titleColumn)) || descriptionText.equals("") ) {
                    viewHolder.descriptionView.setVisibility(View.GONE);
                }
                else {
                    // Only leading whitespace is stripped, e.g. "\n  Intro" becomes "Intro".
                    descriptionText = descriptionText.replaceAll("^\\s+", "");

                    viewHolder.descriptionView.setText(descriptionText);

                    // Rows are recycled, so a view hidden for an earlier entry must be made
                    // visible again here.
                    if (viewHolder.descriptionView.getVisibility() != View.VISIBLE)
                        viewHolder.descriptionView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.descriptionView.setVisibility(View.GONE);
            }
        }

        if (viewHolder.dateView != null) {
            Date date;
            Date today;

            String pubDateText = cursor.getString(pubDateColumn);
            // A missing or unparsable date clears the text but leaves visibility as it was. A
            // valid date is shown relative to the current time.
            if (pubDateText != null && !pubDateText.equals("")) {
                date = FeedDateUtils.parseDate(pubDateText);
                today = new Date();

                if (date != null) {
                    viewHolder.dateView.setText(FeedDateUtils.formatRelativeDate(date, today));
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dateView.setText("");
                }
            } else {
                viewHolder.dateView.setText("");
            }
        }
    }

    /**
     * Inflating with attachToRoot false lets the ListView add the row itself. The holder caches
     * the findViewById lookups so bindView does not repeat them.
     */
    final public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = this.inflater.inflate(layoutResId, parent, false);

        if( view != null ) {
            EntryViewHolder viewHolder = new EntryViewHolder();

            viewHolder.titleView = (TextView) view.findViewById(titleViewId);
            viewHolder.descriptionView = (TextView) view.findViewById(descriptionViewId);
            viewHolder.dateView = (TextView) view.findViewById(dateViewId);

            // With hideDate set, the date view is hidden and removed from the holder, so bindView
            // skips it entirely.
            if (hideDate) {
                if (viewHolder.dateView != null)
                    viewHolder.dateView.setVisibility(View.GONE);

                viewHolder.dateView = null;
            }

            if (thumbnailsEnabled) {
                viewHolder.thumbnailView = (ImageView) view.findViewById(thumbnailViewId);
            } else {
                viewHolder.thumbnailView = null;
            }

            // Size overrides apply only when both dimensions are non-zero. The selector overlay
            // gets the same centered size so it covers the thumbnail exactly.
            if (thumbnailWidth != 0 && thumbnailHeight != 0) {
                if (viewHolder.thumbnailView != null) {
                    viewHolder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight, Gravity.CENTER));

                    ImageView imageView = (ImageView)view.findViewById(R.id.thumbnail_selector);
                    if( imageView != null)
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight, Gravity.CENTER));
                }
            }
            view.setTag(viewHolder);
        }

        return view;
    }

    /**
     * Before the requery, the list position and entry id of the first visible row are captured.
     * Afterwards the cursor is scanned for that id, and the list is moved only if the entry's
     * index changed. If the id is no longer present, the position is left to the ListView.
     */
    protected final void onContentChanged() {
        Cursor cursor;
        int itemId = -1;
        int index = 0;
        int firstVisibleItemId = -1;
        int firstVisibleIndex = 0;
        EntryViewHolder viewHolder;

        if (listView != null) {
            firstVisibleIndex = listView.getFirstVisiblePosition();

            // A header row makes list positions one greater than cursor positions. A result below
            // zero means the header itself is at the top, so no anchor is taken.
            if (hasHeader)
                --firstVisibleIndex;

            if (firstVisibleIndex >= 0) {
                // Child 0 is the first visible row, the same row that getFirstVisiblePosition
                // reported.
                View view = listView.getChildAt(0);
                if (view != null) {
                    viewHolder = (EntryViewHolder) view.getTag();
                    if (viewHolder != null) {
                        firstVisibleItemId = viewHolder.entryId;
                    }
                }
            }
        }

        // This is where the superclass requeries, so the anchor must be read before this line.
        super.onContentChanged();

        // Keep the previously first visible entry at the same scroll position
        if( firstVisibleItemId != -1 ) {
            if (listView != null) {
                cursor = getCursor();
                if( cursor != null && !cursor.isClosed() && cursor.moveToFirst() ) {
                    do {
                        if (cursor.getInt(idColumn) == firstVisibleItemId) {
                            if( index != firstVisibleIndex ) {
                                // The new list position is the old first visible position shifted
                                // by how far the entry moved. E.g. no header, the entry was at
                                // index 5 and is now found at index 8 after three inserts above,
                                // giving (8 - 5) + 5 = 8.
                                itemId = (index - firstVisibleIndex) + listView.getFirstVisiblePosition();
                                View view = listView.getChildAt(0);
                                // top keeps the row's partial scroll offset in pixels, so the
                                // entry stays exactly where it was on screen.
                                int top = (view == null) ? 0 : view.getTop();
                                listView.setSelectionFromTop(itemId, top);
                            }

                            break;
                        }
                        ++index;
                    } while (cursor.moveToNext());
                }
            }
        }
    }
}
