/*
 * Pages full screen through a list of picture URLs from the intent, opening at a given index and
 * keeping an "n/total" tip in step with the page. The adapter makes one ImageView per page when
 * the pager asks for it and removes it when the pager drops it. initData sets the adapter first,
 * then the page listener, then the starting page, and finally the first tip.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.base.LinkBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * Shows the given pictures full screen, one per page, starting at the given position.
 */
public class PictureViewActivity extends LinkBaseActivity {

    /**
     * Extra keys used only by newIntent and initData, so both must agree on them.
     */
    private static final String TAG_PICTURE_URLS = "TAG_PICTURE_URLS";
    private static final String TAG_PICTURE_POSITION = "TAG_PICTURE_POSITION";

    @BindView(R.id.banner_view)
    Banner mBannerView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Read from the intent in initData; the adapter's count, its pages and the tip all depend on
     * it afterwards.
     */
    private ArrayList<String> pictureUrls;

    public static Intent newIntent(Context packageContext, ArrayList<String> pictureUrls, int position) {
        Intent intent = new Intent(packageContext, PictureViewActivity.class);
        intent.putStringArrayListExtra(TAG_PICTURE_URLS, pictureUrls);
        intent.putExtra(TAG_PICTURE_POSITION, position);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_view;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        pictureUrls = getIntent().getStringArrayListExtra(TAG_PICTURE_URLS);
        // A missing position extra opens the first picture.
        int position = getIntent().getIntExtra(TAG_PICTURE_POSITION, 0);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictureUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The ImageView itself is the page key returned by instantiateItem, so the match
                // is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // error_back is shown when a picture can't load.
                Glide.with(container.getContext()).load(pictureUrls.get(position))
                        .apply(new RequestOptions().error(R.drawable.error_back)).into(imageView);
                // The view is added to the container before it is returned, which the pager
                // requires of instantiateItem.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        // false skips the scroll animation; the tip is then set directly, because moving to the
        // page this way does not reliably call onPageSelected.
        mViewPager.setCurrentItem(position, false);
        showTip(mViewPager.getCurrentItem());
    }

    private void showTip(int position) {
        // Positions are zero-based, so the third of five pictures, position 2, shows "3/5".
        mTvTip.setText((position + 1) + "/" + pictureUrls.size());
    }
}
