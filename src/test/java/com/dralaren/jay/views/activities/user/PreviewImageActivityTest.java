package com.dralaren.jay.views.activities.user;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.others.PreviewImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Rule
    public final TestRule backend = backend();

    private static PreviewImageActivity open(String url) {
        return start(PreviewImageActivity.class, PreviewImageActivity.newIntent(RuntimeEnvironment.getApplication(), url));
    }

    @Test
    public void imageAtTheUrlIsShownZoomable() {
        PreviewImageActivity activity = open(base() + "img/e91e63.png");
        ImageView image = activity.findViewById(R.id.ivImage);
        waitFor(() -> image.getDrawable() != null);
        // PhotoView's attacher drives the image through its matrix (pinch and double-tap zoom)
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
    }

    @Test
    public void failedLoadIsTold() {
        open(base() + "img/missing.png");
        waitFor(() -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
