package adtv.ilinkedtech.com.fragment.order;

import adtv.ilinkedtech.com.base.LinkBaseFragment;
import adtv.ilinkedtech.com.consts.OrderSearchType;
import adtv.ilinkedtech.com.fragment.OrderFilterFragment;
import adtv.ilinkedtech.com.fragment.OrderListFragment;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

public class OrderFragmentFactory implements FragmentNavigatorAdapter {

    /**
     * Order here must match the switch in onCreateFragment(int): 0 is BASE, 1 is SEARCH, and the
     * filter fragment sits one past the end of this array.
     */
    public static final OrderSearchType[] ORDER_SEARCH_TYPES
            = new OrderSearchType[]{OrderSearchType.BASE, OrderSearchType.SEARCH};

    @Override
    public Fragment onCreateFragment(int index) {
        LinkBaseFragment fragment = null;
        switch (index) {
            case 0: {//base
                fragment = OrderListFragment.newBaseInstance();
                break;
            }
            case 1: {//search
                fragment = OrderListFragment.newSearchInstance();
                break;
            }
            case 2: {//filter
                fragment = OrderFilterFragment.newInstance();
                break;
            }
            // Any index outside 0 to 2 throws rather than returning a null fragment.
            default: {
                throw new IllegalArgumentException("fragment number error.");
            }
        }
        return fragment;
    }


    @Override
    public String getTag(int index) {
        // Indices 0 and 1 take their tag from ORDER_SEARCH_TYPES; 2 and above all yield "_filter".
        return (index < ORDER_SEARCH_TYPES.length) ? ORDER_SEARCH_TYPES[index].toString() : "_filter";
    }

    @Override
    public int getCount() {
        // Two search types plus the filter gives 3, matching cases 0 to 2 in onCreateFragment(int).
        return ORDER_SEARCH_TYPES.length + 1;
    }
}
