/*
 * Plain RecyclerView holder around the item view; its protected constructor limits creation to
 * this package or subclasses.
 */
package adtv.ilinkedtech.com.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewholderWebsiteItem extends RecyclerView.ViewHolder{
    protected ViewholderWebsiteItem(View itemView) {
        super(itemView);
    }
}
