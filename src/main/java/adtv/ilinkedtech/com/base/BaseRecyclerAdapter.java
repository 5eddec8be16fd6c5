package adtv.ilinkedtech.com.base;

import android.support.v7.widget.RecyclerView;

/**
 * BaseRecyclerAdapter
 * <p> adapter基类
 */
public abstract class BaseRecyclerAdapter<ITEM_DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
