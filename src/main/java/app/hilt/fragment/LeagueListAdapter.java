/*
 * Shows a list of Flag items as league rows. The price text, the price-label switch and the
 * selection callback are fixed at construction and copied into each view holder. Binding sets the
 * data-bound item, shows or hides the price, sets the title and installs a
 * LeagueItemClickListener. List updates are diffed with LeagueDiffCallback.
 */
package app.hilt.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LeagueItemBaseBinding;
import app.team.model.Flag;

import com.garberel.eleven.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueListAdapter extends ListAdapter {


    /**
     * Final and copied into every holder when it is created, so a different price needs a new
     * adapter.
     */
    public final String productPrice;
    public final boolean showPriceLabel;
    public final Function3<String, Integer, String, Unit> onItemSelect;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LeagueViewHolder viewHolder = (LeagueViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final Flag data = (Flag) getItem(position);
        Intrinsics.checkNotNullExpressionValue(data, "getItem(position)");
        Flag data2 = data;
        Intrinsics.checkNotNullParameter(data2, "data");
        viewHolder.binding.setItem(data2);
        // Applies the data binding now instead of on a later frame, so the views are current
        // before the manual price and title changes below.
        viewHolder.binding.executePendingBindings();
        // the price is only shown for paid items while a price is known
        if (data2.isFree == 0 && (viewHolder.productPrice.length() > 0 ? 1 : 0) != 0 && !viewHolder.showPriceLabel) {
            TextView textView = viewHolder.binding.priceText;
            Intrinsics.checkNotNullExpressionValue(textView, "itemLeagueListPrice");
            Intrinsics.checkNotNullParameter(textView, "$this$visibility");
            textView.setVisibility(0);
            TextView textView2 = viewHolder.binding.priceText;
            Intrinsics.checkNotNullExpressionValue(textView2, "itemLeagueListPrice");
            textView2.setText(viewHolder.productPrice);
        } else {
            TextView textView = viewHolder.binding.priceText;
            Intrinsics.checkNotNullExpressionValue(textView, "itemLeagueListPrice");
            Intrinsics.checkNotNullParameter(textView, "$this$visibility");
            textView.setVisibility(8);
        }
        TextView textView3 = viewHolder.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView3, "itemLeagueListTitle");
        textView3.setText(data2.flagTitle);
        // A new listener on each bind replaces the one left from the holder's previous item.
        viewHolder.binding.rootLayout.setOnClickListener(new LeagueItemClickListener(viewHolder, data2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        LeagueItemBaseBinding view = (LeagueItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_league_list, parent, false);
        String str = this.productPrice;
        boolean z = this.showPriceLabel;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LeagueViewHolder(str, z, view, this.onItemSelect);
    }

    public LeagueListAdapter(String productPrice, boolean showPriceLabel, final Function3<? super String, ? super Integer, ? super String, Unit> onItemSelect) {
        // Items are compared through the shared DIFF_CALLBACK.
        super(LeagueDiffCallback.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(productPrice, "productPrice");
        Intrinsics.checkNotNullParameter(onItemSelect, "onItemSelect");
        this.productPrice = productPrice;
        this.showPriceLabel = showPriceLabel;
        // Unchecked cast that narrows the wildcard type so the callback can be stored and invoked
        // directly.
        this.onItemSelect = (Function3<String, Integer, String, Unit>) onItemSelect;
    }

    /**
     * Holds the inflated binding plus the adapter's price settings and callback, which
     * onBindViewHolder and LeagueItemClickListener read.
     */
    public static final class LeagueViewHolder extends RecyclerView.ViewHolder {


        public final String productPrice;
        public final boolean showPriceLabel;
        public final LeagueItemBaseBinding binding;
        public final Function3<String, Integer, String, Unit>
                onItemSelect;

        public LeagueViewHolder(String productPrice, boolean showPriceLabel, LeagueItemBaseBinding binding, Function3<? super String, ? super Integer, ? super String, Unit> onItemSelect) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(productPrice, "productPrice");
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onItemSelect, "onItemSelect");
            this.productPrice = productPrice;
            this.showPriceLabel = showPriceLabel;
            this.binding = binding;
            this.onItemSelect = (Function3<String, Integer, String, Unit>) onItemSelect;
        }
    }

    public static final class LeagueDiffCallback extends DiffUtil.ItemCallback {
        public static final LeagueDiffCallback DIFF_CALLBACK = new LeagueDiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Flag oldFlag = (Flag) oldItem;
            Flag newFlag = (Flag) newItem;
            Intrinsics.checkNotNullParameter(oldFlag, "oldItem");
            Intrinsics.checkNotNullParameter(newFlag, "newItem");
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses Flag.equals.
            return Intrinsics.areEqual(oldFlag, newFlag);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Flag oldFlag = (Flag) oldItem;
            Flag newFlag = (Flag) newItem;
            Intrinsics.checkNotNullParameter(oldFlag, "oldItem");
            Intrinsics.checkNotNullParameter(newFlag, "newItem");
            // Compares identity, not equality. A new list with equal but distinct Flag instances
            // is diffed as removals and insertions, so areContentsTheSame is reached only for the
            // same instance.
            return oldFlag == newFlag;
        }
    }
}
