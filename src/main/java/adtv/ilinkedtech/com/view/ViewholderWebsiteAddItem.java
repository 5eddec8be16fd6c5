/*
 * RecyclerView holder that only wraps its item view; only this package or subclasses can create
 * it.
 */
package adtv.ilinkedtech.com.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewholderWebsiteAddItem extends RecyclerView.ViewHolder{
    protected ViewholderWebsiteAddItem(View itemView) {
        super(itemView);
    }
}
