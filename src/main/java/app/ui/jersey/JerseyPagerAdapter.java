/*
 * Feeds a pager whose pages are lists of jerseys, each drawing up to five jersey images loaded
 * from the server with Glide. ListAdapter compares submitted page lists with
 * JerseyPagerDiffCallback. onCreateViewHolder inflates a page and gives its holder the click
 * callback. onBindViewHolder loads each image and attaches a JerseyPagerClickListener, which
 * passes the shown drawable and the jersey's gkImage to that callback. Slots a page does not fill
 * are cleared, so an empty list clears all five.
 */
package app.ui.jersey;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.garberel.eleven.R;

import app.team.model.Jersey;
import app.ui.binding.JerseyPagerBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Adapter showing each list of jerseys as a page of jersey images.
 */
public final class JerseyPagerAdapter extends  ListAdapter {


    /**
     * Receives the clicked image's drawable and the jersey's gkImage; every holder from this
     * adapter shares it.
     */
    public final Function2<Drawable, String, Unit> onJerseyClick;
    public JerseyPagerAdapter(Function2<? super Drawable, ? super String, Unit> onJerseyClick) {
        super(JerseyPagerDiffCallback.INSTANCE);
        this.onJerseyClick = (Function2<Drawable, String, Unit>) onJerseyClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToParent is false because RecyclerView attaches the page view itself.
       JerseyPagerBaseBinding view = (JerseyPagerBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_jersey_pager, parent, false);
        return new JerseyPagerViewHolder(view, this.onJerseyClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JerseyPagerViewHolder holder = (JerseyPagerViewHolder) viewHolder;
        // Each page is a list of Jersey objects; more than five entries would request a sixth
        // image view and throw IndexOutOfBoundsException.
        List item = (List) getItem(position);
        int size = item.size();

        for(int i = 0; i < size; ++i) {
            // The listener captures this page list and index i, overwriting whatever listener the
            // recycled holder carried before.
            holder.imageViews.get(i).setOnClickListener(new JerseyPagerClickListener(holder, i, item));
            ImageView imageView = holder.imageViews.get(i);
            String image = ((Jersey)item.get(i)).image;
            // Image URL is the server_url string resource followed directly by the jersey's image
            // value.
            Glide.with(imageView).asDrawable().load(imageView.getContext().getString(R.string.server_url) + image).into(imageView);
            // Applies pending binding changes immediately rather than on the next frame.
            holder.binding.executePendingBindings();
        }
        // Image views past the page's end are cleared, so a recycled holder neither shows nor
        // reports a jersey of its last page.
        for (int i = size; i < holder.imageViews.size(); i++) {
            Glide.with(holder.imageViews.get(i)).clear(holder.imageViews.get(i));
            holder.imageViews.get(i).setOnClickListener(null);
        }

    }

    public static final class JerseyPagerViewHolder extends RecyclerView.ViewHolder {
        public final JerseyPagerBaseBinding binding;
        public final ArrayList<ImageView> imageViews;
        public final Function2<Drawable, String, Unit> onJerseyClick;

        public JerseyPagerViewHolder(JerseyPagerBaseBinding binding, Function2<? super Drawable, ? super String, Unit> onJerseyClick) {
            super(binding.getRoot());
            this.binding = binding;
            this.onJerseyClick = (Function2<Drawable, String, Unit>) onJerseyClick;
            this.imageViews = CollectionsKt.arrayListOf(binding.image1,
                    binding.image2,
                    binding.image3,
                    binding.image4,
                    binding.image5);
        }
    }

    /**
     * Pages match only when they are the same list instance; equal contents in a new list still
     * count as a different page.
     */
    public static final class JerseyPagerDiffCallback extends DiffUtil.ItemCallback {
        public static final JerseyPagerDiffCallback INSTANCE;

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        static {
            JerseyPagerDiffCallback thisObj = new JerseyPagerDiffCallback();
            INSTANCE = thisObj;
        }
    }
}
