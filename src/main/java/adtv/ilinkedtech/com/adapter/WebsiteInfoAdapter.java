/*
 * RecyclerView adapter over IWebsiteItem entries that sorts them into two view types and routes
 * row creation and binding through createItemViewHolder and bindItemViewHolder. getItemViewType
 * returns the type, RecyclerView passes it to onCreateViewHolder as i, and that value picks the
 * case in createItemViewHolder.
 */
package adtv.ilinkedtech.com.adapter;

import adtv.ilinkedtech.com.bean.IWebsiteItem;
import adtv.ilinkedtech.com.bean.WebsiteAddItemBean;
import adtv.ilinkedtech.com.view.ViewholderWebsiteItem;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

@Deprecated
public class WebsiteInfoAdapter extends RecyclerView.Adapter<ViewholderWebsiteItem> {

    private List<IWebsiteItem> items;

    /**
     * viewType is the value from getItemViewType, so 0 or 1.
     */
    public ViewholderWebsiteItem createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                break;
            case 1:
                break;
        }
        throw new RuntimeException("type error");
    }

    public void bindItemViewHolder(ViewholderWebsiteItem holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the view type from the entry's concrete class at this position.
        if (items.get(position) instanceof WebsiteAddItemBean) {
            // The base adapter returns 0, so a WebsiteAddItemBean gets type 1 and any other entry
            // gets type 0.
            return super.getItemViewType(position) + 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public ViewholderWebsiteItem onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i here is the view type, not a position.
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(ViewholderWebsiteItem viewholderWebsiteItem, int i) {
        // i here is the adapter position.
        bindItemViewHolder(viewholderWebsiteItem, i);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (items != null) ? items.size() : 0;
    }
}
