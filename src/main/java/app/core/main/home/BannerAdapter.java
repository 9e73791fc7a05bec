/*
 * A PagerAdapter for the home banner, with one page per HomeBanner. Each page is a new
 * center-cropped ImageView whose image Picasso loads from the banner's file name. The page view
 * itself is returned as the key object. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package app.core.main.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.pragathi.Model.HomeBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home screen's banner pages, one image each.
 */
public class BannerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<HomeBanner> banners;

    /**
     * The source argument is not kept.
     */
    public BannerAdapter(Context context, ArrayList<HomeBanner> banners, String source) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built for every page; pages are not recycled.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load("https://media.example/my/uploads/banner/" + banners.get(position).getImage()).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view drops a page that has left the pager's range from the container.
        container.removeView((View) object);
    }
}
