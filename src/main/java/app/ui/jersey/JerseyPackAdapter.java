/*
 * Shows a scrolling list whose items are lists of jerseys, each drawn as a row of up to five
 * jersey images fetched from the server. ListAdapter compares submitted lists with
 * JerseyPackDiffCallback. onCreateViewHolder inflates a row and gives its holder the shared click
 * callback. onBindViewHolder loads each image with Glide and attaches a JerseyPackClickListener,
 * which passes the shown drawable and the jersey's gkImage to that callback. Image slots the list
 * does not fill are cleared on each bind.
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
import app.ui.binding.JerseyPagerLinearBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class JerseyPackAdapter extends ListAdapter {

    /**
     * Receives the clicked image's drawable and the jersey's gkImage, and is shared by every
     * holder this adapter creates.
     */
    public final Function2<Drawable, String, Unit> onJerseyClick;
    public JerseyPackAdapter(Function2<? super Drawable, ? super String, Unit> onJerseyClick) {
        super(JerseyPackDiffCallback.INSTANCE);
        // The cast only narrows the generic type so the field can be handed to holders as is;
        // erasure means no runtime check happens.
        this.onJerseyClick = (Function2<Drawable, String, Unit>) onJerseyClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        JerseyPagerLinearBaseBinding view = (JerseyPagerLinearBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_jersey_pack_preview, parent, false);
        return new JerseyPackViewHolder(view, this.onJerseyClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JerseyPackViewHolder holder = (JerseyPackViewHolder) viewHolder;
        // Each item is a list of Jersey objects; a sixth entry would ask for a sixth image view
        // and throw IndexOutOfBoundsException, so a list may hold at most five.
        List item = (List) getItem(position);
        int size = item.size();
        for (int i = 0; i < size; i++) {
            // A new listener per bind captures this list and index i, replacing the listener left
            // from the holder's previous item.
            holder.imageViews.get(i).setOnClickListener(new JerseyPackClickListener(holder, i, item));
            ImageView imageView = holder.imageViews.get(i);
            String image = ((Jersey) item.get(i)).image;
            // The URL is the server_url string resource with the jersey's image value appended
            // directly, so server_url must supply any separator.
            Glide.with(imageView).asDrawable().load(imageView.getContext().getString(R.string.server_url) + image).into(imageView);
            // Applies pending data binding changes at once instead of waiting for the next frame.
            holder.binding.executePendingBindings();
        }
        // Image views past the list's end are cleared, so a recycled holder neither shows nor
        // reports a jersey of its last list.
        for (int i = size; i < holder.imageViews.size(); i++) {
            Glide.with(holder.imageViews.get(i)).clear(holder.imageViews.get(i));
            holder.imageViews.get(i).setOnClickListener(null);
        }
    }

    public static final class JerseyPackViewHolder extends RecyclerView.ViewHolder {
        public final JerseyPagerLinearBaseBinding binding;
        public final ArrayList<ImageView> imageViews;
        public final Function2<Drawable, String, Unit> onJerseyClick;

        public JerseyPackViewHolder(JerseyPagerLinearBaseBinding binding, Function2<? super Drawable, ? super String, Unit> onJerseyClick) {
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
     * Rows count as the same item only when they are the same list instance, so a new list with
     * equal jerseys is handled as a removal plus an insertion.
     */
    public static final class JerseyPackDiffCallback extends DiffUtil.ItemCallback {
        public static final JerseyPackDiffCallback INSTANCE;

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        static {
            JerseyPackDiffCallback thisObj = new JerseyPackDiffCallback();
            INSTANCE = thisObj;
        }
    }
}
