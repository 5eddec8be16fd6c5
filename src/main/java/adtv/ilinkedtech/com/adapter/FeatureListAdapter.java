/*
 * Shows a list of strings in a RecyclerView, one item_feature row per string. Each row's holder
 * binds its TextView through ButterKnife when it is created. onBindViewHolder then writes the
 * string at that position into the row. A null list counts as zero rows.
 */
package adtv.ilinkedtech.com.adapter;

import adtv.ilinkedtech.com.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.ViewHolderFeature> {
    private List<String> features;

    public FeatureListAdapter(List<String> features) {
        // The list is kept as given, so later changes to it show only after the adapter is
        // notified.
        this.features = features;
    }

    @Override
    public ViewHolderFeature onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches rows itself, while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_feature, viewGroup, false);
        return new ViewHolderFeature(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderFeature viewHolderFeature, int i) {
        viewHolderFeature.setText(features.get(i));
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so onBindViewHolder never reads the list.
        return (features != null) ? features.size() : 0;
    }

    public static class ViewHolderFeature extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feature)
        TextView tvFeature;
        private String text;

        public ViewHolderFeature(View itemView) {
            super(itemView);
            // Fills tvFeature before setText can be called on this holder.
            ButterKnife.bind(this, itemView);
        }

        public void setText(String text) {
            this.text = text;
            tvFeature.setText(text);
        }
    }

}
