package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dashboard gallery adapter with one row per title. Thumbnails load on a background thread through
 * ImageLoader and are cached by position.
 */
public class DashboardGalleryAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    protected int rowLayoutId;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    private final boolean showSubtitle;
    private final Context context;
    private String[] titles;
    private String[] subtitles;
    private int placeholderColor;
    private ImageLoader imageLoader = null;
    private Bitmap placeholder = null;
    private TypedArray thumbnailArray;


    public DashboardGalleryAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rowLayoutId = R.layout.mivorio_dashboard_gallery_row;
        this.thumbnailId = R.id.dashboard_thumbnail;
        this.titleId = R.id.dashboard_title;
        this.subtitleId = R.id.dashboard_subtitle;
        showSubtitle = false;
        Resources resources = context.getResources();
        // Titles, subtitles, the image loader and the color are read only when resources exist;
        // otherwise only the fallback color is set.
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_000_titles);
            subtitles = resources.getStringArray(R.array.activity_000_subtitles);
            ThumbnailSource thumbnailSource = new ThumbnailSource(context);
            imageLoader = new ImageLoader(thumbnailSource, context);
            try {
                placeholderColor = resources.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException ex) {
                // Fallback used when secondary_color is not defined; it matches the no-resources
                // branch below.
                placeholderColor = 0xff0084c1;
            }
        } else {
            placeholderColor = 0xff0084c1;
        }
    }

    /**
     * The count comes from titles alone. The subtitles array is indexed by the same positions, so
     * it must be at least as long.
     */
    public int getCount() {
        return titles.length;
    }

    /**
     * There are no item objects. Callers work with the position, which is also the item id.
     */
    public Object getItem(int index) {
        return null;
    }

    public long getItemId(int index) {
        return index;
    }

    /**
     * Inflates a row and stores a GalleryViewHolder as its tag, so getView avoids repeated
     * findViewById calls on recycled rows.
     */
    public View createView(ViewGroup parent) {
        // create view from layout
        View layout = inflater.inflate(rowLayoutId, parent, false);
        if (layout != null) {
            // initialze holder for view result
            GalleryViewHolder holder = new GalleryViewHolder();

            holder.titleView = (TextView) layout.findViewById(titleId);
            holder.subtitleView = (TextView) layout.findViewById(subtitleId);
            holder.thumbnailView = (ImageView) layout.findViewById(thumbnailId);
            // attach holder to view
            layout.setTag(holder);
        }
        return layout;
    }

    /**
     * Releases the TypedArray and the loader's resources. Call this once the adapter is no longer
     * used.
     */
    public final void recycle() {
        if (thumbnailArray != null) {
            thumbnailArray.recycle();
        }
        if (this.imageLoader != null) {
            this.imageLoader.release();
        }
    }

    /**
     * Reloads the loader's resources from the given context. A null context, null resources or no
     * loader leave everything unchanged.
     */
    public final void onResourcesChanged(Context context) {
        if (context != null && this.imageLoader != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                this.imageLoader.loadResources(resources);
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        View layout = convertView;
        GalleryViewHolder holder;

        // If no layout is provided, inflate the one for this thumbnail.
        if (layout == null) {
            layout = createView(parent);
        }

        // Retrieve the holder for the view.
        if (layout != null) {
            holder = (GalleryViewHolder) layout.getTag();

            // use a thumbnail target because we will update the view on the ui thread
            if (holder != null) {
                ThumbnailTarget viewTarget;
                // Retrieve the image thumbnail for the adapter location.
                if (holder.thumbnailView != null) {
                    // create a loader target that will perform object updates on ui thread
                    viewTarget = new ThumbnailTarget(holder.thumbnailView, index);
                    // The position tag is cleared below when a cached drawable is set, so a
                    // non-null tag marks a view still waiting for its load.
                    holder.thumbnailView.setTag(Integer.valueOf(index));
                    Drawable thumbnail = null;
                    // contains() can be true while get() returns null; a null result falls through
                    // to a background load.
                    if (imageLoader.cache.contains(index)) {
                        // use the cached drawable
                        thumbnail = imageLoader.cache.get(index);
                    }
                    if (thumbnail == null) {
                        // queue a request to load the thumbnail in the background
                        LoadRequest loadRequest = new LoadRequest();
                        loadRequest.index = index;
                        loadRequest.target = viewTarget;

                        // The request is queued before the thread is started or checked, so the
                        // worker finds it on its first pass.
                        imageLoader.queue.add(loadRequest);
                        // check if the thread is initialized
                        if (imageLoader.thread.getState() == Thread.State.NEW) {
                            // start the processing thread if it has not
                            imageLoader.thread.start();
                        } else if (imageLoader.thread.getState() == Thread.State.TERMINATED) {
                            // recreate the loader thread & start
                            imageLoader.thread = new Thread(imageLoader.worker);
                            // A TERMINATED Thread cannot be restarted. The worker's run() returns
                            // whenever the queue empties, so a new Thread wraps the same worker.
                            imageLoader.thread.start();
                        }
                    }
                    if (thumbnail != null) {
                        holder.thumbnailView.setImageDrawable(thumbnail);
                        // set tag to null to avoid attempt to set again
                        holder.thumbnailView.setTag(null);
                    } else {
                        // clear the place holder
                        holder.thumbnailView.setImageBitmap(null);
                    }
                }

                // Retrieve the subtitle for the adapter location.
                if (holder.subtitleView != null) {
                    // The subtitle is read even when it will be hidden, so subtitles must cover
                    // every title position.
                    String subtitle = subtitles[index];
                    holder.subtitleView.setText(subtitle);
                    // The subtitle is shown only when showSubtitle is set and the text is
                    // non-empty. showSubtitle is always false here, so subtitles stay GONE.
                    if (showSubtitle && !subtitle.equals("")) {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else {
                        holder.subtitleView.setVisibility(View.GONE);
                    }
                }

                // Retrieve the title for the adapter location.
                if (holder.titleView != null) {
                    holder.titleView.setText(titles[index]);
                }
            }
        }

        // Return the view at the specified position for display.
        return layout;
    }
}
