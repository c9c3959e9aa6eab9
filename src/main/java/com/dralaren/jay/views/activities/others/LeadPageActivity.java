/*
 * Shows the guide pages in a ViewPager, one cropped full-size image for each entry of
 * GUIDE_IMAGES. The indicator dots stay in step with the selected page, and the enter button is
 * shown only on the last page. Tapping enter stores a flag in the default preferences, opens the
 * home screen and closes the guide.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.views.activities.BaseActivity;
import com.dralaren.jay.views.activities.home.HomeActivity;
import com.dralaren.jay.views.adapter.GuideAdapter;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class LeadPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

/**
 * With a single image, page 0 is also the last page, so the enter button stays visible from the
 * start.
 */
private static final int[] GUIDE_IMAGES = {R.mipmap.bg_welcome};

public static final String LEAD_PAGE_KEY = "lead_page";

@BindView(R.id.viewpager)
ViewPager viewpager;

@BindView(R.id.lltPoints)
LinearLayout lltPoints;

@BindView(R.id.btnInto)
Button btnInto;

/**
 * Filled in initViews and handed to GuideAdapter, with one ImageView per guide image.
 */
private ArrayList<View> pageViews = new ArrayList<>();

private GuideAdapter adapter;

public static Intent createIntent(Context context) {
    return new Intent(context, LeadPageActivity.class);
}

@Override
protected void injectComponent(AppComponent appComponent) {

}

@Override
public void initViews() {
    // One params object is shared by all page views, and each view fills the pager.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    for (int i = 0; i < GUIDE_IMAGES.length; i++) {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(GUIDE_IMAGES[i]);
        pageViews.add(imageView);
    }

    adapter = new GuideAdapter(pageViews);
    viewpager.setAdapter(adapter);

    viewpager.setOnPageChangeListener(this);
    // Requires lltPoints to hold at least one child from the layout, since nothing here adds dots.
    lltPoints.getChildAt(0).setSelected(true);
    // Set here because onPageSelected may not be called for the page the pager starts on.
    btnInto.setVisibility(View.VISIBLE);
}

@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    Log.d("LeadPageActivity", position + "," + positionOffset + "," + positionOffsetPixels);

}

@Override
public void onPageSelected(int position) {
    //取消原来的点
    int max = lltPoints.getChildCount();
    // Only the dot whose index equals position ends up selected; with three dots and position 1,
    // only the second dot is selected.
    for (int i = 0; i < max; i++) {
        View view = lltPoints.getChildAt(i);
        view.setSelected(position == i);
    }

    //如果是最后一页，则显示进入按钮
    btnInto.setVisibility((position == (GUIDE_IMAGES.length - 1)) ? View.VISIBLE : View.GONE);
}

@Override
public void onPageScrollStateChanged(int state) {

}

@OnClick(R.id.btnInto)
public void onClick(View view) {
    switch (view.getId()) {
        case R.id.btnInto:

            // remember that the guide pages have been shown
            AnyPref.getDefaultPrefs().edit()
                    .putBoolean(LEAD_PAGE_KEY, true)
                    .apply();

            // Finishing after the start means Back from the home screen does not return to the
            // guide.
            startActivity(HomeActivity.createIntent(context));
            finish();
            break;
    }
}

@Override
public int getLayoutId() {
    return R.layout.activity_lead_page;
}
}
