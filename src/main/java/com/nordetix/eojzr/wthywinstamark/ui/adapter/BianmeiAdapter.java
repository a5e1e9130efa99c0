/*
 * RecyclerView adapter that inflates one item layout for each entry of a list of drawable resource
 * ids and sets that id on the item's image.
 */
package com.nordetix.eojzr.wthywinstamark.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.eojzr.wthywinstamark.R;

import java.util.List;

/**
 * Shows each drawable of the list as one picture of the grid.
 */
public class BianmeiAdapter extends RecyclerView.Adapter<BianmeiAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so changes to the caller's list show only after the adapter
     * is notified.
     */
    private final List<Integer> drawables;

    public BianmeiAdapter(Context context, List<Integer> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bianmei, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each position shows the resource id stored at the same index.
        holder.image.setImageResource(drawables.get(position));
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once for each holder and reused every time the holder is
            // bound.
            image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
